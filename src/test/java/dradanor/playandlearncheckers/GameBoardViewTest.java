/*
 * Plays whole games of PlayGameActivity with real touch events and judges them only by sampling
 * pixels of the drawn GameBoardView, so the test rests on the view's geometry and paint colours.
 * start fills in the rules screen as a user would, builds the game from the intent that screen
 * starts, and measures the cell size and margin. Every tap ends with settle, which redraws until
 * the picture stops changing, so animations and AI replies are over before anything is read. at,
 * movable, shown and count turn pixels back into board letters for the assertions. Native graphics
 * mode is needed so drawing yields real pixels.
 */
package dradanor.playandlearncheckers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import dradanor.playandlearncheckers.Minimax.GeneralBoardMethods;
import dradanor.playandlearncheckers.Minimax.Square;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays games as a user does: the rules screen starts PlayGameActivity, taps go to its
 * GameBoardView, and the board is read back from what the view draws.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameBoardViewTest {

    /**
     * Indexed by level minus one, so level 1 checks the beginner button and level 6 the master
     * button.
     */
    private static final int[] LEVELS = {R.id.beginnerRadioButton, R.id.easyRadioButton, R.id.mediumRadioButton,
            R.id.hardRadioButton, R.id.expertRadioButton, R.id.masterRadioButton};
    // The colours of the placeholder art and the view's paints, and the letter each stands for
    private static final int[] COLOURS = {0x5A2D0C, 0xFAFAF5, 0xD05A00, 0xFFE040, 0x9C6B3C, 0x5FA524, 0xFF00FF};
    /**
     * LETTERS.charAt(i) names COLOURS[i], and at returns the letter of the nearest colour, so both
     * must keep the same length and order.
     */
    private static final String LETTERS = "bwBW.+h";

    private final GeneralBoardMethods gbm = GeneralBoardMethods.getInstance();
    private PlayGameActivity game;
    private GameBoardView view;
    private Bitmap frame;
    /**
     * Side of one square in pixels, and the top offset that centres the 8 rows. start sets both
     * from the view's size.
     */
    private int cell;
    private int yMargin;

    /**
     * With a null board no board or brownStart extra is sent, so brownStart then has no effect.
     */
    private void start(Square[][] board, boolean brownStart, boolean playAsBrown, int level, boolean twoPlayer) {
        Intent rules = new Intent(RuntimeEnvironment.getApplication(), SelectGameRulesActivity.class);
        if (board != null) {
            rules.putExtra("board", board);
            rules.putExtra("brownStart", brownStart);
        }
        // setup runs the rules screen through create, start and resume, so its switch and radio
        // group exist before they are set.
        SelectGameRulesActivity select = Robolectric.buildActivity(SelectGameRulesActivity.class, rules).setup().get();
        ((Switch) select.findViewById(R.id.playerSwitch)).setChecked(playAsBrown);
        ((RadioGroup) select.findViewById(R.id.selectDifficultyRadioGroup)).check(LEVELS[level - 1]);
        // The click only records the intent it starts. That intent is read back and used to build
        // PlayGameActivity, carrying every extra the rules screen added.
        select.findViewById(twoPlayer ? R.id.playGameTwoPlayer : R.id.playGameSinglePlayer).performClick();
        Intent play = shadowOf(select).getNextStartedActivity();
        game = Robolectric.buildActivity(PlayGameActivity.class, play).setup().get();
        // Running the main looper lets tasks posted during setup finish before the view is found
        // and measured.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first child of the content frame, so this assumes the activity makes the
        // GameBoardView its whole content.
        view = (GameBoardView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        // Expects 5 pixels of side margin and the squares centred vertically. Example: a 480x800
        // view gives cell = min(470/8, 800/8) = 58 and yMargin = (800 - 464) / 2 = 168.
        cell = Math.min((view.getWidth() - 10) / 8, view.getHeight() / 8);
        yMargin = (view.getHeight() - cell * 8) / 2;
        // One reusable frame the size of the view: each draw overwrites it, and every read samples
        // it.
        frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        settle();
    }

    /** Draws frames until the picture stops changing: animations and the AI's reply are over. */
    private void settle() {
        Bitmap last = null;
        // The picture counts as settled after six draws in a row match the one before. The
        // 2000-draw cap keeps a picture that never stops changing from hanging the test.
        for (int same = 0, n = 0; same < 6 && n < 2000; n++) {
            view.draw(new Canvas(frame));
            same = last != null && last.sameAs(frame) ? same + 1 : 0;
            // A copy is kept because frame is redrawn in place, and comparing frame with itself
            // would always match.
            last = frame.copy(Bitmap.Config.ARGB_8888, false);
        }
    }

    private void tap(float x, float y) {
        // Only ACTION_DOWN is sent, so the tests rely on the view acting on a press with no
        // matching release.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        settle();
    }

    private void tapSquare(int row, int col) {
        // Taps the centre of a square: the 5-pixel margin, plus col whole cells, plus half a cell,
        // and the same from yMargin for the row. With cell 58 and yMargin 168, (4,3) is tapped at
        // (208, 429).
        tap(5 + col * cell + cell / 2f, yMargin + row * cell + cell / 2f);
    }

    /** Taps icon 0 to 3 of the bar: home, hint, undo, restart. */
    private void tapIcon(int icon) {
        // Splits the width into four equal slots and taps each slot's centre, half a cell from the
        // top. On a 480-pixel view icon 1 is at x = 60 * 3 = 180.
        tap(view.getWidth() / 8f * (2 * icon + 1), cell / 2f);
    }

    /** What the square shows: b w B W pieces, . empty, + a target, h the hint's target. */
    private char at(int row, int col) {
        // Reads only the centre pixel, so piece art and target marks must cover a square's centre
        // to be seen.
        int pixel = frame.getPixel(5 + col * cell + cell / 2, yMargin + row * cell + cell / 2);
        // Picks the nearest colour rather than an exact match, so slight shading still maps to a
        // letter. Since the comparison is strict, a tie keeps the earlier entry.
        int best = 0;
        for (int i = 1; i < COLOURS.length; i++) {
            if (distance(pixel, COLOURS[i]) < distance(pixel, COLOURS[best])) {
                best = i;
            }
        }
        return LETTERS.charAt(best);
    }

    /** Whether the piece on the square is marked movable (the blue square around it). */
    private boolean movable(int row, int col) {
        // Samples the pixel just inside the top-left corner and drops alpha before comparing with
        // pure blue, so only an exact blue outline counts.
        return (frame.getPixel(5 + col * cell + 1, yMargin + row * cell + 1) & 0xFFFFFF) == 0x0000FF;
    }

    /**
     * Sums the absolute differences of the three 8-bit channels below alpha, giving 0 to 765. Two
     * colours that differ by 16 in one channel only are 16 apart.
     */
    private static int distance(int a, int b) {
        int d = 0;
        for (int shift = 0; shift < 24; shift += 8) {
            d += Math.abs((a >> shift & 0xFF) - (b >> shift & 0xFF));
        }
        return d;
    }

    private String shown() {
        StringBuilder s = new StringBuilder();
        for (int row = 0; row < 8; row++) {
            for (int col = 0; col < 8; col++) {
                // Unplayable squares become spaces, so each row is nine characters with its
                // newline. Row r spans characters 9r to 9r+8, which is why substring(27, 36) is
                // row 3 and substring(36, 45) is row 4.
                s.append((row + col) % 2 == 1 ? at(row, col) : ' ');
            }
            s.append('\n');
        }
        return s.toString();
    }

    private int count(char piece) {
        String shown = shown();
        // Counts by how much the string shrinks once every copy of the letter is removed. Twelve
        // 'w' shrink it by 12.
        return shown.length() - shown.replace(String.valueOf(piece), "").length();
    }

    private String dialogMessage() {
        // The latest dialog of the test, or null if none has appeared yet; the draw test relies on
        // that null.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Arguments come in triples of row, column and Square, so board(4, 5, Square.BROWN) puts a
     * brown man on (4,5). A count that is not a multiple of three throws.
     */
    private Square[][] board(Object... pieces) {
        Square[][] board = gbm.createEmptyBoard();
        for (int i = 0; i < pieces.length; i += 3) {
            board[(Integer) pieces[i]][(Integer) pieces[i + 1]] = (Square) pieces[i + 2];
        }
        return board;
    }

    @Test
    public void tappedCounterShowsItsTargetsAndTheAiReplies() {
        // Brown starts and the user plays brown at level 3, so the front brown men on row 5 are
        // movable and those behind them are not.
        start(null, true, true, 3, false);
        String before = shown();
        assertTrue(movable(5, 2));
        assertFalse(movable(6, 1));
        tapSquare(5, 2);
        assertEquals('+', at(4, 1));
        assertEquals('+', at(4, 3));
        tapSquare(4, 3);
        assertEquals('b', at(4, 3));
        assertEquals('.', at(5, 2));
        // No capture was possible, so all twelve white men remain.
        assertEquals(12, count('w'));
        // white has answered with one step out of its first rows
        assertNotEquals(before.substring(0, 27), shown().substring(0, 27));
        // Removing empty marks and spaces from row 3 leaves exactly the one white man that stepped
        // there.
        assertEquals(1, shown().substring(27, 36).replace(".", "").trim().length());
    }

    @Test
    public void theAiMovesFirstWhenItOwnsTheStartingSideAtEachLevel() {
        // At each level the user plays white while brown starts, so the AI opens. Brown keeps
        // twelve men, exactly one lands on row 4, and then some white man on row 2 is marked
        // movable for the user.
        for (int level = 1; level <= 6; level++) {
            start(null, true, false, level, false);
            assertEquals(12, count('b'));
            assertEquals("level " + level, 1, shown().substring(36, 45).replace(".", "").trim().length());
            assertTrue(movable(2, 1) || movable(2, 3) || movable(2, 5) || movable(2, 7));
        }
    }

    @Test
    public void aDoubleJumpTakesBothPiecesCrownsAndWins() {
        // Brown on (4,5) takes (3,4) landing on (2,3), then takes (1,2) landing on (0,1), where it
        // is crowned. White is left with nothing, so brown wins.
        start(board(4, 5, Square.BROWN, 3, 4, Square.WHITE, 1, 2, Square.WHITE), true, true, 4, false);
        tapSquare(4, 5);
        assertEquals('+', at(0, 1));
        tapSquare(0, 1);
        assertEquals('B', at(0, 1));
        // The crowned piece shows as 'B', not 'b', so a sum of zero means no man of either colour
        // is left.
        assertEquals(0, count('w') + count('b'));
        assertEquals("Congratulations. You win", dialogMessage());
    }

    @Test
    public void losingTheLastPieceToTheAiLoses() {
        // Brown's only move is (5,0) to (4,1). White on (3,2) then jumps it, landing back on
        // (5,0), and brown has no pieces left.
        start(board(5, 0, Square.BROWN, 3, 2, Square.WHITE), true, true, 2, false);
        tapSquare(5, 0);
        tapSquare(4, 1);
        assertEquals('w', at(5, 0));
        assertEquals(0, count('b'));
        assertEquals("You lose. Bad luck", dialogMessage());
    }

    @Test
    public void twoPlayerTurnsAlternateAndTheDialogNamesTheWinner() {
        // Both sides are tapped by hand. Brown steps (5,2) to (4,3), which lets white's (3,4) jump
        // it and land on (5,2).
        start(board(5, 2, Square.BROWN, 3, 4, Square.WHITE), true, false, 3, true);
        assertTrue(movable(5, 2));
        // White's man is not marked while it is brown's turn.
        assertFalse(movable(3, 4));
        tapSquare(5, 2);
        tapSquare(4, 3);
        assertTrue(movable(3, 4));
        tapSquare(3, 4);
        tapSquare(5, 2);
        assertEquals('w', at(5, 2));
        assertEquals("White wins, sorry brown", dialogMessage());
    }

    @Test
    public void movesWithoutACapturePastTheLimitOfferADraw() {
        // Two kings each shuttle between two corner squares, so no capture can happen. The offer
        // must not appear in the first 40 moves and must appear after the 41st.
        start(board(7, 6, Square.BROWN_KING, 0, 1, Square.WHITE_KING), true, true, 3, true);
        int[][] squares = {{7, 6}, {6, 7}, {0, 1}, {1, 0}};
        for (int move = 0; move < 41; move++) {
            assertEquals(null, dialogMessage());
            // Even moves shuttle brown between (7,6) and (6,7), odd moves white between (0,1) and
            // (1,0), and (move / 2) % 2 flips the direction each round. Move 2 is brown from (6,7)
            // to (7,6); move 3 is white from (1,0) to (0,1).
            int[] from = squares[(move % 2) * 2 + (move / 2) % 2];
            int[] to = squares[(move % 2) * 2 + 1 - (move / 2) % 2];
            tapSquare(from[0], from[1]);
            tapSquare(to[0], to[1]);
        }
        assertEquals("Would you like to end the game as a draw and play again?", dialogMessage());
    }

    @Test
    public void iconBarHintsUndoesRestartsAndGoesHome() {
        // Beginner level, with the user playing brown and moving first.
        start(null, true, true, 1, false);
        String initial = shown();
        tapIcon(1);
        // The hint marks exactly one target square.
        assertEquals(1, count('h'));
        tapSquare(5, 2);
        tapSquare(4, 3);
        assertNotEquals(initial, shown());
        // The picture returns to the start, so undo takes back both the user's step and the AI's
        // reply.
        tapIcon(2);
        assertEquals(initial, shown());
        tapSquare(5, 6);
        tapSquare(4, 7);
        // Restarting after a second step and reply also gives back the opening position.
        tapIcon(3);
        assertEquals(initial, shown());
        // restart while the moved piece is still sliding: the old move leaves no trace
        tapSquare(5, 2);
        // The tap is sent directly and only one frame is drawn, instead of calling tap, so settle
        // can't let the slide finish before restart.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5 + 3 * cell + cell / 2f, yMargin + 4 * cell + cell / 2f, 0));
        view.draw(new Canvas(frame));
        tapIcon(3);
        assertEquals(initial, shown());
        // Home is checked only by the game screen finishing.
        tapIcon(0);
        assertTrue(game.isFinishing());
    }

    @Test
    public void twoPlayerHintAndUndoFollowTheSideToMove() {
        // Two-player mode with brown first, so undo at the very start must change nothing.
        start(null, true, true, 3, true);
        String initial = shown();
        tapIcon(2);
        // After that undo brown's men are still marked and white's are not.
        assertTrue(movable(5, 2));
        assertFalse(movable(2, 3));
        tapSquare(5, 2);
        tapSquare(4, 3);
        // White is now to move, so the hint is white's.
        tapIcon(1);
        // white's suggested step lands on row 3
        assertEquals(1, count('h'));
        assertTrue(shown().substring(27, 36).contains("h"));
        // Only brown's one step was made, so undo returns to the start with brown to move again.
        tapIcon(2);
        assertEquals(initial, shown());
        assertTrue(movable(5, 2));
    }
}
