/*
 * Tests the game rules with no screen: the move generators' lists of next boards, Game.makeAIMove
 * at several levels, and the UI helpers that mark movable pieces and turn moves into coordinate
 * paths. Boards are built from empty ones with row, column and Square triples. moves applies
 * forced capture to the generators' output, and follow replays a tapped path. Together they let
 * the random-board test check that the boards the AI can reach and the boards a user can reach by
 * tapping are the same, for both colours.
 */
package dradanor.playandlearncheckers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import dradanor.playandlearncheckers.Minimax.BrownMoveGenerator;
import dradanor.playandlearncheckers.Minimax.Coordinate;
import dradanor.playandlearncheckers.Minimax.Game;
import dradanor.playandlearncheckers.Minimax.GeneralBoardMethods;
import dradanor.playandlearncheckers.Minimax.Player;
import dradanor.playandlearncheckers.Minimax.Square;
import dradanor.playandlearncheckers.Minimax.WhiteMoveGenerator;
import dradanor.playandlearncheckers.UserInterfaceMethods.UIMethodsForBrown;
import dradanor.playandlearncheckers.UserInterfaceMethods.UIMethodsForWhite;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * The rules the games rest on: the AI's move generators and search, and the helpers that turn
 * moves into paths on the screen.
 */
public class MinimaxTest {

    private final GeneralBoardMethods gbm = GeneralBoardMethods.getInstance();
    /**
     * JUnit builds a new test instance for each test method, so each test gets fresh generators
     * and helpers.
     */
    private final BrownMoveGenerator brownMoves = new BrownMoveGenerator();
    private final WhiteMoveGenerator whiteMoves = new WhiteMoveGenerator();
    private final UIMethodsForBrown brownUi = new UIMethodsForBrown();
    private final UIMethodsForWhite whiteUi = new UIMethodsForWhite();

    /**
     * Arguments are row, column, Square triples, so board(5, 0, Square.BROWN) is a lone brown man
     * on (5,0).
     */
    private Square[][] board(Object... pieces) {
        Square[][] board = gbm.createEmptyBoard();
        for (int i = 0; i < pieces.length; i += 3) {
            board[(Integer) pieces[i]][(Integer) pieces[i + 1]] = (Square) pieces[i + 2];
        }
        return board;
    }

    /** The moves a side may make, as the AI sees them: jumps when there are any, else steps. */
    private List<Square[][]> moves(Square[][] board, boolean brown) {
        // Jumps come first: when any exist, steps are not offered, which is the forced-capture
        // rule.
        List<Square[][]> jumps = brown ? brownMoves.getJumps(board) : whiteMoves.getJumps(board);
        if (!jumps.isEmpty()) {
            return jumps;
        }
        return brown ? brownMoves.getStandardMoves(board) : whiteMoves.getStandardMoves(board);
    }

    /** The board after the piece at (row, col) follows a path, as the game screen plays it. */
    private Square[][] follow(Square[][] board, int row, int col, List<Coordinate> path) {
        // Works on a copy so the board passed in stays unchanged for the next path.
        Square[][] next = gbm.copyBoard(board);
        Square piece = next[row][col];
        next[row][col] = Square.EMPTY;
        // In a jump path, even entries are captured squares and odd entries landing squares, so
        // every even entry is cleared. A one-entry path is a plain step, so nothing is cleared.
        // From (6,1), the path (5,2), (4,3), (3,4), (2,5) clears (5,2) and (3,4) and ends on
        // (2,5).
        for (int i = 0; path.size() > 1 && i < path.size(); i += 2) {
            next[path.get(i).getRow()][path.get(i).getCol()] = Square.EMPTY;
        }
        // The last entry is always the landing square, for steps and jumps alike.
        Coordinate end = path.get(path.size() - 1);
        // A man ending on the far row is crowned: brown on row 0, white on row 7. Kings, and men
        // ending elsewhere, keep their type.
        if (piece == Square.BROWN && end.getRow() == 0) {
            piece = Square.BROWN_KING;
        } else if (piece == Square.WHITE && end.getRow() == 7) {
            piece = Square.WHITE_KING;
        }
        // Written after the clearing, so a king whose jumps bring it back to its start ends up
        // there instead of being erased.
        next[end.getRow()][end.getCol()] = piece;
        return next;
    }

    /**
     * deepToString gives equal strings for equal boards, so the boards compare as a set whatever
     * their order, and duplicate boards count once.
     */
    private Set<String> keys(List<Square[][]> boards) {
        Set<String> keys = new HashSet<>();
        for (Square[][] board : boards) {
            keys.add(Arrays.deepToString(board));
        }
        return keys;
    }

    @Test
    public void makeAIMoveGivesALegalNextBoardOrNamesTheWinner() {
        Square[][] initial = gbm.createInitialBoard();
        // White to move at level 4 on the opening board must return one of white's ordinary steps.
        Square[][] move = new Game(Player.WHITE, 4).makeAIMove(initial);
        assertTrue(keys(whiteMoves.getStandardMoves(initial)).contains(Arrays.deepToString(move)));
        // (0,0) is unplayable and normally NULL. The checks below expect it to hold the winning
        // colour when the side to move has no move.
        assertEquals(Square.NULL, move[0][0]);

        // White has no piece here, so [0][0] reports BROWN, and the mirror case reports WHITE.
        assertEquals(Square.BROWN, new Game(Player.WHITE, 1).makeAIMove(board(5, 0, Square.BROWN))[0][0]);
        assertEquals(Square.WHITE, new Game(Player.BROWN, 1).makeAIMove(board(2, 1, Square.WHITE))[0][0]);
        // white's only man is blocked on the edge of brown's back row
        Square[][] blocked = board(6, 1, Square.WHITE, 7, 0, Square.BROWN, 7, 2, Square.BROWN);
        // This holds even at level 6, since white has a piece but no legal move.
        assertEquals(Square.BROWN, new Game(Player.WHITE, 6).makeAIMove(blocked)[0][0]);
    }

    @Test
    public void capturesAreForcedForTheAiAndTheUser() {
        // brown at (5,2) can take the white man on (4,3); the man on (6,7) could only step
        Square[][] board = board(5, 2, Square.BROWN, 6, 7, Square.BROWN, 4, 3, Square.WHITE, 0, 1, Square.WHITE);
        // Forced capture: while another piece can take, pieces without a jump are not marked.
        boolean[][] movable = brownUi.getMovablePieces(board);
        assertTrue(movable[5][2]);
        assertFalse(movable[6][7]);
        // The AI's level-1 reply also takes, going from (5,2) over (4,3) to (3,4).
        Square[][] reply = new Game(Player.BROWN, 1).makeAIMove(board);
        assertEquals(Square.EMPTY, reply[4][3]);
        assertEquals(Square.BROWN, reply[3][4]);

        // The same position turned for white, which moves toward row 7: (2,5) takes (3,4) and
        // lands on (4,3).
        Square[][] mirrored = board(2, 5, Square.WHITE, 1, 0, Square.WHITE, 3, 4, Square.BROWN, 7, 6, Square.BROWN);
        movable = whiteUi.getMovablePieces(mirrored);
        assertTrue(movable[2][5]);
        assertFalse(movable[1][0]);
        reply = new Game(Player.WHITE, 1).makeAIMove(mirrored);
        assertEquals(Square.EMPTY, reply[3][4]);
        assertEquals(Square.WHITE, reply[4][3]);
    }

    @Test
    public void multiJumpsGoOnUntilACrowningEndsThem() {
        // brown: (6,1) takes (5,2) and (3,4) in one move, landing on (2,5)
        Square[][] brown = board(6, 1, Square.BROWN, 5, 2, Square.WHITE, 3, 4, Square.WHITE, 0, 7, Square.WHITE);
        List<Square[][]> jumps = brownMoves.getJumps(brown);
        // Exactly one board, because the double jump must run to its end; stopping after the first
        // capture is not a move of its own.
        assertEquals(1, jumps.size());
        assertEquals(Square.BROWN, jumps.get(0)[2][5]);
        assertFalse(gbm.isWhite(jumps.get(0)[5][2]) || gbm.isWhite(jumps.get(0)[3][4]));
        List<Coordinate> path = brownUi.setPathForBoard(brown, jumps.get(0));
        // The start square comes first, then captured and landing squares in turn: (6,1), (5,2),
        // (4,3), (3,4), (2,5) makes five.
        assertEquals(5, path.size());
        // Replaying the first tap path from (6,1) must rebuild the same board the generator
        // produced.
        assertEquals(Arrays.asList(Arrays.deepToString(jumps.get(0))),
                Arrays.asList(Arrays.deepToString(follow(brown, 6, 1, brownUi.getPathsForSquare(brown, 6, 1).get(0)))));

        // a man crowned by a jump stops there, though as a king it could take (1,2) too
        Square[][] crowning = board(2, 5, Square.BROWN, 1, 4, Square.WHITE, 1, 2, Square.WHITE);
        jumps = brownMoves.getJumps(crowning);
        // One board, with (1,2) still white, because crowning on (0,3) ends the move.
        assertEquals(1, jumps.size());
        assertEquals(Square.BROWN_KING, jumps.get(0)[0][3]);
        assertEquals(Square.WHITE, jumps.get(0)[1][2]);
        assertEquals(1, brownUi.getPathsForSquare(crowning, 2, 5).size());
        // Two entries: the captured (1,4) and the landing (0,3).
        assertEquals(2, brownUi.getPathsForSquare(crowning, 2, 5).get(0).size());

        // White on (5,2) takes (6,3), lands on (7,4) and is crowned. (6,5) stays, though a king on
        // (7,4) could take it, landing on (5,6).
        Square[][] whiteCrowning = board(5, 2, Square.WHITE, 6, 3, Square.BROWN, 6, 5, Square.BROWN);
        jumps = whiteMoves.getJumps(whiteCrowning);
        assertEquals(1, jumps.size());
        assertEquals(Square.WHITE_KING, jumps.get(0)[7][4]);
        assertEquals(Square.BROWN, jumps.get(0)[6][5]);
        assertEquals(1, whiteUi.getPathsForSquare(whiteCrowning, 5, 2).size());
        // Three entries: the start (5,2), the captured (6,3) and the landing (7,4).
        assertEquals(3, whiteUi.setPathForBoard(whiteCrowning, jumps.get(0)).size());
    }

    @Test
    public void generatorsAndScreenPathsAgreeForBothColours() {
        // A fixed seed gives the same 3000 boards on every run, so a failure can be repeated.
        Random random = new Random(7);
        for (int game = 0; game < 3000; game++) {
            Square[][] board = gbm.createEmptyBoard();
            for (int row = 0; row < 8; row++) {
                for (int col = 0; col < 8; col++) {
                    // Each playable square draws 0 to 9: picks 0 to 5 place a piece and 6 to 9
                    // leave it empty, so about 60 percent are filled. Unplayable squares get 9 and
                    // stay NULL.
                    int pick = board[row][col] == Square.EMPTY ? random.nextInt(10) : 9;
                    if (pick < 6) {
                        // pick / 2 % 4 gives 0 for picks 0 and 1, 1 for 2 and 3, and 2 for 4 and
                        // 5. So white kings come only from white men placed on row 7, and a brown
                        // man placed on row 0 becomes a king.
                        board[row][col] = new Square[]{row == 0 ? Square.BROWN_KING : Square.BROWN,
                                row == 7 ? Square.WHITE_KING : Square.WHITE, Square.BROWN_KING, Square.WHITE_KING}[pick / 2 % 4];
                    }
                }
            }
            // Both sides are checked on every board, whoever would be to move.
            for (boolean brown : new boolean[]{true, false}) {
                List<Square[][]> generated = moves(board, brown);
                List<Square[][]> shown = new ArrayList<>();
                // Paths come only from marked pieces, so this also checks which pieces the screen
                // lets the user pick.
                boolean[][] movable = brown ? brownUi.getMovablePieces(board) : whiteUi.getMovablePieces(board);
                for (int row = 0; row < 8; row++) {
                    for (int col = 0; col < 8; col++) {
                        List<List<Coordinate>> paths = !movable[row][col] ? new ArrayList<>()
                                : brown ? brownUi.getPathsForSquare(board, row, col) : whiteUi.getPathsForSquare(board, row, col);
                        for (List<Coordinate> path : paths) {
                            shown.add(follow(board, row, col, path));
                        }
                    }
                }
                // Generated moves and tapped paths must reach exactly the same set of boards.
                assertEquals(keys(generated), keys(shown));
                for (Square[][] next : generated) {
                    // The reverse direction: each generated board must map to a path whose first
                    // entry is the mover. Replaying the rest of that path with follow must rebuild
                    // the board.
                    List<Coordinate> path = brown ? brownUi.setPathForBoard(board, next) : whiteUi.setPathForBoard(board, next);
                    // a king whose jumps bring it back to its own square leaves no mover to find
                    if (path != null) {
                        Coordinate from = path.get(0);
                        assertArrayEquals(next, follow(board, from.getRow(), from.getCol(), path.subList(1, path.size())));
                    }
                }
            }
        }
    }

    @Test
    public void theAiShunsAMoveThatLeavesItWithNoMove() {
        // after (6,1)-(5,2) white must take it, leaving brown only its blocked man on (1,0)
        Square[][] board = board(6, 1, Square.BROWN, 1, 0, Square.BROWN, 0, 1, Square.WHITE, 4, 3, Square.WHITE);
        // At each of levels 4 to 6 the man on (6,1) must take its other step to (5,0) and never go
        // to (5,2).
        for (int level = 4; level <= 6; level++) {
            Square[][] move = new Game(Player.BROWN, level).makeAIMove(board);
            assertEquals(Square.BROWN, move[5][0]);
            assertNotEquals(Square.BROWN, move[5][2]);
        }
    }
}
