package dradanor.playandlearncheckers.Minimax;

import java.util.Random;

/**
 * Scores material plus position from maxPlayer's side. A man is worth 20 and a king 24, a piece on
 * a centre square gets 3 more, and a man on its own home row gets 3 more.
 */
public class AdvancedUtilityFunction implements IUtilityFunction {

    private int[][] valuesBoard = new int[8][8];
    private Random rand = new Random();
    private Player maxPlayer;

    public AdvancedUtilityFunction(Player max) {

        maxPlayer = max;
        // The eight centre squares are worth 3 to whichever side holds them. Every other entry
        // stays 0, because a new Java int array starts at zero.
        valuesBoard[2][3] = 3;
        valuesBoard[2][5] = 3;
        valuesBoard[3][2] = 3;
        valuesBoard[3][4] = 3;
        valuesBoard[4][3] = 3;
        valuesBoard[4][5] = 3;
        valuesBoard[5][2] = 3;
        valuesBoard[5][4] = 3;
    }

    //Scores a board to choose the best available move
    @Override
    public float scoreBoard(Square[][] board) {

        // Any value other than BROWN, null included, is scored with white as max.
        return maxPlayer == Player.BROWN ? scoreWithBrownAsMax(board) : scoreWithWhiteAsMax(board);

    }

    /**
     * Score the board using white as the maximum player
     * @param board - the board to score
     * @return the score of the board
     */
    private float scoreWithWhiteAsMax(Square[][] board) {

        float score = 0;

        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                switch (board[i][j]) {
                    case WHITE:
                        score += 20;
                        // For example, a white man on [3][2] adds 20 + 3 = 23.
                        score = score + valuesBoard[i][j];
                        break;
                    case BROWN:
                        score -= 20;
                        score = score - valuesBoard[i][j];
                        break;
                    case WHITE_KING:
                        score += 24;
                        score = score + valuesBoard[i][j];
                        break;
                    case BROWN_KING:
                        score -= 24;
                        score = score - valuesBoard[i][j];
                        break;
                    default:
                        break;
                }

                //check if piece is on white's home baseline
                if (i == 0 && board[i][j] == Square.WHITE) {
                    score = score + 3;
                }

                //check if piece is on brown's home baseline
                if (i == 7 && board[i][j] == Square.BROWN) {
                    score = score - 3;
                }
            }
        }
        // Every integer part of the score moves in whole points, and the random fraction is in [0,
        // 1). So it only reorders boards whose integer scores are equal, and it gives a different
        // value each time the same board is scored.
        return score + rand.nextFloat();
    }

    /**
     * Score the board using brown as the maximum player
     * @param board - the board to score
     * @return the score of the board
     */
    private float scoreWithBrownAsMax(Square[][] board) {

        float score = 0;

        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                switch (board[i][j]) {
                    case WHITE:
                        score -= 20;
                        score = score - valuesBoard[i][j];
                        break;
                    case BROWN:
                        score += 20;
                        score = score + valuesBoard[i][j];
                        break;
                    case WHITE_KING:
                        score -= 24;
                        score = score - valuesBoard[i][j];
                        break;
                    case BROWN_KING:
                        score += 24;
                        score = score + valuesBoard[i][j];
                        break;
                    default:
                        break;
                }

                //check if piece is on white's home baseline
                if (i == 0 && board[i][j] == Square.WHITE) {
                    score = score - 3;
                }

                //check if piece is on brown's home baseline
                if (i == 7 && board[i][j] == Square.BROWN) {
                    score = score + 3;
                }
            }
        }
        return score + rand.nextFloat();
    }

}
