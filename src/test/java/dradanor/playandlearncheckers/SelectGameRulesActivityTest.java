/*
 * Drives the rules screen under Robolectric and checks the Intent each play button sends to
 * PlayGameActivity. One activity instance is reused, so the switch and radio choices made first
 * carry into the two-player click, and each getNextStartedActivity call returns the Intent from
 * the latest click. The home button must then finish the screen.
 */
package dradanor.playandlearncheckers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectGameRulesActivityTest {

    @Test
    public void chosenModeColourAndDifficultyReachTheGame() {
        SelectGameRulesActivity activity = Robolectric.buildActivity(SelectGameRulesActivity.class).setup().get();
        RadioGroup difficulty = activity.findViewById(R.id.selectDifficultyRadioGroup);
        // A difficulty must already be selected on launch; -1 means no button is checked.
        assertNotEquals(-1, difficulty.getCheckedRadioButtonId());

        ((Switch) activity.findViewById(R.id.playerSwitch)).setChecked(false);
        difficulty.check(R.id.masterRadioButton);
        activity.findViewById(R.id.playGameSinglePlayer).performClick();
        Intent single = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayGameActivity.class.getName(), single.getComponent().getClassName());
        // Each getter's default is the opposite of the expected value, so a missing extra fails
        // the assertion.
        assertEquals(false, single.getBooleanExtra("playAsBrown", true));
        assertEquals(6, single.getIntExtra("difficultyLevel", 0));
        assertEquals(false, single.getBooleanExtra("twoPlayer", true));
        assertEquals(true, single.getBooleanExtra("brownStart", false));

        difficulty.check(R.id.beginnerRadioButton);
        activity.findViewById(R.id.playGameTwoPlayer).performClick();
        Intent two = shadowOf(activity).getNextStartedActivity();
        // The switch is still off here, yet two-player mode is expected to send playAsBrown as
        // true.
        assertEquals(true, two.getBooleanExtra("playAsBrown", false));
        assertEquals(1, two.getIntExtra("difficultyLevel", 0));
        assertEquals(true, two.getBooleanExtra("twoPlayer", false));

        activity.findViewById(R.id.home).performClick();
        assertTrue(activity.isFinishing());
    }
}
