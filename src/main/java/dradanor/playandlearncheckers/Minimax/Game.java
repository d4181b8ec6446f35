package dradanor.playandlearncheckers.Minimax;

/**
 * Starts the AI process with the Tree and returns the computer's suggested move
 */
public class Game {

    //Singleton to represent an instance of the GeneralBoardMethods for
    //this class
    private GeneralBoardMethods gbm = GeneralBoardMethods.getInstance();

    //the tree that will keep track of moves and gametree
    private Tree tree;

    //the player that the computer will be
    private Player player;

    /**
     * Create the game
     * 
     * @param aiPlayer - the player the computer plays as
     * @param difficultyLevel - the difficulty used to build the tree
     */
    public Game(Player aiPlayer, int difficultyLevel) {

        tree = new Tree(aiPlayer, difficultyLevel);
        player = aiPlayer;
    }

    /**
     * Make a move for the AI player given a state of the board
     *
     * @param board -the current state of the board
     *
     * @return the next move
     */
    public Square[][] makeAIMove(Square[][] board) {

        Square[][] temp;

        //if one side has no pieces left, return a bogus board naming the winner
        if (!gbm.areThereWhitePiecesOnBoard(board)) {
            temp = gbm.createEmptyBoard();
            temp[0][0] = Square.BROWN;

        } else if (!gbm.areThereBrownPiecesOnBoard(board)) {
            temp = gbm.createEmptyBoard();
            temp[0][0] = Square.WHITE;

        } else {
            //get the next move from the tree
            temp = tree.getNextMove(board);

            //if there are no possible moves, return a bogus move to signal a loss
            if (temp == null) {
                temp = gbm.createEmptyBoard();

                if (player == Player.WHITE) {
                    temp[0][0] = Square.BROWN;
                } else {
                    temp[0][0] = Square.WHITE;
                }
            }
        }

        return temp;
    }
}
