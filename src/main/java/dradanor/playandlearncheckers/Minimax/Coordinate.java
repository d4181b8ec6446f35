/*
 * Holds one square's row and column, fixed when built and only read back afterwards. The tests
 * read move paths as lists of these.
 */
package dradanor.playandlearncheckers.Minimax;

/**
 * A square on the board, given by its row and column
 */
public class Coordinate {

    //the row of the square
    private int row;

    //the column of the square
    private int col;

    public Coordinate(int row, int col) {
        this.row = row;
        this.col = col;
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }
}
