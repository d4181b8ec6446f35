/*
 * Starts a checkers game from the extras it receives. It picks the user's colour, builds a Game
 * for the opposite colour at the requested difficulty, and falls back to the standard starting
 * board when no board is supplied. It then hands everything to a GameBoardView, which becomes the
 * whole screen.
 */
package dradanor.playandlearncheckers;

import android.app.Activity;
import android.os.Bundle;

import dradanor.playandlearncheckers.Minimax.Game;
import dradanor.playandlearncheckers.Minimax.GeneralBoardMethods;
import dradanor.playandlearncheckers.Minimax.Player;
import dradanor.playandlearncheckers.Minimax.Square;

public class PlayGameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getIntent().getExtras();
        Square[][] board = (Square[][]) b.getSerializable("board");
        int difficultyLevel = b.getInt("difficultyLevel");
        Boolean playAsBrown = b.getBoolean("playAsBrown");
        // Defaults to true when absent; the strategy screens launch this activity without this
        // extra.
        Boolean brownStart = b.getBoolean("brownStart", true);
        Boolean twoPlayer = b.getBoolean("twoPlayer");

        Player user;
        Game game;

        if (playAsBrown) {
            user = Player.BROWN;
            // The Game always gets the colour the user is not playing.
            game = new Game(Player.WHITE, difficultyLevel);
        } else {
            user = Player.WHITE;
            game = new Game(Player.BROWN, difficultyLevel);
        }

        // A null board means no preset position was passed, as from the plain game setup route.
        if (board == null) {
            GeneralBoardMethods boardUtil = GeneralBoardMethods.getInstance();
            board = boardUtil.createInitialBoard();
        }

        //game board layout
        GameBoardView gameBoardView = new GameBoardView(this);
        gameBoardView.setParameters(board, game, user, brownStart, twoPlayer);
        setContentView(gameBoardView);

    }
}
