/*
 * Presents one opening from an OpeningMoves store, chosen by the "sequenceNumber" extra, and can
 * then hand that opening on to the game setup screen. onCreate shows entry 0 of the chosen set,
 * with the image sized from the screen height. clickNext forwards the set's board and colour flag
 * to SelectGameRulesActivity.
 */
package dradanor.playandlearncheckers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dradanor.playandlearncheckers.LearnInformation.Information;
import dradanor.playandlearncheckers.LearnInformation.InformationSet;
import dradanor.playandlearncheckers.LearnInformation.OpeningMoves;
import dradanor.playandlearncheckers.LearnInformation.StrategiesStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

public class OpeningMoveInfoActivity extends Activity {

    /**
     * Kept as a field because clickNext reads its board and colour flag after onCreate has
     * finished.
     */
    private InformationSet infoSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_learn_information);

        Bundle b = getIntent().getExtras();

        StrategiesStore store = new OpeningMoves(getApplicationContext());
        int index = b.getInt("sequenceNumber");
        infoSet = store.getData(index);

        Information info = infoSet.getEntry(0);

        //load information
        TextView informationPanel = (TextView) findViewById(R.id.infomationPanel);
        informationPanel.setText(info.getText());
        TextView titlePanel = (TextView) findViewById(R.id.titlePanel);
        titlePanel.setText(info.getTitle());

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Only the height is read; it sizes the image in both directions, so the image box is
        // square.
        int height = displayMetrics.heightPixels;

        //load image
        ImageView infoImage = (ImageView) findViewById(R.id.infoImage);
        // Integer division truncates before the multiply: for a height of 1925 pixels this gives
        // 192 * 5 = 960, about half the screen height.
        infoImage.setMinimumWidth((height/10) * 5);
        infoImage.setMinimumHeight((height/10) * 5);
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(infoImage);
        Glide.with(this).load(info.getImage()).into(imageViewTarget);
    }

    /**
     * Return to previous activity
     * @param view the current view
     */
    public void finish(View view){
        finish();
    }

    /**
     * Start activity to click to a game with a specific opening
     * @param view the current view
     */
    public void clickNext(View view) {
        Intent intent = new Intent(this, SelectGameRulesActivity.class);
        // The set's playAsBrown() value is sent under the key "brownStart", which
        // SelectGameRulesActivity reads and passes on to the game.
        intent.putExtra("board", infoSet.getBoard());
        intent.putExtra("brownStart", infoSet.playAsBrown());
        startActivity(intent);
        // Closing this screen after starting the next one means Back from game setup returns to
        // the openings list rather than to this explanation.
        finish();
    }
}
