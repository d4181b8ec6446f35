package dradanor.playandlearncheckers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Menu of openings. Each button opens OpeningMoveInfoActivity at a fixed index in the OpeningMoves
 * store.
 */
public class OpeningMovesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opening_moves);
    }

    /**
     * Return to the previous activity
     * @param v the current view
     */
    public void finish(View v) {
        finish();
    }

    /**
     * Start activity for the numbered board move notation explanation
     * @param v the current view
     */
    public void clickNumberedBoardMoveNotation(View v) {
        Intent intent = new Intent(this, OpeningMoveInfoActivity.class);
        // Indices 0 to 4 must follow the entry order of the OpeningMoves store. A wrong index
        // shows another entry and its board.
        intent.putExtra("sequenceNumber", 0);
        startActivity(intent);
    }

    /**
     * Start activity for the Will O Wisp explanation
     * @param v the current view
     */
    public void clickWillOWisp(View v) {
        Intent intent = new Intent(this, OpeningMoveInfoActivity.class);
        intent.putExtra("sequenceNumber", 1);
        startActivity(intent);
    }

    /**
     * Start activity for the Dyke explanation
     * @param v the current view
     */
    public void clickDyke(View v) {
        Intent intent = new Intent(this, OpeningMoveInfoActivity.class);
        intent.putExtra("sequenceNumber", 2);
        startActivity(intent);
    }

    /**
     * Start activity for the Defiance explanation
     * @param v the current view
     */
    public void clickDefiance(View v) {
        Intent intent = new Intent(this, OpeningMoveInfoActivity.class);
        intent.putExtra("sequenceNumber", 3);
        startActivity(intent);
    }

    /**
     * Start activity for the Cross explanation
     * @param v the current view
     */
    public void clickCross(View v) {
        Intent intent = new Intent(this, OpeningMoveInfoActivity.class);
        intent.putExtra("sequenceNumber", 4);
        startActivity(intent);
    }


}
