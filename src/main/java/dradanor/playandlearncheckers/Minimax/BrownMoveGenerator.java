package dradanor.playandlearncheckers.Minimax;

import java.util.ArrayList;
import java.util.List;

/**
 * Generates the moves for the brown player, whether they are regular moves or
 * jumps
 */
public class BrownMoveGenerator {

    //Singleton to represent an instance of the GeneralBoardMethods for
    //this class
    private GeneralBoardMethods gbm = GeneralBoardMethods.getInstance();

    public BrownMoveGenerator() {
    }

    /**
     * Returns one board per finished jump sequence, across all brown pieces, or an empty list if
     * brown has no jump. The passed board is only read; all writes go to boards from copyBoard.
     */
    public List<Square[][]> getJumps(Square[][] board) {

        List<Square[][]> moves = new ArrayList<>();
        List<Square[][]> temp;

        //Get the jumps for each brown piece on the board
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                if (gbm.isBrown(board[i][j])) {
                    temp = getJumps(i, j, board);
                    moves.addAll(temp);
                }
            }
        }

        return moves;
    }

    //Get all of the jumps for a specific brown piece - RECURSION
    private List<Square[][]> getJumps(int x, int y, Square[][] board) {

        // Recursive. Each jump is made on a copied board and the search goes on from the landing
        // square. When a further jump exists, the partial board is dropped and only the ends of
        // the longest chains are kept.
        List<Square[][]> moves = new ArrayList<>();
        List<Square[][]> temp;
        Square[][] tempBoard;

        // Brown men move toward row 0, so forward means decreasing x.
        if (board[x][y] == Square.BROWN) {

            /**
             *Check left forward jumps first...
             *
             * check if there's a white piece to jump and move two spaces
             * in the left forward direction is empty - if there is,
             * the jump is legal
             */
            if (gbm.isLegalSpace(x - 1, y - 1) && (gbm.isWhite(board[x - 1][y - 1])) && gbm.isLegalSpace(x - 2, y - 2) && board[x - 2][y - 2] == Square.EMPTY) {

                tempBoard = gbm.copyBoard(board);
                tempBoard[x][y] = Square.EMPTY;
                tempBoard[x - 1][y - 1] = Square.EMPTY;

                //if they reach the top, make a king
                if (x - 2 == 0) {
                    tempBoard[x - 2][y - 2] = Square.BROWN_KING;
                    moves.add(tempBoard);
                } else {
                    tempBoard[x - 2][y - 2] = Square.BROWN;
                    // The recursion ends because every jump takes one white piece off the copied
                    // board.
                    temp = getJumps(x - 2, y - 2, tempBoard);
                    if (temp.isEmpty()) {
                        moves.add(tempBoard);
                    } else {
                        moves.addAll(temp);
                    }
                }

            }

            /**
             * Check right forward diagonal for white pieces to jump
             *
             * and if the piece is not on the edge of the board , there is a
             * white piece to jump and the space after that is empty,
             * the jump is legal
             */
            if (gbm.isLegalSpace(x - 1, y + 1) && (gbm.isWhite(board[x - 1][y + 1])) && gbm.isLegalSpace(x - 2, y + 2) && board[x - 2][y + 2] == Square.EMPTY) {

                tempBoard = gbm.copyBoard(board);
                tempBoard[x][y] = Square.EMPTY;
                tempBoard[x - 1][y + 1] = Square.EMPTY;
                tempBoard[x - 2][y + 2] = Square.BROWN;

                //if they reach the top, make a king
                if (x - 2 == 0) {
                    tempBoard[x - 2][y + 2] = Square.BROWN_KING;
                    moves.add(tempBoard);
                } else {
                    tempBoard[x - 2][y + 2] = Square.BROWN;
                    temp = getJumps(x - 2, y + 2, tempBoard);

                    if (temp.isEmpty()) {
                        //add the final move
                        moves.add(tempBoard);
                    } else {
                        //add all moves from other moves
                        moves.addAll(temp);
                    }
                }

            }

        }
        // Kings jump in all four directions and are never crowned again. Results come back as
        // forward-left, forward-right, backward-left, backward-right.
        if (board[x][y] == Square.BROWN_KING) {

            /**
             *Check left forward jumps first...
             *
             * check if there's a white piece to jump and move two spaces
             * in the left forward direction is empty - if there is,
             * the jump is legal
             */
            if (gbm.isLegalSpace(x - 1, y - 1) && (gbm.isWhite(board[x - 1][y - 1])) && gbm.isLegalSpace(x - 2, y - 2) && board[x - 2][y - 2] == Square.EMPTY) {

                tempBoard = gbm.copyBoard(board);
                tempBoard[x][y] = Square.EMPTY;
                tempBoard[x - 1][y - 1] = Square.EMPTY;
                tempBoard[x - 2][y - 2] = Square.BROWN_KING;
                // A king may land back on its starting square, since that square was emptied. The
                // chain still ends because each step takes one white piece.
                temp = getJumps(x - 2, y - 2, tempBoard);
                if (temp.isEmpty()) {
                    //add the final move
                    moves.add(tempBoard);
                } else {
                    //add all moves from other moves
                    moves.addAll(temp);
                }

            }

            /**
             * Check right forward diagonal for white pieces to jump
             *
             * and if the piece is not on the edge of the board , there is a
             * white piece to jump
             * and the space after that is empty,
             * the jump is legal
             */
            if (gbm.isLegalSpace(x - 1, y + 1) && (gbm.isWhite(board[x - 1][y + 1])) && gbm.isLegalSpace(x - 2, y + 2) && board[x - 2][y + 2] == Square.EMPTY) {

                tempBoard = gbm.copyBoard(board);
                tempBoard[x][y] = Square.EMPTY;
                tempBoard[x - 1][y + 1] = Square.EMPTY;
                tempBoard[x - 2][y + 2] = Square.BROWN_KING;
                temp = getJumps(x - 2, y + 2, tempBoard);

                if (temp.isEmpty()) {
                    //add the final move
                    moves.add(tempBoard);
                } else {
                    //add all moves from other moves
                    moves.addAll(temp);
                }

            }

            //now check for brown kings that can jump backwards

            /**
             *Check left backward jumps ...
             *
             * check if there's a white piece to jump and move two spaces
             * in the left backward direction is empty
             * - if there is, the jump is legal
             */
            if (gbm.isLegalSpace(x + 1, y - 1) && (gbm.isWhite(board[x + 1][y - 1])) && gbm.isLegalSpace(x + 2, y - 2) && board[x + 2][y - 2] == Square.EMPTY) {

                tempBoard = gbm.copyBoard(board);
                tempBoard[x][y] = Square.EMPTY;
                tempBoard[x + 1][y - 1] = Square.EMPTY;
                tempBoard[x + 2][y - 2] = Square.BROWN_KING;
                temp = getJumps(x + 2, y - 2, tempBoard);
                if (temp.isEmpty()) {
                    //add the final move
                    moves.add(tempBoard);
                } else {
                    //add all moves from other moves
                    moves.addAll(temp);
                }

            }

            /**
             * Check right backward diagonal for white pieces to jump
             *
             * and if the piece is not on the edge of the board , there is a
             * white piece to jump
             * and the space after that is empty,
             * the jump is legal
             */
            if (gbm.isLegalSpace(x + 1, y + 1) && (gbm.isWhite(board[x + 1][y + 1])) && gbm.isLegalSpace(x + 2, y + 2) && board[x + 2][y + 2] == Square.EMPTY) {

                tempBoard = gbm.copyBoard(board);
                tempBoard[x][y] = Square.EMPTY;
                tempBoard[x + 1][y + 1] = Square.EMPTY;
                tempBoard[x + 2][y + 2] = Square.BROWN_KING;
                temp = getJumps(x + 2, y + 2, tempBoard);

                if (temp.isEmpty()) {
                    //add the final move
                    moves.add(tempBoard);
                } else {
                    //add all moves from other moves
                    moves.addAll(temp);
                }

            }

        }
        return moves;

    }

    /**
     * Get all of the standard moves for the board - kings can also move
     * backwards
     *
     * @param board - the original board to move from
     *
     * @return - List of boards - one for each possible move
     */
    public List<Square[][]> getStandardMoves(Square[][] board) {

        // Only single-step moves are built here, and captures are not checked. Jumps come from
        // getJumps. An empty list means brown has no step move.
        List<Square[][]> moves = new ArrayList<>();

        Square[][] tempBoard;

        /**
         * examine the board for brown piece that is not on the top of the board
         * and if moving one diagonal space ahead is empty, then a move forward
         * is legal
         *
         */
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {

                if (board[i][j] == Square.BROWN) {

                    //check left diagonal before checking all others
                    if (gbm.isLegalSpace(i - 1, j - 1) && board[i - 1][j - 1] == Square.EMPTY) {

                        tempBoard = gbm.copyBoard(board);
                        tempBoard[i][j] = Square.EMPTY;
                        //if they reach the top, make a king
                        if (i - 1 == 0) {
                            tempBoard[i - 1][j - 1] = Square.BROWN_KING;
                        } else {
                            tempBoard[i - 1][j - 1] = Square.BROWN;
                        }
                        moves.add(tempBoard);
                    }

                    //check right diagonal to see if available
                    if (gbm.isLegalSpace(i - 1, j + 1) && board[i - 1][j + 1] == Square.EMPTY) {

                        tempBoard = gbm.copyBoard(board);
                        tempBoard[i][j] = Square.EMPTY;
                        //if they reach the top, make a king
                        if (i - 1 == 0) {
                            tempBoard[i - 1][j + 1] = Square.BROWN_KING;
                        } else {
                            tempBoard[i - 1][j + 1] = Square.BROWN;
                        }
                        moves.add(tempBoard);
                    }
                }

                // Kings step one square along any of the four diagonals.
                if (board[i][j] == Square.BROWN_KING) {

                    //check top left diagonal for kings
                    if (gbm.isLegalSpace(i - 1, j - 1) && board[i - 1][j - 1] == Square.EMPTY) {

                        tempBoard = gbm.copyBoard(board);
                        tempBoard[i][j] = Square.EMPTY;
                        tempBoard[i - 1][j - 1] = Square.BROWN_KING;
                        moves.add(tempBoard);
                    }

                    //check top right diagonal to see if available
                    if (gbm.isLegalSpace(i - 1, j + 1) && board[i - 1][j + 1] == Square.EMPTY) {

                        tempBoard = gbm.copyBoard(board);
                        tempBoard[i][j] = Square.EMPTY;
                        tempBoard[i - 1][j + 1] = Square.BROWN_KING;
                        moves.add(tempBoard);
                    }

                    //check bottom left diagonal for kings
                    if (gbm.isLegalSpace(i + 1, j - 1) && board[i + 1][j - 1] == Square.EMPTY) {

                        tempBoard = gbm.copyBoard(board);
                        tempBoard[i][j] = Square.EMPTY;
                        tempBoard[i + 1][j - 1] = Square.BROWN_KING;
                        moves.add(tempBoard);
                    }

                    //check bottom right diagonal to see if available
                    if (gbm.isLegalSpace(i + 1, j + 1) && board[i + 1][j + 1] == Square.EMPTY) {

                        tempBoard = gbm.copyBoard(board);
                        tempBoard[i][j] = Square.EMPTY;
                        tempBoard[i + 1][j + 1] = Square.BROWN_KING;
                        moves.add(tempBoard);
                    }
                }
            }
        }
        return moves;
    }
}
