/*
 * Assembles four endgame lessons, each an InformationSet that ties explanatory text and a drawable
 * to a starting position plus a flag passed as playAsBrown. Each position starts from an empty
 * board from GeneralBoardMethods. The first lesson spans three text pages under one title and one
 * board, and the others have one page each. All content is created in the constructor through
 * populateEndGameStrategyList and is afterwards only read by index.
 */
package dradanor.playandlearncheckers.LearnInformation;

import android.content.Context;

import dradanor.playandlearncheckers.Minimax.GeneralBoardMethods;
import dradanor.playandlearncheckers.Minimax.Square;
import dradanor.playandlearncheckers.R;

import java.util.ArrayList;

public class EndgameStrategies implements StrategiesStore {


    private Context context;
    private ArrayList<InformationSet> endGameStrategies;

    public EndgameStrategies(Context context){
        this.context = context;

        endGameStrategies = new ArrayList<>();

        populateEndGameStrategyList();
    }

    /**
     * Field initializers run before the constructor body, so gbm is already set when the
     * constructor calls the populate method, even though it is declared after the constructor.
     */
    private GeneralBoardMethods gbm = GeneralBoardMethods.getInstance();
    private void populateEndGameStrategyList(){
        // The three pages share one title and are wrapped with a single board by the list
        // constructor, so getSize() on this entry returns 3.
        ArrayList<Information> twoKingsVsOne = new ArrayList<>();

        twoKingsVsOne.add(new Information(
                "2 KINGS VS 1 KING", context.getString(R.string.two_kings_vs_one_part1), R.drawable.two_kings_vs_one_part1));
        twoKingsVsOne.add(new Information(
                "2 KINGS VS 1 KING", context.getString(R.string.two_kings_vs_one_part2), R.drawable.two_kings_vs_one_part2));
        twoKingsVsOne.add(new Information(
                "2 KINGS VS 1 KING", context.getString(R.string.two_kings_vs_one_part3), R.drawable.two_kings_vs_one_part3));

        // Only the listed squares are assigned, and every other square keeps what createEmptyBoard
        // put there.
        Square[][] twoKingsVsOneBoard = gbm.createEmptyBoard();
        twoKingsVsOneBoard[5][4] = Square.WHITE_KING;
        twoKingsVsOneBoard[4][3] = Square.WHITE_KING;
        twoKingsVsOneBoard[2][3] = Square.BROWN_KING;

        // False is passed as playAsBrown here and for the draw lesson, while the splitting and
        // trapping lessons pass true.
        endGameStrategies.add(new InformationSet(twoKingsVsOne,twoKingsVsOneBoard, false));


        Square[][] splittingKingsBoard = gbm.createEmptyBoard();
        splittingKingsBoard[4][3] = Square.WHITE_KING;
        splittingKingsBoard[2][5] = Square.WHITE_KING;
        splittingKingsBoard[4][5] = Square.BROWN_KING;
        splittingKingsBoard[7][0] = Square.BROWN_KING;

        endGameStrategies.add(new InformationSet(
                new Information("SPLITTING KINGS", context.getString(R.string.splitting_kings_text), R.drawable.splitting_kings_info)
                ,splittingKingsBoard , true));

        Square[][] trappingKingsOnEdgeBoard = gbm.createEmptyBoard();
        trappingKingsOnEdgeBoard[3][0] = Square.WHITE_KING;
        trappingKingsOnEdgeBoard[6][7] = Square.WHITE_KING;
        trappingKingsOnEdgeBoard[4][3] = Square.BROWN_KING;
        trappingKingsOnEdgeBoard[7][2] = Square.BROWN_KING;
        trappingKingsOnEdgeBoard[3][4] = Square.BROWN_KING;

        endGameStrategies.add(new InformationSet(
                new Information("TRAPPING KINGS", context.getString(R.string.trapping_on_the_edge_text), R.drawable.trapping_kings_info)
                , trappingKingsOnEdgeBoard, true));

        // Two white kings face three brown kings here, with false passed for playAsBrown.
        Square[][] playingForDraw = gbm.createEmptyBoard();
        playingForDraw[1][0] = Square.WHITE_KING;
        playingForDraw[0][1] = Square.WHITE_KING;
        playingForDraw[6][1] = Square.BROWN_KING;
        playingForDraw[5][4] = Square.BROWN_KING;
        playingForDraw[0][3] = Square.BROWN_KING;

        endGameStrategies.add(new InformationSet(
                new Information("PLAYING FOR A DRAW", context.getString(R.string.playing_for_the_draw_text), R.drawable.double_corner_info)
                , playingForDraw, false));
    }


    public InformationSet getData(int pos) {
        return endGameStrategies.get(pos);
    }

    public int getSize() {
        return endGameStrategies.size();
    }
}
