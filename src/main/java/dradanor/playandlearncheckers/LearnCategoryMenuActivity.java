package dradanor.playandlearncheckers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Top menu of the learning section. Each button opens one category menu, and no extras are passed.
 */
public class LearnCategoryMenuActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_category_menu);
    }

    /**
     * Return to the previous activity
     * @param v the current view
     */
    public void finish(View v) {
        // Closes this menu. The View parameter lets a layout click handler call it.
        finish();
    }

    /**
     * Start activity for opening moves category
     * @param v current view
     */
    public void clickOpeningMoves(View v) {
        Intent intent = new Intent(this, OpeningMovesActivity.class);
        startActivity(intent);
    }

    /**
     * Start activity for general strategies category
     * @param view the current view
     */
    public void clickGeneralStrategies(View view) {
        Intent intent = new Intent(this, GeneralStrategiesActivity.class);
        startActivity(intent);
    }

    /**
     * Start activity for end game strategies category
     * @param view the current view
     */
    public void clickEndGame(View view) {
        Intent intent = new Intent(this, EndGameStrategiesActivity.class);
        startActivity(intent);
    }
}
