/*
 * Builds a fixed, ordered list of six single-page rule entries and exposes them by index through
 * the StrategiesStore methods. Each entry pairs a title with text looked up through the Android
 * Context and a drawable. The list is filled once in the constructor, so its order is the order
 * the entries are read in.
 */
package dradanor.playandlearncheckers.LearnInformation;

import android.content.Context;

import dradanor.playandlearncheckers.R;

import java.util.ArrayList;

public class BasicRules implements StrategiesStore {

    private Context context;
    private ArrayList<InformationSet> basicRules;

    public BasicRules(Context context){
        this.context = context;

        basicRules = new ArrayList<>();

        populateBasicRulesList();
    }

    private void populateBasicRulesList(){
        // These entries carry no board, so InformationSet leaves the board null and playAsBrown
        // false.
        basicRules.add(new InformationSet(new Information(
                "BASICS", context.getString(R.string.basics_text), R.drawable.initial_state)));
        basicRules.add(new InformationSet(new Information(
                "MOVING", context.getString(R.string.moving_text), R.drawable.moving_info2)));
        basicRules.add(new InformationSet(new Information(
                "KINGS", context.getString(R.string.kings_text), R.drawable.kings_info3)));
        basicRules.add(new InformationSet(new Information(
                "JUMPING 1", context.getString(R.string.jumping_text1), R.drawable.jump_info1)));
        basicRules.add(new InformationSet(new Information(
                "JUMPING 2", context.getString(R.string.jumping_text2), R.drawable.jump_info2)));
        basicRules.add(new InformationSet(new Information(
                "WINNING", context.getString(R.string.winning_text), R.drawable.winning)));
    }


    /**
     * Throws IndexOutOfBoundsException unless pos is in 0 to getSize()-1, which is 0 to 5 here.
     */
    public InformationSet getData(int pos) {
        return basicRules.get(pos);
    }

    public int getSize() {
        return basicRules.size();
    }
}
