/*
 * Defines six middle-game lessons, each a single page of text and a drawable loaded through the
 * Context. Each page is paired with a hand-placed position on an empty board from
 * GeneralBoardMethods and a playAsBrown flag. Positions are built by assigning Square values by
 * index into the array, mixing ordinary WHITE and BROWN pieces with occasional kings. The list is
 * filled in order during construction and is then only read through getData and getSize.
 */
package dradanor.playandlearncheckers.LearnInformation;

import android.content.Context;

import dradanor.playandlearncheckers.Minimax.GeneralBoardMethods;
import dradanor.playandlearncheckers.Minimax.Square;
import dradanor.playandlearncheckers.R;

import java.util.ArrayList;

public class GeneralStrategies implements StrategiesStore {


    private Context context;
    private ArrayList<InformationSet> generalStrategies;

    public GeneralStrategies(Context context){
        this.context = context;

        generalStrategies = new ArrayList<>();

        populateGeneralStrategiesList();
    }

    /**
     * This initializer runs before the constructor body, so gbm is usable by the populate method
     * despite being declared after the constructor.
     */
    private GeneralBoardMethods gbm = GeneralBoardMethods.getInstance();
    private void populateGeneralStrategiesList(){

        // Three white men face four brown men, and the lesson is passed true for playAsBrown.
        Square[][] controlCentre = gbm.createEmptyBoard();
        controlCentre[1][2] = Square.WHITE;
        controlCentre[1][4] = Square.WHITE;
        controlCentre[0][3] = Square.WHITE;
        controlCentre[4][1] = Square.BROWN;
        controlCentre[3][0] = Square.BROWN;
        controlCentre[4][5] = Square.BROWN;
        controlCentre[5][2] = Square.BROWN;

        generalStrategies.add(new InformationSet(
                new Information("CONTROLLING THE CNTER", context.getString(R.string.control_the_centre_text), R.drawable.middle_info)
                ,controlCentre , true));


        // All four brown men sit at first index 7, with second indices 0, 2, 4 and 6, alongside a
        // brown king at [2][1] and against four white men.
        Square[][] maintainingBackrow = gbm.createEmptyBoard();
        maintainingBackrow[2][5] = Square.WHITE;
        maintainingBackrow[0][3] = Square.WHITE;
        maintainingBackrow[4][3] = Square.WHITE;
        maintainingBackrow[5][2] = Square.WHITE;
        maintainingBackrow[2][1] = Square.BROWN_KING;
        maintainingBackrow[7][0] = Square.BROWN;
        maintainingBackrow[7][2] = Square.BROWN;
        maintainingBackrow[7][4] = Square.BROWN;
        maintainingBackrow[7][6] = Square.BROWN;

        generalStrategies.add(new InformationSet(
                new Information("MAINTAINING THE BACKROW", context.getString(R.string.maintaining_the_backrow_text), R.drawable.backrow_info)
                ,maintainingBackrow , true));

        Square[][] backingUp = gbm.createEmptyBoard();
        backingUp[0][5] = Square.WHITE;
        backingUp[1][6] = Square.WHITE;
        backingUp[5][4] = Square.BROWN;
        backingUp[6][3] = Square.BROWN;
        backingUp[6][5] = Square.BROWN;

        generalStrategies.add(new InformationSet(
                new Information("BACK UP EACH MAN", context.getString(R.string.backup_each_man_text), R.drawable.backing_up_info)
                ,backingUp , true));

        // This is the only board in this list with a white king, at [2][3], which is set beside
        // two white men and against five brown men.
        Square[][] makingSacraficesBoard = gbm.createEmptyBoard();
        makingSacraficesBoard[0][1] = Square.WHITE;
        makingSacraficesBoard[0][7] = Square.WHITE;
        makingSacraficesBoard[2][3] = Square.WHITE_KING;
        makingSacraficesBoard[2][5] = Square.BROWN;
        makingSacraficesBoard[3][0] = Square.BROWN;
        makingSacraficesBoard[5][4] = Square.BROWN;
        makingSacraficesBoard[7][2] = Square.BROWN;
        makingSacraficesBoard[4][3] = Square.BROWN;
        generalStrategies.add(new InformationSet(
                new Information("MAKING SACRAFICES", context.getString(R.string.making_sacrifices_text), R.drawable.making_sacrafices_info)
                ,makingSacraficesBoard , true));

        // Four white men face five brown men, with true passed for playAsBrown.
        Square[][] tradingOffBoard = gbm.createEmptyBoard();
        tradingOffBoard[0][1] = Square.WHITE;
        tradingOffBoard[0][5] = Square.WHITE;
        tradingOffBoard[0][3] = Square.WHITE;
        tradingOffBoard[2][1] = Square.WHITE;
        tradingOffBoard[3][0] = Square.BROWN;
        tradingOffBoard[3][4] = Square.BROWN;
        tradingOffBoard[4][5] = Square.BROWN;
        tradingOffBoard[4][1] = Square.BROWN;
        tradingOffBoard[6][3] = Square.BROWN;

        generalStrategies.add(new InformationSet(
                new Information("TRADING OFF", context.getString(R.string.trading_off_text), R.drawable.trading_off_info2)
                ,tradingOffBoard , true));

        // This is the last lesson and the only one in this list passed false for playAsBrown, with
        // four white men against two brown men.
        Square[][] trappingPiecesBoard = gbm.createEmptyBoard();
        trappingPiecesBoard[0][1] = Square.WHITE;
        trappingPiecesBoard[0][3] = Square.WHITE;
        trappingPiecesBoard[4][3] = Square.WHITE;
        trappingPiecesBoard[4][5] = Square.WHITE;
        trappingPiecesBoard[2][1] = Square.BROWN;
        trappingPiecesBoard[7][6] = Square.BROWN;

        generalStrategies.add(new InformationSet(
                new Information("TRAPPING PIECES", context.getString(R.string.trapping_pieces_text), R.drawable.trapping_info)
                ,trappingPiecesBoard , false));
    }


    /**
     * Positions 0 to 5 are valid, and anything else throws IndexOutOfBoundsException from
     * ArrayList.get.
     */
    public InformationSet getData(int pos) {
        return generalStrategies.get(pos);
    }

    public int getSize() {
        return generalStrategies.size();
    }
}
