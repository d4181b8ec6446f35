/*
 * Shows the main menu layout and sends each of its three buttons to its own screen. Play leads to
 * choosing game rules, learn to the lesson categories, and rules to the basic rules.
 */
package dradanor.playandlearncheckers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The main menu, opened from the launcher. Each button opens one part of the app.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * Start activity to choose the rules of a new game
     * @param v the current view
     */
    public void clickPlay(View v) {
        // The View argument goes unused. The public void (View) signature is the one Android needs
        // for a method named as a click handler in a layout.
        Intent intent = new Intent(this, SelectGameRulesActivity.class);
        startActivity(intent);
    }

    /**
     * Start activity for the learning categories
     * @param v the current view
     */
    public void clickLearn(View v) {
        Intent intent = new Intent(this, LearnCategoryMenuActivity.class);
        startActivity(intent);
    }

    /**
     * Start activity for the basic rules
     * @param v the current view
     */
    public void clickRules(View v) {
        Intent intent = new Intent(this, BasicRulesActivity.class);
        startActivity(intent);
    }
}
