/*
 * Builds, copies and inspects 8x8 checkers boards held as Square[row][col] arrays, through one
 * shared instance from getInstance. createInitialBoard starts from createEmptyBoard, so pieces
 * only ever land on squares already marked playable. The colour checks treat a man and a king of
 * one colour alike, and the piece-presence checks build on them. The class keeps no board state,
 * so every method works only on the arrays passed in.
 */
package dradanor.playandlearncheckers.Minimax;

/**
 * Board methods shared by the AI, the user interface and the lessons. Boards are indexed
 * [row][col], and only the squares whose row + col is odd are played on.
 */
public class GeneralBoardMethods {

    /**
     * Made on the first getInstance call and reused after that. The class has no fields, so
     * sharing it carries nothing between callers.
     */
    private static GeneralBoardMethods instance;

    private GeneralBoardMethods() {
    }

    /**
     * Returns the single instance of this class
     *
     * @return the instance
     */
    public static synchronized GeneralBoardMethods getInstance() {
        // Because the method is synchronized, the null check and the creation happen as one step,
        // so two threads can't each build an instance.
        if (instance == null) {
            instance = new GeneralBoardMethods();
        }
        return instance;
    }

    /**
     * Create a board with no pieces: the playable squares are EMPTY, all others NULL
     *
     * @return the empty board
     */
    public Square[][] createEmptyBoard() {
        Square[][] board = new Square[8][8];
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                // Example: (0,0) sums to 0 and gets NULL, while (0,1) sums to 1 and gets EMPTY. So
                // every row alternates, and row 0 begins with an unplayable square.
                board[i][j] = (i + j) % 2 == 1 ? Square.EMPTY : Square.NULL;
            }
        }
        return board;
    }

    /**
     * Create the starting board: white men on rows 0 to 2, brown men on rows 5 to 7
     *
     * @return the initial board
     */
    public Square[][] createInitialBoard() {
        Square[][] board = createEmptyBoard();
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                // Testing for EMPTY first keeps pieces off NULL squares. With four playable
                // squares per row, rows 0 to 2 hold 12 white men and rows 5 to 7 hold 12 brown
                // men, and rows 3 and 4 stay empty.
                if (board[i][j] == Square.EMPTY && i < 3) {
                    board[i][j] = Square.WHITE;
                } else if (board[i][j] == Square.EMPTY && i > 4) {
                    board[i][j] = Square.BROWN;
                }
            }
        }
        return board;
    }

    /**
     * Copy a board, so that changes to the copy leave the original alone
     *
     * @param board - the board to copy
     * @return the copy
     */
    public Square[][] copyBoard(Square[][] board) {
        // Cloning only the outer array would leave both boards sharing the same row arrays, so
        // each row is cloned on its own. This method takes its sizes from the array, unlike the
        // fixed 8x8 loops elsewhere.
        Square[][] copy = new Square[board.length][];
        for (int i = 0; i < board.length; i++) {
            copy[i] = board[i].clone();
        }
        return copy;
    }

    /**
     * Whether a row and column lie on the board
     *
     * @param row - the row
     * @param col - the column
     * @return true if both are from 0 to 7
     */
    public boolean isLegalSpace(int row, int col) {
        // Checking this before indexing a neighbour such as row -1 or col 8 avoids an
        // ArrayIndexOutOfBoundsException. It says nothing about whether the square is playable.
        return row >= 0 && row < 8 && col >= 0 && col < 8;
    }

    /**
     * @param square - the square to check
     * @return true for a brown man or king
     */
    public boolean isBrown(Square square) {
        return square == Square.BROWN || square == Square.BROWN_KING;
    }

    /**
     * @param square - the square to check
     * @return true for a white man or king
     */
    public boolean isWhite(Square square) {
        return square == Square.WHITE || square == Square.WHITE_KING;
    }

    /**
     * @param a - the first board
     * @param b - the second board
     * @return true if every square of the two boards is the same
     */
    public boolean doBoardsMatch(Square[][] a, Square[][] b) {
        // Stops at the first square that differs. Both boards need at least 8 rows of 8, or the
        // indexing throws.
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                if (a[i][j] != b[i][j]) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * @param board - the board to check
     * @return true if a white man or king is on the board
     */
    public boolean areThereWhitePiecesOnBoard(Square[][] board) {
        // Unlike doBoardsMatch, this walks whatever rows the array has. It returns true at the
        // first white piece and false on a board with no rows.
        for (Square[] row : board) {
            for (Square square : row) {
                if (isWhite(square)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @param board - the board to check
     * @return true if a brown man or king is on the board
     */
    public boolean areThereBrownPiecesOnBoard(Square[][] board) {
        // Works the same way as the white check, with brown men and kings counted alike.
        for (Square[] row : board) {
            for (Square square : row) {
                if (isBrown(square)) {
                    return true;
                }
            }
        }
        return false;
    }
}
