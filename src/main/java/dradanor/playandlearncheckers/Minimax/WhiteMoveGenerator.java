/*
 * Generates every white move as a separate board obtained from gbm.copyBoard and then edited.
 * getJumps scans the board and, for each white square, follows capture chains recursively so that
 * only finished multi-jump sequences are returned. getStandardMoves lists single diagonal steps.
 * White men advance toward higher row numbers and are crowned on row 7, while kings move and
 * capture along all four diagonals; Tree's getPossibleMoves gives jumps priority over standard
 * moves.
 */
package dradanor.playandlearncheckers.Minimax;

import java.util.ArrayList;
import java.util.List;

public class WhiteMoveGenerator {
    private GeneralBoardMethods gbm = GeneralBoardMethods.getInstance();

    /**
     * Scans rows and columns 0 to 7 and gathers chains for every square gbm.isWhite accepts. An
     * empty result means white has no capture on this board.
     */
    public List<Square[][]> getJumps(Square[][] board) {
        List<Square[][]> moves = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            for(int j = 0; j < 8; j++) {
                if (gbm.isWhite(board[i][j])) {
                    moves.addAll(getJumps(i, j, board));
                }
            }
        }
        return moves;
    }

    /**
     * Returns the final boards of every capture chain that starts at (row, col), or an empty list
     * if the piece there has no jump. Each step empties the mover's square and the captured brown
     * square, places the piece on the landing square, and recurses from there. If the recursion
     * finds further jumps, only those longer results are kept, so a partial chain is never offered
     * as a move.
     */
    private List<Square[][]> getJumps(int row, int col, Square[][] originalBoard) {
        List<Square[][]> moves = new ArrayList<>();
        List<Square[][]> tempBoard;

        //following if statements are for white piece
        if (originalBoard[row][col] == Square.WHITE) {
            Square[][] newBoard;

            // The && tests short-circuit, so the array is indexed only after isLegalSpace accepts
            // that offset.
            if (gbm.isLegalSpace(row + 1, col - 1) && gbm.isBrown(originalBoard[row + 1][col - 1])) {
                if (gbm.isLegalSpace(row + 2, col - 2) && originalBoard[row + 2][col - 2] == Square.EMPTY) {
                    newBoard = gbm.copyBoard(originalBoard);
                    newBoard[row][col] = Square.EMPTY;
                    newBoard[row + 1][col - 1] = Square.EMPTY;
                    // A man landing on row 7 is crowned and its chain ends there, because no
                    // recursion follows.
                    if (row + 2 == 7) {
                        newBoard[row + 2][col - 2] = Square.WHITE_KING;
                        moves.add(newBoard);
                    }
                    else {
                        newBoard[row + 2][col - 2] = Square.WHITE;
                        // The recursive call reads the landing square of newBoard, so that square
                        // must already hold WHITE for the man branch to run again. Example: a man
                        // at (2,3) jumping over (3,2) lands on (4,1), and from there it may jump
                        // over (5,2) to (6,3).
                        tempBoard = getJumps(row + 2, col - 2, newBoard);
                        if (tempBoard.isEmpty()) {
                            moves.add(newBoard);
                        }
                        else {
                            moves.addAll(tempBoard);
                        }
                    }
                }
            }
            if (gbm.isLegalSpace(row + 1, col + 1) && gbm.isBrown(originalBoard[row + 1][col + 1])) {
                if (gbm.isLegalSpace(row + 2, col + 2) && originalBoard[row + 2][col + 2] == Square.EMPTY) {
                    newBoard = gbm.copyBoard(originalBoard);
                    newBoard[row][col] = Square.EMPTY;
                    newBoard[row + 1][col + 1] = Square.EMPTY;
                    newBoard[row + 2][col + 2] = Square.WHITE;
                    if (row + 2 == 7) {
                        newBoard[row + 2][col + 2] = Square.WHITE_KING;
                        moves.add(newBoard);
                    }
                    else {
                        newBoard[row + 2][col + 2] = Square.WHITE;
                        tempBoard = getJumps(row + 2, col + 2, newBoard);
                        if (tempBoard.isEmpty()) {
                            moves.add(newBoard);
                        }
                        else {
                            moves.addAll(tempBoard);
                        }
                    }
                }
            }
        }
        //following if statements are for white king
        if (originalBoard[row][col] == Square.WHITE_KING) {

            // A king checks both backward and forward captures and stays a king at each recursive
            // step, so its chain can turn in any diagonal direction. Captured squares are set to
            // EMPTY before recursing, so the same piece cannot be jumped twice in one chain.
            if (gbm.isLegalSpace(row - 1, col - 1) && gbm.isBrown(originalBoard[row - 1][col - 1])) {
                if (gbm.isLegalSpace(row - 2, col - 2) && originalBoard[row - 2][col - 2] == Square.EMPTY) {
                    Square[][] newBoard = gbm.copyBoard(originalBoard);
                    newBoard[row][col] = Square.EMPTY;
                    newBoard[row - 1][col - 1] = Square.EMPTY;
                    newBoard[row - 2][col - 2] = Square.WHITE_KING;
                    tempBoard = getJumps(row - 2, col - 2, newBoard);
                    if (tempBoard.isEmpty()) {
                        moves.add(newBoard);
                    }
                    else {
                        moves.addAll(tempBoard);
                    }
                }
            }
            if (gbm.isLegalSpace(row - 1, col + 1) && gbm.isBrown(originalBoard[row - 1][col + 1])) {
                if (gbm.isLegalSpace(row - 2, col + 2) && originalBoard[row - 2][col + 2] == Square
                        .EMPTY) {
                    Square[][] newBoard = gbm.copyBoard(originalBoard);
                    newBoard[row][col] = Square.EMPTY;
                    newBoard[row - 1][col + 1] = Square.EMPTY;
                    newBoard[row - 2][col + 2] = Square.WHITE_KING;
                    tempBoard = getJumps(row - 2, col + 2, newBoard);
                    if (tempBoard.isEmpty()) {
                        moves.add(newBoard);
                    }
                    else {
                        moves.addAll(tempBoard);
                    }
                }
            }
            if (gbm.isLegalSpace(row + 1, col - 1) && gbm.isBrown(originalBoard[row + 1][col - 1])) {
                if (gbm.isLegalSpace(row + 2, col - 2) && originalBoard[row + 2][col - 2] == Square
                        .EMPTY) {
                    Square[][] newBoard = gbm.copyBoard(originalBoard);
                    newBoard[row][col] = Square.EMPTY;
                    newBoard[row + 1][col - 1] = Square.EMPTY;
                    newBoard[row + 2][col - 2] = Square.WHITE_KING;
                    tempBoard = getJumps(row + 2, col - 2, newBoard);
                    if (tempBoard.isEmpty()) {
                        moves.add(newBoard);
                    }
                    else {
                        moves.addAll(tempBoard);
                    }
                }
            }
            if (gbm.isLegalSpace(row + 1, col + 1) && gbm.isBrown(originalBoard[row + 1][col + 1])) {
                if (gbm.isLegalSpace(row + 2, col + 2) && originalBoard[row + 2][col + 2] == Square
                        .EMPTY) {
                    Square[][] newBoard = gbm.copyBoard(originalBoard);
                    newBoard[row][col] = Square.EMPTY;
                    newBoard[row + 1][col + 1] = Square.EMPTY;
                    newBoard[row + 2][col + 2] = Square.WHITE_KING;
                    tempBoard = getJumps(row + 2, col + 2, newBoard);
                    if (tempBoard.isEmpty()) {
                        moves.add(newBoard);
                    }
                    else {
                        moves.addAll(tempBoard);
                    }
                }
            }
        }
        // Results from every direction are concatenated, so one piece can contribute several
        // alternative chains.
        return moves;
    }

    /**
     * Lists every non-capturing move: up to two forward steps for each white man and up to four
     * steps for each king, each into an EMPTY square.
     */
    public List<Square[][]> getStandardMoves(Square[][] board) {
        List<Square[][]> moves = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                if (board[i][j] == Square.WHITE) {
                    Square[][] newBoard;
                    if (gbm.isLegalSpace(i + 1, j - 1) && board[i + 1][j - 1] == Square.EMPTY) {
                        newBoard = gbm.copyBoard(board);
                        newBoard[i][j] = Square.EMPTY;
                        // A man stepping onto row 7 is placed as WHITE_KING instead of WHITE.
                        if (i + 1 == 7) {
                            newBoard[i + 1][j - 1] = Square.WHITE_KING;
                        }
                        else {
                            newBoard[i + 1][j - 1] = Square.WHITE;
                        }
                        moves.add(newBoard);
                    }
                    if (gbm.isLegalSpace(i + 1, j + 1) && board[i + 1][j + 1] == Square.EMPTY) {
                        newBoard = gbm.copyBoard(board);
                        newBoard[i][j] = Square.EMPTY;
                        if (i + 1 == 7) {
                            newBoard[i + 1][j + 1] = Square.WHITE_KING;
                        }
                        else {
                            newBoard[i + 1][j + 1] = Square.WHITE;
                        }
                        moves.add(newBoard);
                    }
                }
                // A king steps one square along any of the four diagonals and keeps its type, so
                // it is never re-crowned.
                if (board[i][j] == Square.WHITE_KING) {
                    if (gbm.isLegalSpace(i - 1, j - 1) && board[i - 1][j - 1] == Square.EMPTY) {
                        Square[][] newBoard = gbm.copyBoard(board);
                        newBoard[i][j] = Square.EMPTY;
                        newBoard[i - 1][j - 1] = Square.WHITE_KING;
                        moves.add(newBoard);
                    }
                    if (gbm.isLegalSpace(i - 1, j + 1) && board[i - 1][j + 1] == Square.EMPTY) {
                        Square[][] newBoard = gbm.copyBoard(board);
                        newBoard[i][j] = Square.EMPTY;
                        newBoard[i - 1][j + 1] = Square.WHITE_KING;
                        moves.add(newBoard);
                    }
                    if (gbm.isLegalSpace(i + 1, j - 1) && board[i + 1][j - 1] == Square.EMPTY) {
                        Square[][] newBoard = gbm.copyBoard(board);
                        newBoard[i][j] = Square.EMPTY;
                        newBoard[i + 1][j - 1] = Square.WHITE_KING;
                        moves.add(newBoard);
                    }
                    if (gbm.isLegalSpace(i + 1, j + 1) && board[i + 1][j + 1] == Square.EMPTY) {
                        Square[][] newBoard = gbm.copyBoard(board);
                        newBoard[i][j] = Square.EMPTY;
                        newBoard[i + 1][j + 1] = Square.WHITE_KING;
                        moves.add(newBoard);
                    }
                }
            }
        }
        // Moves come out in row-major scan order, and this order decides how Tree's stable ranking
        // orders equally scored moves.
        return moves;
    }

}
