package dradanor.playandlearncheckers.Minimax;

/**
 * Squares make up a checkers board. This is an enum of all possible "squares"
 * or states of the squares. EMPTY is empty. NULL is used as unavailable.
 */
public enum Square {

    BROWN,
    WHITE,
    BROWN_KING,
    WHITE_KING,
    /**
     * Jumps and steps land only on EMPTY squares.
     */
    EMPTY,
    /**
     * NULL marks a square no piece can use. It is never a landing square.
     */
    NULL;
}
