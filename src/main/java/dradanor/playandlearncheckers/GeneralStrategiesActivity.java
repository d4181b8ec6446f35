package dradanor.playandlearncheckers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Menu of general strategy tutorials. Each one is shown by StrategyInformationActivity.
 */
public class GeneralStrategiesActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_strategies);
    }

    /**
     * Return to previous activity
     * @param v the current view
     */
    public void finish(View v) {
        // The View parameter lets a layout click handler close this screen.
        finish();
    }

    /**
     * Start controlling the middle tutorial
     * @param v the current view
     */
    public void clickControllingTheMiddle(View v) {
        Intent intent = new Intent(this, StrategyInformationActivity.class);
        // Positions 0 to 5 follow the button order and must match the order of the entries in the
        // general store.
        intent.putExtra("sequenceNumber", 0);
        // "general" must match exactly the value StrategyInformationActivity compares. Any other
        // string selects no store there.
        intent.putExtra("store", "general");
        startActivity(intent);
    }

    /**
     * Start maintaining the back row tutorial
     * @param v the current view
     */
    public void clickMaintainingTheBackrow(View v) {
        Intent intent = new Intent(this, StrategyInformationActivity.class);
        intent.putExtra("sequenceNumber", 1);
        intent.putExtra("store", "general");
        startActivity(intent);
    }

    /**
     * Start backing up each man tutorial
     * @param v the current view
     */
    public void clickBackupEachMan(View v) {
        Intent intent = new Intent(this, StrategyInformationActivity.class);
        intent.putExtra("sequenceNumber", 2);
        intent.putExtra("store", "general");
        startActivity(intent);
    }

    /**
     * Start making sacrifices tutorial
     * @param v the current view
     */
    public void clickMakingSacrafices(View v) {
        Intent intent = new Intent(this, StrategyInformationActivity.class);
        intent.putExtra("sequenceNumber", 3);
        intent.putExtra("store", "general");
        startActivity(intent);
    }

    /**
     * Start trading off tutorial
     * @param v the current view
     */
    public void clickTradingOff(View v) {
        Intent intent = new Intent(this, StrategyInformationActivity.class);
        intent.putExtra("sequenceNumber", 4);
        intent.putExtra("store", "general");
        startActivity(intent);
    }

    /**
     * Start trapping pieces tutorial
     * @param v the current view
     */
    public void clickTrappingPieces(View v) {
        Intent intent = new Intent(this, StrategyInformationActivity.class);
        intent.putExtra("sequenceNumber", 5);
        intent.putExtra("store", "general");
        startActivity(intent);
    }

}
