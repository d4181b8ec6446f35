/*
 * Checks that the manifest's launcher is MainActivity and that each of its three menu buttons
 * starts the expected screen. Buttons and expected screens are parallel lists matched by index.
 * Each started intent is also used to build its screen, so a screen that can't start from its
 * intent fails the test.
 */
package dradanor.playandlearncheckers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachMenuButtonStartsItsScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // Read from the manifest, so this also fails if another activity is made the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        int[] buttons = {R.id.clickPlay, R.id.clickLearn, R.id.clickRules};
        List<Class<? extends Activity>> screens = Arrays.asList(SelectGameRulesActivity.class, LearnCategoryMenuActivity.class, BasicRulesActivity.class);
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity also removes the intent, so each pass of the loop reads only
            // the one its own click started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), started.getComponent().getClassName());
            // Each screen opens with what it is given
            Robolectric.buildActivity(screens.get(i), started).setup();
        }
    }
}
