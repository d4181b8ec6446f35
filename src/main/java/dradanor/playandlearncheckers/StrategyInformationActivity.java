/*
 * Walks through the entries of one strategy lesson, then starts a practice game from that lesson's
 * position. onCreate picks an EndgameStrategies or GeneralStrategies store from the "store" extra,
 * loads the set chosen by "sequenceNumber" and shows entry 0. clickNext and finish(View) move a
 * shared index forward and back over the set's entries. Stepping past the last entry launches
 * PlayGameActivity, and stepping back from the first closes the screen.
 */
package dradanor.playandlearncheckers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import dradanor.playandlearncheckers.LearnInformation.EndgameStrategies;
import dradanor.playandlearncheckers.LearnInformation.GeneralStrategies;
import dradanor.playandlearncheckers.LearnInformation.Information;
import dradanor.playandlearncheckers.LearnInformation.InformationSet;
import dradanor.playandlearncheckers.LearnInformation.StrategiesStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

public class StrategyInformationActivity extends Activity {

    private InformationSet infoSet;
    private Button nextButton;

    /**
     * Index of the entry on screen within the one set, unlike BasicRulesInfoActivity, which steps
     * between sets; starts at 0 to match the entry shown by onCreate.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_learn_information);

        StrategiesStore store = null;
        Bundle b = getIntent().getExtras();
        String storeName = b.getString("store");
        // Only the names "two kings" and "general" are recognised; the menu activities pass one of
        // these two.
        if (storeName.equals("two kings")) {
            store = new EndgameStrategies(getApplicationContext());
        } else if (storeName.equals("general")) {
            store = new GeneralStrategies(getApplicationContext());
        }

        int sequenceNumber = b.getInt("sequenceNumber");

        infoSet = store.getData(sequenceNumber);

        Information info = infoSet.getEntry(0);

        nextButton = (Button) findViewById(R.id.next_button);
        // A set with one entry goes straight to the practice game on the first click, so the
        // button is labelled for that from the start.
        if (infoSet.getSize() == 1) {
            nextButton.setText(R.string.try_it);
        } else {
            nextButton.setText(R.string.next);
        }

        //load information
        TextView informationPanel = (TextView) findViewById(R.id.infomationPanel);
        informationPanel.setText(info.getText());
        TextView titlePanel = (TextView) findViewById(R.id.titlePanel);
        titlePanel.setText(info.getTitle());

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;

        //load image
        ImageView infoImage = (ImageView) findViewById(R.id.infoImage);
        // As in OpeningMoveInfoActivity, half the screen height rounded down to a multiple of 5,
        // used for both sides; this minimum stays on the view for later entries.
        infoImage.setMinimumWidth((height/10) * 5);
        infoImage.setMinimumHeight((height/10) * 5);
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(infoImage);
        Glide.with(this).load(info.getImage()).into(imageViewTarget);
    }

    /**
     * Show the previous information entry, or return to the previous activity
     * when the first entry is shown
     * @param view the current view
     */
    public void finish(View view) {
        // Back navigation within the set: from index 0 the decrement reaches -1 and the activity
        // closes. The title set in onCreate is kept for every entry, so only the text and image
        // are replaced here.
        index--;
        if (index == -1) {
            finish();
        } else {
            // Any entry reached by going back has at least one entry after it, so the label
            // returns to "next".
            nextButton.setText(R.string.next);
            Information info = infoSet.getEntry(index);
            TextView informationPanel = (TextView) findViewById(R.id.infomationPanel);
            informationPanel.setText(info.getText());
            ImageView infoImage = (ImageView) findViewById(R.id.infoImage);
            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(infoImage);
            Glide.with(this).load(info.getImage()).into(imageViewTarget);
        }
    }

    /** load next information, or start a game after the last entry
     *
     * @param view the current view
     */
    public void clickNext(View view) {
        index++;
        // Example with 3 entries: clicks move the index to 1, then to 2, which is size - 1 and
        // switches the label to "try it"; the third click reaches 3 and starts the game.
        if (index == infoSet.getSize()) {
            Intent intent = new Intent(this, PlayGameActivity.class);
            intent.putExtra("board", infoSet.getBoard());
            // The practice game always runs at difficulty 5. No twoPlayer or brownStart extras are
            // sent, so PlayGameActivity uses false and true.
            intent.putExtra("difficultyLevel", 5);
            intent.putExtra("playAsBrown", infoSet.playAsBrown());
            startActivity(intent);
            finish();
        } else {
            if (index == infoSet.getSize() - 1) {
                nextButton.setText(R.string.try_it);
            }
            Information info = infoSet.getEntry(index);
            TextView informationPanel =  (TextView) findViewById(R.id.infomationPanel);
            informationPanel.setText(info.getText());
            ImageView infoImage = (ImageView) findViewById(R.id.infoImage);
            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(infoImage);
            Glide.with(this).load(info.getImage()).into(imageViewTarget);
        }
    }
}
