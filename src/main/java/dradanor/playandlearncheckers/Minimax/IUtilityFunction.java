package dradanor.playandlearncheckers.Minimax;

/**
 * Interface for all the possible utility functions that can be used to score
 * a board
 */
interface IUtilityFunction {
    
    //used to score a board
    abstract float scoreBoard(Square[][] board);
}
