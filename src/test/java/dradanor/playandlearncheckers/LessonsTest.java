/*
 * Walks each learning menu as a user would. Each step clicks a button, checks that the started
 * intent targets the expected screen, builds that screen from the intent, and compares its title,
 * text resource and image. The field opened always holds the screen built last, so text and
 * assertPage read from it and only make sense after an open. The tests also follow Next, Back and
 * Try it, check the extras for board, side and difficulty in the game intents they start, and
 * build PlayGameActivity from those intents. If a game can't start from what it is given, that
 * build fails the test.
 */
package dradanor.playandlearncheckers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import dradanor.playandlearncheckers.Minimax.GeneralBoardMethods;
import dradanor.playandlearncheckers.Minimax.Square;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each learning screen from its menu: the lesson's title, text and image, and where Next leads.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

    /**
     * Set by open and replaced on every open. text and assertImageShown read from it.
     */
    private Activity opened;

    /** Clicks a button of a screen and opens the screen that it starts. */
    private Intent click(Activity screen, int button) {
        screen.findViewById(button).performClick();
        // Returns the next started intent and removes it from the queue, so each click sees only
        // its own. If the click started nothing the result is null, and the caller then fails on
        // getComponent.
        return shadowOf(screen).getNextStartedActivity();
    }

    private Activity open(Activity menu, int button, Class<? extends Activity> expected) throws Exception {
        Intent intent = click(menu, button);
        // Fails at once when a button starts the wrong screen, before any page is built.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        opened = Robolectric.buildActivity(expected, intent).setup().get();
        return opened;
    }

    private String text(int id) {
        return ((TextView) opened.findViewById(id)).getText().toString();
    }

    /** Glide loads the lesson's image on its own threads: wait for it to show. */
    private void assertImageShown() throws Exception {
        ImageView image = opened.findViewById(R.id.infoImage);
        // Polls up to 200 times, running the main looper and sleeping 10 ms on each pass, so it
        // waits about two seconds at most.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(image.getDrawable());
    }

    private void assertPage(String title, int text) throws Exception {
        assertEquals(title, text(R.id.titlePanel));
        // The expected text is looked up from its resource, so a wrong string shown on the page
        // still fails the check.
        assertEquals(opened.getString(text), text(R.id.infomationPanel));
        assertImageShown();
    }

    @Test
    public void learnMenuOpensEachCategoryAndBackCloses() throws Exception {
        Activity menu = Robolectric.buildActivity(LearnCategoryMenuActivity.class).setup().get();
        // Each category button opens its own menu screen, and the finish button then closes the
        // category menu itself.
        open(menu, R.id.clickOpeningMoves, OpeningMovesActivity.class);
        open(menu, R.id.clickGeneralStrategies, GeneralStrategiesActivity.class);
        open(menu, R.id.clickEndGame, EndGameStrategiesActivity.class);
        menu.findViewById(R.id.finish).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void basicRulesShowEachTopicAndNextStepsToDone() throws Exception {
        Activity menu = Robolectric.buildActivity(BasicRulesActivity.class).setup().get();
        // The three arrays run in parallel: index i pairs a button with the title and text
        // resource its page must show.
        int[] buttons = {R.id.clickBasics, R.id.clickMoving, R.id.clickKings, R.id.clickJumping1, R.id.clickJumping2, R.id.clickWinning};
        String[] titles = {"BASICS", "MOVING", "KINGS", "JUMPING 1", "JUMPING 2", "WINNING"};
        int[] texts = {R.string.basics_text, R.string.moving_text, R.string.kings_text, R.string.jumping_text1,
                R.string.jumping_text2, R.string.winning_text};
        for (int i = 0; i < buttons.length; i++) {
            open(menu, buttons[i], BasicRulesInfoActivity.class);
            assertPage(titles[i], texts[i]);
        }
        // From Jumping 1, Next moves through the later topics in menu order within the same
        // activity, since opened is not rebuilt between clicks.
        open(menu, R.id.clickJumping1, BasicRulesInfoActivity.class);
        Button next = opened.findViewById(R.id.next_button);
        assertEquals("Next", next.getText().toString());
        next.performClick();
        assertPage("JUMPING 2", R.string.jumping_text2);
        next.performClick();
        assertPage("WINNING", R.string.winning_text);
        // On the last page the label turns to Done, and only a click on Done finishes the screen.
        assertEquals("Done", next.getText().toString());
        assertFalse(opened.isFinishing());
        next.performClick();
        assertTrue(opened.isFinishing());
    }

    @Test
    public void openingsLeadToAGameFromTheirBoardAndSide() throws Exception {
        Activity menu = Robolectric.buildActivity(OpeningMovesActivity.class).setup().get();
        // Parallel arrays again, one entry per opening in menu order.
        int[] buttons = {R.id.clickNumberedBoardMoveNotation, R.id.clickWillOWisp, R.id.clickDyke, R.id.clickDefiance, R.id.clickCross};
        String[] titles = {"NUMBERED BOARD + MOVE NOTATION", "WILL-O-THE-WISP", "DYKE", "DEFIANCE", "CROSS"};
        int[] texts = {R.string.numbered_board_and_move_notation_text, R.string.will_o_the_wisp_opening_text,
                R.string.dyke_opening_text, R.string.defiance_opening_text, R.string.cross_opening_text};
        for (int i = 0; i < buttons.length; i++) {
            open(menu, buttons[i], OpeningMoveInfoActivity.class);
            assertPage(titles[i], texts[i]);
        }
        // the will-o-the-wisp board: brown has moved twice and white once, so white moves next
        Activity lesson = open(menu, R.id.clickWillOWisp, OpeningMoveInfoActivity.class);
        // Next on an opening opens the rules screen and finishes the lesson, so Back from the
        // rules does not return to it.
        Activity rules = open(lesson, R.id.next_button, SelectGameRulesActivity.class);
        assertTrue(lesson.isFinishing());
        Intent play = click(rules, R.id.playGameSinglePlayer);
        // The opening's board travels from the lesson to the rules screen to the game intent.
        // These three squares hold pieces the opening has moved off their starting rows.
        Square[][] board = (Square[][]) play.getSerializableExtra("board");
        assertEquals(Square.BROWN, board[4][3]);
        assertEquals(Square.WHITE, board[3][2]);
        assertEquals(Square.BROWN, board[4][7]);
        // The default of true means a missing extra would fail, so this proves brownStart is
        // present and false.
        assertFalse(play.getBooleanExtra("brownStart", true));
        // Building the game from this intent fails the test if the screen cannot start from the
        // opening's board.
        Robolectric.buildActivity(PlayGameActivity.class, play).setup();
    }

    @Test
    public void strategiesShowTheirLessonAndTryItStartsALevelFiveGame() throws Exception {
        Activity menu = Robolectric.buildActivity(GeneralStrategiesActivity.class).setup().get();
        int[] buttons = {R.id.clickControllingTheMiddle, R.id.clickMaintainingTheBackrow, R.id.clickBackupEachMan,
                R.id.clickMakingSacrafices, R.id.clickTradingOff, R.id.clickTrappingPieces};
        String[] titles = {"CONTROLLING THE CNTER", "MAINTAINING THE BACKROW", "BACK UP EACH MAN", "MAKING SACRAFICES",
                "TRADING OFF", "TRAPPING PIECES"};
        int[] texts = {R.string.control_the_centre_text, R.string.maintaining_the_backrow_text, R.string.backup_each_man_text,
                R.string.making_sacrifices_text, R.string.trading_off_text, R.string.trapping_pieces_text};
        for (int i = 0; i < buttons.length; i++) {
            Activity lesson = open(menu, buttons[i], StrategyInformationActivity.class);
            assertPage(titles[i], texts[i]);
            assertEquals("Try it", text(R.id.next_button));
            // Try it starts the game directly and skips the rules screen.
            Intent play = click(lesson, R.id.next_button);
            assertEquals(PlayGameActivity.class.getName(), play.getComponent().getClassName());
            // Both extras are read with defaults that can't pass by chance: 0 for the level, and
            // the opposite of the expected side.
            assertEquals(5, play.getIntExtra("difficultyLevel", 0));
            // Trapping pieces, at index 5, is the only lesson in which the user plays white.
            assertEquals(i != 5, play.getBooleanExtra("playAsBrown", i == 5));
            assertNotNull(play.getSerializableExtra("board"));
        }
    }

    @Test
    public void endgamesPageForwardAndBackThenTryIt() throws Exception {
        Activity menu = Robolectric.buildActivity(EndGameStrategiesActivity.class).setup().get();
        // Single-page endgames, so only their title, text and image are checked.
        open(menu, R.id.clickSplittingKings, StrategyInformationActivity.class);
        assertPage("SPLITTING KINGS", R.string.splitting_kings_text);
        open(menu, R.id.clickTrappingKings, StrategyInformationActivity.class);
        assertPage("TRAPPING KINGS", R.string.trapping_on_the_edge_text);
        open(menu, R.id.clickPlayingForTheDraw, StrategyInformationActivity.class);
        assertPage("PLAYING FOR A DRAW", R.string.playing_for_the_draw_text);

        // This lesson has three pages in one activity. Next and Back move between them, and the
        // label becomes Try it on the last.
        Activity lesson = open(menu, R.id.clickTwoKingsVsOne, StrategyInformationActivity.class);
        assertPage("2 KINGS VS 1 KING", R.string.two_kings_vs_one_part1);
        assertEquals("Next", text(R.id.next_button));
        lesson.findViewById(R.id.next_button).performClick();
        assertPage("2 KINGS VS 1 KING", R.string.two_kings_vs_one_part2);
        lesson.findViewById(R.id.back_button).performClick();
        assertPage("2 KINGS VS 1 KING", R.string.two_kings_vs_one_part1);
        lesson.findViewById(R.id.next_button).performClick();
        lesson.findViewById(R.id.next_button).performClick();
        assertPage("2 KINGS VS 1 KING", R.string.two_kings_vs_one_part3);
        assertEquals("Try it", text(R.id.next_button));
        Intent play = click(lesson, R.id.next_button);
        assertTrue(lesson.isFinishing());
        assertEquals(5, play.getIntExtra("difficultyLevel", 0));
        // The user takes white, the side with the two kings.
        assertFalse(play.getBooleanExtra("playAsBrown", true));
        // The expected board is built here on its own: two white kings against one brown king.
        // assertArrayEquals then compares it with the intent's board row by row and square by
        // square.
        Square[][] board = GeneralBoardMethods.getInstance().createEmptyBoard();
        board[5][4] = Square.WHITE_KING;
        board[4][3] = Square.WHITE_KING;
        board[2][3] = Square.BROWN_KING;
        assertArrayEquals(board, (Square[][]) play.getSerializableExtra("board"));
        Robolectric.buildActivity(PlayGameActivity.class, play).setup();

        // Back on the first page has no earlier page to show, so it closes the lesson.
        lesson = open(menu, R.id.clickTwoKingsVsOne, StrategyInformationActivity.class);
        lesson.findViewById(R.id.back_button).performClick();
        assertTrue(lesson.isFinishing());
    }
}
