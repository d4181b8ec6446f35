/*
 * Lets the user set up a game before it starts. It takes an optional preset board and brownStart
 * flag from the extras and keeps them in fields. The two play buttons both call startGame, which
 * reads the colour switch and difficulty radio group and launches PlayGameActivity with all
 * settings.
 */
package dradanor.playandlearncheckers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Switch;

import dradanor.playandlearncheckers.Minimax.Square;

public class SelectGameRulesActivity extends Activity {

    /**
     * Null unless a preset position arrives; PlayGameActivity then creates the initial board.
     */
    private Square[][] board = null;
    private boolean brownStart = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getIntent().getExtras();
        // With no extras at all, getExtras() returns null and the first call throws; the catch
        // leaves board null and brownStart true.
        try {
            board = (Square[][]) b.getSerializable("board");
            brownStart = b.getBoolean("brownStart", true);
        } catch(NullPointerException e) {
            brownStart = true;
        }

        setContentView(R.layout.activity_select_game_rules);
    }

    /**
     * Start single player mode
     * @param v the current view
     */
    public void playGameSinglePlayer(View v) {
        startGame(false);
    }

    /**
     * Start two player mode
     * @param v the current view
     */
    public void playGameTwoPlayer(View v) {
        startGame(true);
    }

    private void startGame(boolean twoPlayer) {

        boolean playAsBrown;

        if (twoPlayer) {
            // In two player mode the colour switch is ignored and the user side is always brown.
            playAsBrown = true;
        } else {
            Switch playerSwitch = (Switch) findViewById(R.id.playerSwitch);
            playAsBrown = playerSwitch.isChecked();
        }

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.selectDifficultyRadioGroup);
        // getCheckedRadioButtonId returns -1 when no button is checked, which falls through to the
        // default case.
        int selectedDifficulty = radioGroup.getCheckedRadioButtonId();
        int difficultyLevel;
        switch (selectedDifficulty) {
            case R.id.beginnerRadioButton:
                difficultyLevel = 1;
                break;
            case R.id.easyRadioButton:
                difficultyLevel = 2;
                break;
            case R.id.mediumRadioButton:
                difficultyLevel = 3;
                break;
            case R.id.hardRadioButton:
                difficultyLevel = 4;
                break;
            case R.id.expertRadioButton:
                difficultyLevel = 5;
                break;
            case R.id.masterRadioButton:
                difficultyLevel = 6;
                break;
            default:
                difficultyLevel = -1;
        }

        Intent intent = new Intent(this, PlayGameActivity.class);
        intent.putExtra("playAsBrown", playAsBrown);
        intent.putExtra("difficultyLevel", difficultyLevel);
        intent.putExtra("board", board);
        intent.putExtra("brownStart", brownStart);
        intent.putExtra("twoPlayer", twoPlayer);
        // This activity is not finished, so Back from the game returns to these settings.
        startActivity(intent);
    }

    /**
     * Return to previous activity
     * @param v current view
     */
    public void home(View v) {
        finish();
    }

}
