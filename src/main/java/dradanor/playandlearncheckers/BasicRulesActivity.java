package dradanor.playandlearncheckers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Menu of basic rule topics. Each button opens BasicRulesInfoActivity at a fixed position in the
 * BasicRules store.
 */
public class BasicRulesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_rules);
    }

    /**
     * Return to previous activity
     * @param v the current view
     */
    public void finish(View v) {
        // Calls the framework finish(). The View parameter gives this overload the signature a
        // layout click handler needs.
        finish();
    }

    /**
     * Start activity for information on basic checkers concepts
     * @param v the current view
     */
    public void clickBasics(View v) {
        Intent intent = new Intent(this, BasicRulesInfoActivity.class);
        // "sequenceNumber" is the key BasicRulesInfoActivity reads. Positions 0 to 5 follow the
        // topic order in the store, and Next continues from there to the last topic.
        intent.putExtra("sequenceNumber", 0);
        startActivity(intent);
    }

    /**
     * Start activity for information on moving pieces
     * @param v the current view
     */
    public void clickMoving(View v) {
        Intent intent = new Intent(this, BasicRulesInfoActivity.class);
        intent.putExtra("sequenceNumber", 1);
        startActivity(intent);
    }

    /**
     * Start activity for information on becoming a king
     * @param v the current view
     */
    public void clickKings(View v) {
        Intent intent = new Intent(this, BasicRulesInfoActivity.class);
        intent.putExtra("sequenceNumber", 2);
        startActivity(intent);
    }

    /**
     * Start activity for information on jump decisions
     * @param v the current view
     */
    public void clickJumping1(View v) {
        Intent intent = new Intent(this, BasicRulesInfoActivity.class);
        intent.putExtra("sequenceNumber", 3);
        startActivity(intent);
    }

    /**
     * Start activity for more information on jump decisions
     * @param v the current view
     */
    public void clickJumping2(View v) {
        Intent intent = new Intent(this, BasicRulesInfoActivity.class);
        intent.putExtra("sequenceNumber", 4);
        startActivity(intent);
    }

    /**
     * Start activity for information on winning a game of checkers
     * @param v the current view
     */
    public void clickWinning(View v) {
        Intent intent = new Intent(this, BasicRulesInfoActivity.class);
        intent.putExtra("sequenceNumber", 5);
        startActivity(intent);
    }
}
