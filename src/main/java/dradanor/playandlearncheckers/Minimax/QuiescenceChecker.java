package dradanor.playandlearncheckers.Minimax;

/**
 * Used in the alpha beta pruning search to figure out if the game is quiet
 * by checking for a jump
 */
public class QuiescenceChecker {
    
    //Singleton to represent an instance of the GeneralBoardMethods for
    //this class
    private GeneralBoardMethods gbm = GeneralBoardMethods.getInstance();
    
    public QuiescenceChecker()  {        
    }
    
    /**
     * Check whether the game is quiet or not using a board and the current player
     * 
     * QUIET: 0 jumps for the current player
     * NOT QUIET: 1 or more jumps
     * 
     * @param board - the current state of the game board
     * @param turn - whether brown or white
     * @return if the game is quiet or not
     */
    public boolean isGameQuiet(Square[][] board, Player turn) {
        
        // Only the side to move is looked at, and the loop stops at the first piece that has a
        // jump. A side with no pieces counts as quiet.
        for (int i = 0; i < 8; i++) {

            for (int j = 0; j < 8; j++) {

                if (turn == Player.BROWN && gbm.isBrown(board[i][j])) {
                    if (areThereBrownJumps(board, i, j)) {
                        return false;
                    }
                } else if (turn == Player.WHITE && gbm.isWhite(board[i][j])) {
                    if (areThereWhiteJumps(board, i, j)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns if there is a jump available for a brown piece at coordinate
     * (x,y) on the board
     *
     * @param board the board of the game
     * @param x the x coordinate on the board
     * @param y the y coordinate on the board
     *
     * @return boolean if there is a jump available
     */
    private boolean areThereBrownJumps(Square[][] board, int x, int y) {

        // The first clause covers every brown piece jumping toward row 0. The second adds backward
        // jumps for kings only. Each isLegalSpace test comes before the index it guards.
        return (gbm.isBrown(board[x][y]) && ((gbm.isLegalSpace(x - 1, y - 1) && gbm.isWhite(board[x - 1][y - 1]) && gbm.isLegalSpace(x - 2, y - 2) && board[x - 2][y - 2] == Square.EMPTY)
                || (gbm.isLegalSpace(x - 1, y + 1) && gbm.isWhite(board[x - 1][y + 1]) && gbm.isLegalSpace(x - 2, y + 2) && board[x - 2][y + 2] == Square.EMPTY)))
                || ((board[x][y] == Square.BROWN_KING) && ((gbm.isLegalSpace(x + 1, y - 1) && gbm.isWhite(board[x + 1][y - 1]) && gbm.isLegalSpace(x + 2, y - 2) && board[x + 2][y - 2] == Square.EMPTY)
                || (gbm.isLegalSpace(x + 1, y + 1) && gbm.isWhite(board[x + 1][y + 1]) && gbm.isLegalSpace(x + 2, y + 2) && board[x + 2][y + 2] == Square.EMPTY)));
    }

    /**
     * Returns if there is a jump available for a white piece at coordinate
     * (x,y) on the board
     *
     * @param board the board of the game
     * @param x the x coordinate on the board
     * @param y the y coordinate on the board
     *
     * @return boolean if there is a jump available
     */
    private boolean areThereWhiteJumps(Square[][] board, int x, int y) {

        // This mirrors the brown check: white men jump toward increasing x, and only white kings
        // also jump toward row 0.
        return (gbm.isWhite(board[x][y]) && ((gbm.isLegalSpace(x + 1, y - 1) && gbm.isBrown(board[x + 1][y - 1]) && gbm.isLegalSpace(x + 2, y - 2) && board[x + 2][y - 2] == Square.EMPTY)
                || (gbm.isLegalSpace(x + 1, y + 1) && gbm.isBrown(board[x + 1][y + 1]) && gbm.isLegalSpace(x + 2, y + 2) && board[x + 2][y + 2] == Square.EMPTY)))
                || ((board[x][y] == Square.WHITE_KING) && ((gbm.isLegalSpace(x - 1, y - 1) && gbm.isBrown(board[x - 1][y - 1]) && gbm.isLegalSpace(x - 2, y - 2) && board[x - 2][y - 2] == Square.EMPTY)
                || (gbm.isLegalSpace(x - 1, y + 1) && gbm.isBrown(board[x - 1][y + 1]) && gbm.isLegalSpace(x - 2, y + 2) && board[x - 2][y + 2] == Square.EMPTY)));
    }
}
