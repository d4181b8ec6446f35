package dradanor.playandlearncheckers.Minimax;

import java.util.Random;

/**
 * Scores material only, from maxPlayer's side: a man is worth 20 and a king 24. Position is
 * ignored.
 */
public class BasicUtilityFunction implements IUtilityFunction {

    private Random rand = new Random();
    private Player maxPlayer;

    public BasicUtilityFunction(Player max) {
        maxPlayer = max;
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
                        // For example, with white as max, three white men and one brown king score
                        // 60 - 24 = 36, plus the random fraction.
                        score += 20;
                        break;
                    case BROWN:
                        score -= 20;
                        break;
                    case WHITE_KING:
                        score += 24;
                        break;
                    case BROWN_KING:
                        score -= 24;
                        break;
                    default:
                        break;
                }
            }

        }
        // The fraction in [0, 1) only separates boards with equal material, because the integer
        // scores always differ by at least one.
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
                        break;
                    case BROWN:
                        score += 20;
                        break;
                    case WHITE_KING:
                        score -= 24;
                        break;
                    case BROWN_KING:
                        score += 24;
                        break;
                    default:
                        break;
                }
            }

        }
        return score + rand.nextFloat();
    }
}
