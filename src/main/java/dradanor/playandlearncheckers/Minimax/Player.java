package dradanor.playandlearncheckers.Minimax;

/**
 * Represents the Players of the game
 */
public enum Player {

    /**
     * The utility functions treat any value other than BROWN as white.
     */
    BROWN, WHITE;

}
