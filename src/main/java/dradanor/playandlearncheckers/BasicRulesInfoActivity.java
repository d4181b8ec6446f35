/*
 * Shows basic rules pages from a BasicRules store, starting at the set index given in the
 * "sequenceNumber" extra. onCreate fills the title, text and image views from entry 0 of that set.
 * clickNext then steps through the following sets and closes the activity after the last one.
 */
package dradanor.playandlearncheckers;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import dradanor.playandlearncheckers.LearnInformation.BasicRules;
import dradanor.playandlearncheckers.LearnInformation.Information;
import dradanor.playandlearncheckers.LearnInformation.InformationSet;
import dradanor.playandlearncheckers.LearnInformation.StrategiesStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

public class BasicRulesInfoActivity extends Activity {

    private TextView informationPanel;
    private TextView titlePanel;
    /**
     * Index of the set on screen; it steps through sets, and only entry 0 of each set is ever
     * displayed.
     */
    private int index;
    private StrategiesStore store;
    private InformationSet infoSet;
    private Button nextButton;
    /**
     * Number of sets in the store, kept so clickNext can tell when the index has run past the end.
     */
    private int size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_learn_information);

        Bundle b = getIntent().getExtras();

        store = new BasicRules(getApplicationContext());
        // Bundle.getInt returns 0 when the key is absent, so a missing extra opens the first set.
        index = b.getInt("sequenceNumber");
        infoSet = store.getData(index);
        size = store.getSize();

        Information info = infoSet.getEntry(0);

        nextButton = (Button) findViewById(R.id.next_button);
        // The label always starts as "next", even when the starting set is the last one; in that
        // case the first click closes the activity.
        nextButton.setText(R.string.next);

        titlePanel = (TextView) findViewById(R.id.titlePanel);
        titlePanel.setText(info.getTitle());

        //load information
        informationPanel = (TextView) findViewById(R.id.infomationPanel);
        informationPanel.setText(info.getText());

        //load image
        ImageView infoImage = (ImageView) findViewById(R.id.infoImage);
        infoImage.setMinimumHeight(500);
        infoImage.setMinimumWidth(500);
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(infoImage);
        Glide.with(this).load(info.getImage()).into(imageViewTarget);
    }

    /**
     * Return to previous activity
     * @param view the current view
     */
    public void finish(View view){
        // Calls the no-argument Activity.finish(); the View parameter only gives this overload the
        // signature a layout click handler needs.
        finish();
    }

    /**
     * Continue to the next set of basic rules information
     * @param view the current view
     */
    public void clickNext(View view) {
        index++;
        // Example with a size of 6: from index 4 the increment gives 5, which equals size - 1, so
        // the label becomes "done" and set 5 loads; the next click gives 6, which equals size, so
        // the activity closes.
        if (index == size) {
            finish();
        } else {
            if (index == size - 1) {
                nextButton.setText(R.string.done);
            }
            infoSet = store.getData(index);
            Information info = infoSet.getEntry(0);
            informationPanel.setText(info.getText());
            titlePanel.setText(info.getTitle());
            ImageView infoImage = (ImageView) findViewById(R.id.infoImage);
            infoImage.setMinimumHeight(500);
            infoImage.setMinimumWidth(500);
            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(infoImage);
            Glide.with(this).load(info.getImage()).into(imageViewTarget);
        }

    }
}
