/*
 * Holds one lesson: an ordered list of Information pages, an optional board position and a
 * playAsBrown flag that readers query.
 */
package dradanor.playandlearncheckers.LearnInformation;

import dradanor.playandlearncheckers.Minimax.Square;

import java.util.ArrayList;

public class InformationSet {

    private Square[][] board = null;
    private ArrayList<Information> data;
    private boolean playAsBrown;

    /**
     * In this text-only form the board stays null and playAsBrown keeps its default of false.
     */
    public InformationSet(Information info){
        data = new ArrayList<>();
        data.add(info);
    }

    public InformationSet(Information info, Square[][] board, boolean playAsBrown){
        data = new ArrayList<>();
        data.add(info);
        this.board = board;
        this.playAsBrown = playAsBrown;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through getData, getEntry and getSize.
     */
    public InformationSet(ArrayList<Information> data, Square[][] board, boolean playAsBrown){
        this.data = data;
        this.board = board;
        this.playAsBrown = playAsBrown;
    }

    public ArrayList<Information> getData(){
        return data;
    }

    public Information getEntry(int pos){
        return data.get(pos);
    }

    public Square[][] getBoard(){
        return board;
    }

    public int getSize(){
        return data.size();
    }

    public boolean playAsBrown(){
        return playAsBrown;
    }
}
