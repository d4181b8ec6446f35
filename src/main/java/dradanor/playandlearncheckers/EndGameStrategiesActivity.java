package dradanor.playandlearncheckers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Menu of end game tutorials, all taken from the endgame store.
 */
public class EndGameStrategiesActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_game_strategies);
    }

    /**
     * Return to previous activity
     * @param v the current view
     */
    public void finish(View v) {
        finish();
    }

    /**
     * Start two kings vs one tutorial
     * @param view the current view
     */
    public void clickTwoKingsVsOne(View view) {
        Intent intent = new Intent(this, StrategyInformationActivity.class);
        // "two kings" must match exactly the string StrategyInformationActivity compares against
        // to choose EndgameStrategies. The sequence number picks the tutorial within that store.
        intent.putExtra("store", "two kings");
        intent.putExtra("sequenceNumber", 0);
        startActivity(intent);
    }

    /**
     * Start splitting the kings tutorial
     * @param view the current view
     */
    public void clickSplittingKings(View view) {
        Intent intent = new Intent(this, StrategyInformationActivity.class);
        intent.putExtra("store", "two kings");
        intent.putExtra("sequenceNumber", 1);
        startActivity(intent);
    }

    /**
     * Start trapping the kings tutorial
     * @param view the current view
     */
    public void clickTrappingKings(View view) {
        Intent intent = new Intent(this, StrategyInformationActivity.class);
        intent.putExtra("store", "two kings");
        intent.putExtra("sequenceNumber", 2);
        startActivity(intent);
    }

    /**
     * Start play for the draw tutorial
     * @param view the current view
     */
    public void clickPlayingForTheDraw(View view) {
        Intent intent = new Intent(this, StrategyInformationActivity.class);
        intent.putExtra("store", "two kings");
        // Positions 0 to 3 must follow the order of the entries in the endgame store.
        intent.putExtra("sequenceNumber", 3);
        startActivity(intent);
    }
}
