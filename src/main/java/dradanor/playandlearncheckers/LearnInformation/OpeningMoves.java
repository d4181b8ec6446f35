/*
 * Lists five opening lessons: a notation page without any board, then four named openings. The
 * positions for these openings start from the initial board of GeneralBoardMethods and are altered
 * square by square. Each change empties one square and fills another, so the array holds the
 * position after a few moves rather than the starting one. Entries are created once in the
 * constructor and read by index through StrategiesStore.
 */
package dradanor.playandlearncheckers.LearnInformation;

import android.content.Context;

import dradanor.playandlearncheckers.Minimax.GeneralBoardMethods;
import dradanor.playandlearncheckers.Minimax.Square;
import dradanor.playandlearncheckers.R;

import java.util.ArrayList;

public class OpeningMoves implements StrategiesStore {


    private Context context;
    private ArrayList<InformationSet> openingMoves;

    public OpeningMoves(Context context){
        this.context = context;

        openingMoves = new ArrayList<>();

        populateOpeningMovesList();
    }

    private GeneralBoardMethods gbm = GeneralBoardMethods.getInstance();
    private void populateOpeningMovesList(){
        // Passing null as the board means getBoard() returns null for position 0, so readers must
        // handle a missing board; playAsBrown is true here.
        openingMoves.add(new InformationSet(
                new Information("NUMBERED BOARD + MOVE NOTATION", context.getString(R.string.numbered_board_and_move_notation_text), R.drawable.numbered_board)
                , null, true));

        // There are three changes, each clearing one square and filling another: two for brown and
        // one for white.
        Square[][] willOWispOpening = gbm.createInitialBoard();
        willOWispOpening[5][2] = Square.EMPTY;
        willOWispOpening[4][3] = Square.BROWN;

        willOWispOpening[2][3] = Square.EMPTY;
        willOWispOpening[3][2] = Square.WHITE;

        willOWispOpening[5][6] = Square.EMPTY;
        willOWispOpening[4][7] = Square.BROWN;

        openingMoves.add(new InformationSet(
                new Information("WILL-O-THE-WISP", context.getString(R.string.will_o_the_wisp_opening_text), R.drawable.will_o_wisp_opening)
                ,willOWispOpening, false));

        Square[][] dyke = gbm.createInitialBoard();
        dyke[5][2] = Square.EMPTY;
        dyke[3][2] = Square.BROWN;

        dyke[2][5] = Square.EMPTY;
        dyke[3][6] = Square.WHITE;

        openingMoves.add(new InformationSet(
                new Information("DYKE", context.getString(R.string.dyke_opening_text), R.drawable.dyke_opening)
                ,dyke, false));

        // Unlike the other openings, [2][3] is set to WHITE rather than cleared here, and [1][2]
        // is the white square that is emptied.
        Square[][] defiance = gbm.createInitialBoard();
        defiance[5][2] = Square.EMPTY;
        defiance[4][3] = Square.BROWN;

        defiance[2][3] = Square.WHITE;
        defiance[3][2] = Square.WHITE;
        defiance[1][2] = Square.EMPTY;

        defiance[5][6] = Square.EMPTY;
        defiance[4][5] = Square.BROWN;

        openingMoves.add(new InformationSet(
                new Information("DEFIANCE", context.getString(R.string.defiance_opening_text), R.drawable.defiance_opening)
                ,defiance, true));

        Square[][] cross = gbm.createInitialBoard();
        cross[5][2] = Square.EMPTY;
        cross[4][3] = Square.BROWN;

        cross[2][3] = Square.EMPTY;
        cross[3][4] = Square.WHITE;

        openingMoves.add(new InformationSet(
                new Information("CROSS", context.getString(R.string.cross_opening_text), R.drawable.cross_opening)
                ,cross, true));

    }


    /**
     * Valid positions run from 0 to 4, and any other value throws IndexOutOfBoundsException.
     */
    public InformationSet getData(int pos) {
        return openingMoves.get(pos);
    }

    public int getSize() {
        return openingMoves.size();
    }
}
