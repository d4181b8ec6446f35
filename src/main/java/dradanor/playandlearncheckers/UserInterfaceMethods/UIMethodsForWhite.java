/*
 * Works out white's options on an 8×8 Square board: which pieces may move, every path one chosen
 * piece may take, and which single move turns one board into another. All three searches use the
 * same movement model. A WHITE man steps or jumps toward higher row numbers, while a WHITE_KING
 * goes both ways. A jump needs a square gbm.isBrown accepts next to the piece and an EMPTY square
 * beyond it, and a found jump suppresses plain steps. Both path searches recurse depth-first on
 * boards from gbm.copyBoard, with the jumping piece moved and the captured square emptied. They
 * build results in a shared list of coordinate lists, where listNum selects the path being
 * extended.
 */
package dradanor.playandlearncheckers.UserInterfaceMethods;

import dradanor.playandlearncheckers.Minimax.Coordinate;
import dradanor.playandlearncheckers.Minimax.GeneralBoardMethods;
import dradanor.playandlearncheckers.Minimax.Square;

import java.util.ArrayList;
import java.util.List;

/**
 * Its only state is the helper reference, so each result depends on the arguments and on what gbm
 * reports.
 */
public class UIMethodsForWhite {
    /**
     * Shared helper from GeneralBoardMethods.getInstance(); bounds checks, isBrown/isWhite tests,
     * board copies and whole-board comparisons go through it, while EMPTY, WHITE and WHITE_KING
     * tests compare Square values directly.
     */
    private GeneralBoardMethods gbm = GeneralBoardMethods.getInstance();

    /**
     * Returns an 8×8 mask of the white pieces the player may pick up. A first full pass marks only
     * pieces with a capture, and only when that pass finds none does a second pass mark pieces
     * with a plain step. So one capture anywhere hides every non-capturing piece. Example: a WHITE
     * at (2,3) with a brown piece at (3,4) and (4,5) EMPTY marks (2,3); a WHITE at (2,1) that
     * could only step to (3,0) then stays false.
     */
    public boolean[][] getMovablePieces(Square[][] board){
        // Every entry starts false, so squares that are never marked read as not movable.
        boolean[][] movablePieces = new boolean[8][8];
        // Set by any capture found in the first pass; it alone decides whether the step pass runs.
        boolean wereThereJumps = false;
        for(int row=0; row<8; row++){
            for(int col=0; col<8; col++){
                if(board[row][col]==Square.WHITE){
                    // A WHITE man captures only toward higher rows: the diagonal neighbour must
                    // pass isBrown and the square two steps out must be EMPTY. Because &&
                    // short-circuits, the array is indexed only after isLegalSpace accepts the
                    // coordinates.
                    if(gbm.isLegalSpace(row+1,col-1) && gbm.isBrown(board[row+1][col-1])){
                        if(gbm.isLegalSpace(row+2,col-2) && board[row+2][col-2]==Square.EMPTY){
                            movablePieces[row][col]=true;
                            wereThereJumps=true;
                        }
                    }
                    if(gbm.isLegalSpace(row+1,col+1) && gbm.isBrown(board[row+1][col+1])){
                        if(gbm.isLegalSpace(row+2,col+2) && board[row+2][col+2]==Square.EMPTY){
                            movablePieces[row][col]=true;
                            wereThereJumps=true;
                        }
                    }
                }
                // A WHITE_KING is tested in all four diagonal directions, the row-1 pair first and
                // then the row+1 pair; any one success marks the square.
                if(board[row][col]==Square.WHITE_KING){
                    if(gbm.isLegalSpace(row-1,col-1) && gbm.isBrown(board[row-1][col-1])){
                        if(gbm.isLegalSpace(row-2,col-2) && board[row-2][col-2]==Square.EMPTY){
                            movablePieces[row][col]=true;
                            wereThereJumps=true;
                        }
                    }
                    if(gbm.isLegalSpace(row-1,col+1) && gbm.isBrown(board[row-1][col+1])){
                        if(gbm.isLegalSpace(row-2,col+2) && board[row-2][col+2]==Square.EMPTY){
                            movablePieces[row][col]=true;
                            wereThereJumps=true;
                        }
                    }
                    if(gbm.isLegalSpace(row+1,col-1) && gbm.isBrown(board[row+1][col-1])){
                        if(gbm.isLegalSpace(row+2,col-2) && board[row+2][col-2]==Square.EMPTY){
                            movablePieces[row][col]=true;
                            wereThereJumps=true;
                        }
                    }
                    if(gbm.isLegalSpace(row+1,col+1) && gbm.isBrown(board[row+1][col+1])){
                        if(gbm.isLegalSpace(row+2,col+2) && board[row+2][col+2]==Square.EMPTY){
                            movablePieces[row][col]=true;
                            wereThereJumps=true;
                        }
                    }
                }
            }
        }
        // Step pass, reached only when no piece can capture: an EMPTY diagonal neighbour is
        // enough, forward only for WHITE and in all four directions for WHITE_KING.
        if(!wereThereJumps){
            for(int row=0; row<8; row++){
                for(int col=0; col<8; col++){
                    if(board[row][col]==Square.WHITE){
                        if(gbm.isLegalSpace(row+1,col-1) && board[row+1][col-1]==Square.EMPTY){
                            movablePieces[row][col]=true;
                        }
                        if(gbm.isLegalSpace(row+1,col+1) && board[row+1][col+1]==Square.EMPTY){
                            movablePieces[row][col]=true;
                        }
                    }
                    if(board[row][col]==Square.WHITE_KING){
                        if(gbm.isLegalSpace(row-1,col-1) && board[row-1][col-1]==Square.EMPTY){
                            movablePieces[row][col]=true;
                        }
                        if(gbm.isLegalSpace(row-1,col+1) && board[row-1][col+1]==Square.EMPTY){
                            movablePieces[row][col]=true;
                        }
                        if(gbm.isLegalSpace(row+1,col-1) && board[row+1][col-1]==Square.EMPTY){
                            movablePieces[row][col]=true;
                        }
                        if(gbm.isLegalSpace(row+1,col+1) && board[row+1][col+1]==Square.EMPTY){
                            movablePieces[row][col]=true;
                        }
                    }
                }
            }
        }
        // Squares without a white piece, and white pieces lacking the kind of move this call
        // accepted, remain false.
        return movablePieces;
    }

    /**
     * Lists every move open to the piece at (row,col), one list per move. A capture path holds
     * captured and landing squares alternately, e.g. [(3,4),(4,5),(5,4),(6,3)] for a double jump
     * from (2,3). A plain step holds just its landing square. The start square is not added to any
     * list. If gbm.isWhite rejects the square, the result is empty.
     */
    public List<List<Coordinate>> getPathsForSquare(Square[][] board, int row, int col) {
        List<List<Coordinate>> coords = new ArrayList<>();
        // The -1 marks the top-level call with no path yet, and false lets that call list plain
        // steps when the piece has no capture.
        if (gbm.isWhite(board[row][col])) {
            setPathsForSquare(coords, -1, board, false, row, col);
        }
        return coords;
    }

    /**
     * Depth-first search of capture chains. coords is shared by all calls, and listNum names the
     * list holding the path that led here, or -1 at the top. In a nested call the first jump found
     * extends that list in place. Each later jump in the same call branches: it copies the path as
     * it stood on entry into a new list. Each jump then recurses from its landing square on a
     * copied board. A nested call (doubleJumpCheck true) that finds no further jump just returns,
     * leaving its path as the finished chain.
     */
    private void setPathsForSquare(List<List<Coordinate>> coords, int listNum, Square[][] board, boolean doubleJumpCheck, int row, int col){

        // Snapshot taken before any extension. The first jump's recursion may append more squares
        // to coords.get(listNum), so branches must copy this entry-time version to get the correct
        // shared prefix.
        List<Coordinate> originalPath = null;
        if (listNum != -1) {
            originalPath = new ArrayList<>(coords.get(listNum));
        }

        boolean wereThereJumps = false;
        // Index of the list the current jump writes to; reassigned whenever a new or branched list
        // is created.
        int nextListNum = listNum;

        //Jump checks
        if (board[row][col] == Square.WHITE) {

            if(gbm.isLegalSpace(row+1,col-1) && gbm.isBrown(board[row+1][col-1])){
                if(gbm.isLegalSpace(row+2,col-2) && board[row+2][col-2]==Square.EMPTY){
                    // Top level: each direction starts its own list. ++ turns -1 into 0, which is
                    // the new list's index because coords starts empty from getPathsForSquare and
                    // this is the first list added.
                    if (listNum == -1) {
                        ++nextListNum;
                        List<Coordinate> list = new ArrayList<>();
                        list.add(new Coordinate(row + 1, col - 1));
                        list.add(new Coordinate(row + 2, col - 2));
                        coords.add(list);
                    } else {
                        // Nested call, first direction: no earlier jump in this call, so the chain
                        // continues in the list that led here.
                        coords.get(nextListNum).add(new Coordinate(row + 1, col - 1));
                        coords.get(nextListNum).add(new Coordinate(row + 2, col - 2));
                    }
                    // The recursion sees the piece on its landing square and the captured square
                    // EMPTY, so later steps of the chain search from the new position.
                    Square[][] newBoard = gbm.copyBoard(board);
                    newBoard[row][col] = Square.EMPTY;
                    newBoard[row+1][col-1] = Square.EMPTY;
                    newBoard[row+2][col-2] = Square.WHITE;
                    // true marks a continuing chain: if no further jump exists, the call returns
                    // without adding steps and the list stays as built.
                    setPathsForSquare(coords, nextListNum, newBoard, true, row+2, col-2);
                    wereThereJumps=true;
                }
            }
            // Second direction for a WHITE man, with three cases: a new top-level list, a branch
            // when the first direction already jumped, or an in-place extension when it did not.
            if(gbm.isLegalSpace(row+1,col+1) && gbm.isBrown(board[row+1][col+1])){
                if(gbm.isLegalSpace(row+2,col+2) && board[row+2][col+2]==Square.EMPTY){
                    if(listNum == -1) {
                        List<Coordinate> list = new ArrayList<>();
                        list.add(new Coordinate(row+1,col+1));
                        list.add(new Coordinate(row+2,col+2));
                        coords.add(list);
                        // size()-1 is used instead of ++ because the first direction's recursion
                        // may have appended branch lists. Example: if the first jump led to two
                        // continuations, coords already holds lists 0 and 1, and this new list is
                        // index 2.
                        nextListNum = coords.size() - 1;
                    } else if (wereThereJumps) { //Branching path
                        // Branch: copy the path as it was when this call began, e.g.
                        // [(3,4),(4,5)], then add this jump, so both continuations share that
                        // prefix.
                        coords.add(new ArrayList(originalPath));
                        nextListNum = coords.size() - 1;
                        coords.get(nextListNum).add(new Coordinate(row+1,col+1));
                        coords.get(nextListNum).add(new Coordinate(row+2,col+2));
                    } else {
                        // No earlier jump in this call, so the incoming path is extended in place.
                        coords.get(nextListNum).add(new Coordinate(row+1,col+1));
                        coords.get(nextListNum).add(new Coordinate(row+2,col+2));
                    }
                    Square[][] newBoard = gbm.copyBoard(board);
                    newBoard[row][col] = Square.EMPTY;
                    newBoard[row+1][col+1] = Square.EMPTY;
                    newBoard[row+2][col+2] = Square.WHITE;
                    setPathsForSquare(coords, nextListNum, newBoard, true, row+2, col+2);
                    wereThereJumps=true;
                }
            }
        }
        // A king's four directions use the same list scheme, row-1 directions first; the landing
        // square keeps WHITE_KING.
        if(board[row][col]==Square.WHITE_KING){
            // At the top level of a king's search coords is still empty, so ++ from -1 gives index
            // 0; in a nested call this first direction extends the incoming path.
            if(gbm.isLegalSpace(row-1,col-1) && gbm.isBrown(board[row-1][col-1])){
                if(gbm.isLegalSpace(row-2,col-2) && board[row-2][col-2]==Square.EMPTY){
                    if(listNum==-1) {
                        ++nextListNum;
                        List<Coordinate> list = new ArrayList<>();
                        list.add(new Coordinate(row-1,col-1));
                        list.add(new Coordinate(row-2,col-2));
                        coords.add(list);
                    } else {
                        coords.get(nextListNum).add(new Coordinate(row-1,col-1));
                        coords.get(nextListNum).add(new Coordinate(row-2,col-2));
                    }
                    Square[][] newBoard = gbm.copyBoard(board);
                    newBoard[row][col] = Square.EMPTY;
                    newBoard[row-1][col-1] = Square.EMPTY;
                    newBoard[row-2][col-2] = Square.WHITE_KING;
                    setPathsForSquare(coords, nextListNum, newBoard, true, row-2, col-2);
                    wereThereJumps=true;
                }
            }
            // This and the next two directions branch from originalPath whenever any earlier
            // direction in this call jumped, whichever one it was.
            if(gbm.isLegalSpace(row-1,col+1) && gbm.isBrown(board[row-1][col+1])){
                if(gbm.isLegalSpace(row-2,col+2) && board[row-2][col+2]==Square.EMPTY){
                    if(listNum == -1) {
                        List<Coordinate> list = new ArrayList<>();
                        list.add(new Coordinate(row-1,col+1));
                        list.add(new Coordinate(row-2,col+2));
                        coords.add(list);
                        nextListNum = coords.size() - 1;
                    } else if (wereThereJumps){
                        coords.add(new ArrayList(originalPath));
                        nextListNum = coords.size() - 1;
                        coords.get(nextListNum).add(new Coordinate(row-1,col+1));
                        coords.get(nextListNum).add(new Coordinate(row-2,col+2));
                    } else {
                        coords.get(nextListNum).add(new Coordinate(row-1,col+1));
                        coords.get(nextListNum).add(new Coordinate(row-2,col+2));
                    }
                    Square[][] newBoard = gbm.copyBoard(board);
                    newBoard[row][col] = Square.EMPTY;
                    newBoard[row-1][col+1] = Square.EMPTY;
                    newBoard[row-2][col+2] = Square.WHITE_KING;
                    setPathsForSquare(coords, nextListNum, newBoard, true, row-2, col+2);
                    wereThereJumps=true;
                }
            }
            if(gbm.isLegalSpace(row+1,col-1) && gbm.isBrown(board[row+1][col-1])){
                if(gbm.isLegalSpace(row+2,col-2) && board[row+2][col-2]==Square.EMPTY){
                    if(listNum == -1) {
                        List<Coordinate> list = new ArrayList<>();
                        list.add(new Coordinate(row+1,col-1));
                        list.add(new Coordinate(row+2,col-2));
                        coords.add(list);
                        nextListNum = coords.size() - 1;
                    } else if (wereThereJumps){
                        coords.add(new ArrayList(originalPath));
                        nextListNum = coords.size() - 1;
                        coords.get(nextListNum).add(new Coordinate(row+1,col-1));
                        coords.get(nextListNum).add(new Coordinate(row+2,col-2));
                    } else {
                        coords.get(nextListNum).add(new Coordinate(row+1,col-1));
                        coords.get(nextListNum).add(new Coordinate(row+2,col-2));
                    }
                    Square[][] newBoard = gbm.copyBoard(board);
                    newBoard[row][col] = Square.EMPTY;
                    newBoard[row+1][col-1] = Square.EMPTY;
                    newBoard[row+2][col-2] = Square.WHITE_KING;
                    setPathsForSquare(coords, nextListNum, newBoard, true, row+2, col-2);
                    wereThereJumps=true;
                }
            }
            if(gbm.isLegalSpace(row+1,col+1) && gbm.isBrown(board[row+1][col+1])){
                if(gbm.isLegalSpace(row+2,col+2) && board[row+2][col+2]==Square.EMPTY){
                    if(listNum == -1) {
                        List<Coordinate> list = new ArrayList<>();
                        list.add(new Coordinate(row+1,col+1));
                        list.add(new Coordinate(row+2,col+2));
                        coords.add(list);
                        nextListNum = coords.size() - 1;
                    } else if (wereThereJumps){
                        coords.add(new ArrayList(originalPath));
                        nextListNum = coords.size() - 1;
                        coords.get(nextListNum).add(new Coordinate(row+1,col+1));
                        coords.get(nextListNum).add(new Coordinate(row+2,col+2));
                    } else {
                        coords.get(nextListNum).add(new Coordinate(row+1,col+1));
                        coords.get(nextListNum).add(new Coordinate(row+2,col+2));
                    }
                    Square[][] newBoard = gbm.copyBoard(board);
                    newBoard[row][col] = Square.EMPTY;
                    newBoard[row+1][col+1] = Square.EMPTY;
                    newBoard[row+2][col+2] = Square.WHITE_KING;
                    setPathsForSquare(coords, nextListNum, newBoard, true, row+2, col+2);
                    wereThereJumps=true;
                }
            }
        }


        //Walk checks
        if(!wereThereJumps && doubleJumpCheck) return;
        // Reached with no jump only in the top-level call, since a nested call without a jump has
        // already returned; only then are plain steps listed.
        if(!wereThereJumps) {
            // Each plain step becomes its own single-coordinate list appended to coords; a WHITE
            // man steps only toward higher rows.
            if (board[row][col] == Square.WHITE) {
                if (gbm.isLegalSpace(row + 1, col - 1) && board[row + 1][col - 1] == Square.EMPTY) {
                    List<Coordinate> moves = new ArrayList<>();
                    moves.add(new Coordinate(row + 1, col - 1));
                    coords.add(moves);
                }
                if (gbm.isLegalSpace(row + 1, col + 1) && board[row + 1][col + 1] == Square.EMPTY) {
                    List<Coordinate> moves = new ArrayList<>();
                    moves.add(new Coordinate(row + 1, col + 1));
                    coords.add(moves);
                }
            }
            // A king may step onto any EMPTY diagonal neighbour, each step recorded as a separate
            // list.
            if (board[row][col] == Square.WHITE_KING) {
                if (gbm.isLegalSpace(row - 1, col - 1) && board[row - 1][col - 1] == Square.EMPTY) {
                    List<Coordinate> moves = new ArrayList<>();
                    moves.add(new Coordinate(row - 1, col - 1));
                    coords.add(moves);
                }
                if (gbm.isLegalSpace(row - 1, col + 1) && board[row - 1][col + 1] == Square.EMPTY) {
                    List<Coordinate> moves = new ArrayList<>();
                    moves.add(new Coordinate(row - 1, col + 1));
                    coords.add(moves);
                }
                if (gbm.isLegalSpace(row + 1, col - 1) && board[row + 1][col - 1] == Square.EMPTY) {
                    List<Coordinate> moves = new ArrayList<>();
                    moves.add(new Coordinate(row + 1, col - 1));
                    coords.add(moves);
                }
                if (gbm.isLegalSpace(row + 1, col + 1) && board[row + 1][col + 1] == Square.EMPTY) {
                    List<Coordinate> moves = new ArrayList<>();
                    moves.add(new Coordinate(row + 1, col + 1));
                    coords.add(moves);
                }
            }
        }
    }

    /**
     * Recovers the move that turns currentBoard into targetBoard for white. The start is the first
     * square, scanning row by row, where a white man or king in currentBoard is not present in
     * targetBoard. The recursive search returns the squares visited after it, and the start is put
     * in front. Example: a WHITE stepping from (2,3) to (3,4) gives [(2,3),(3,4)]. Returns null
     * when no white piece has left its square.
     */
    public List<Coordinate> setPathForBoard(Square[][] currentBoard, Square[][] targetBoard) {
        for (int i=0; i<8; i++) {
            for(int j=0; j<8; j++) {
                // && binds tighter than ||, so this is two separate tests: a man's square no
                // longer showing WHITE, or a king's square no longer showing WHITE_KING.
                if(currentBoard[i][j] == Square.WHITE && targetBoard[i][j] != Square.WHITE ||
                        (currentBoard[i][j] == Square.WHITE_KING && targetBoard[i][j] != Square.WHITE_KING)) {
                    // A fresh list, -1 and false start the search as a top-level call that may
                    // also try plain steps.
                    List<Coordinate> list = setPathForBoard(new ArrayList<>(), -1, currentBoard, targetBoard, false, i, j);
                    // The recursive result does not include the start square, so it is inserted at
                    // index 0.
                    list.add(0, new Coordinate(i, j));
                    return list;
                }
            }
        }
        return null;
    }


    /**
     * Same depth-first capture search as setPathsForSquare, but it stops at the first chain whose
     * board equals targetBoard and returns that list, or null when nothing matches. Directions are
     * tried in the same fixed order, so if two chains reach the same board, the earlier direction
     * wins. Here a WHITE man landing on row 7 becomes WHITE_KING on the copied board. The
     * recursion then continues with king moves, and a target showing the crowned piece can match.
     */
    private List<Coordinate> setPathForBoard(List<List<Coordinate>> coords, int listNum, Square[][] currentBoard,
                                             Square[][] targetBoard, boolean doubleJumpCheck, int row, int col){

        // Copy of the incoming path taken on entry, used both for branching and as the answer
        // returned when the board already matches.
        List<Coordinate> originalPath = null;
        if (listNum != -1) {
            originalPath = new ArrayList<>(coords.get(listNum));
        }

        // Checked on entry to each nested call, after a jump has been applied. If the board now
        // equals the target, the chain so far is the answer. The top-level call has originalPath
        // null and skips this, since no move has been made yet.
        if(originalPath != null && gbm.doBoardsMatch(currentBoard, targetBoard)) return originalPath;

        boolean wereThereJumps = false;
        int nextListNum = listNum;

        //Jump checks
        List<Coordinate> jumpCheck = null;
        // Any non-null result from a recursive call is passed straight up and ends the whole
        // search. A null means that chain never matched, so the next direction is tried.
        if (currentBoard[row][col] == Square.WHITE) {

            if(gbm.isLegalSpace(row+1,col-1) && gbm.isBrown(currentBoard[row+1][col-1])){
                if(gbm.isLegalSpace(row+2,col-2) && currentBoard[row+2][col-2]==Square.EMPTY){
                    if (listNum == -1) {
                        ++nextListNum;
                        List<Coordinate> list = new ArrayList<>();
                        list.add(new Coordinate(row + 1, col - 1));
                        list.add(new Coordinate(row + 2, col - 2));
                        coords.add(list);
                    } else {
                        coords.get(nextListNum).add(new Coordinate(row + 1, col - 1));
                        coords.get(nextListNum).add(new Coordinate(row + 2, col - 2));
                    }
                    Square[][] newBoard = gbm.copyBoard(currentBoard);
                    newBoard[row][col] = Square.EMPTY;
                    newBoard[row+1][col-1] = Square.EMPTY;
                    // Landing on row 7 crowns the man. Example: a WHITE at (5,2) jumping over
                    // (6,1) lands on (7,0) as WHITE_KING.
                    if(row+2 ==7) newBoard[row+2][col-2] = Square.WHITE_KING;
                    else newBoard[row+2][col-2] = Square.WHITE;
                    jumpCheck = setPathForBoard(coords, nextListNum, newBoard, targetBoard, true, row+2, col-2);
                    // Returning at once means lists for later directions are never built once a
                    // match is found.
                    if(jumpCheck!=null) return jumpCheck;
                    wereThereJumps=true;
                }
            }
            if(gbm.isLegalSpace(row+1,col+1) && gbm.isBrown(currentBoard[row+1][col+1])){
                if(gbm.isLegalSpace(row+2,col+2) && currentBoard[row+2][col+2]==Square.EMPTY){
                    if(listNum == -1) {
                        List<Coordinate> list = new ArrayList<>();
                        list.add(new Coordinate(row+1,col+1));
                        list.add(new Coordinate(row+2,col+2));
                        coords.add(list);
                        // size()-1 rather than ++, since the first direction's recursion may have
                        // added branch lists before this one.
                        nextListNum = coords.size() - 1;
                    } else if (wereThereJumps) { //Branching path
                        coords.add(new ArrayList(originalPath));
                        nextListNum = coords.size() - 1;
                        coords.get(nextListNum).add(new Coordinate(row+1,col+1));
                        coords.get(nextListNum).add(new Coordinate(row+2,col+2));
                    } else {
                        coords.get(nextListNum).add(new Coordinate(row+1,col+1));
                        coords.get(nextListNum).add(new Coordinate(row+2,col+2));
                    }
                    Square[][] newBoard = gbm.copyBoard(currentBoard);
                    newBoard[row][col] = Square.EMPTY;
                    newBoard[row+1][col+1] = Square.EMPTY;
                    if(row+2 ==7) newBoard[row+2][col+2] = Square.WHITE_KING;
                    else newBoard[row+2][col+2] = Square.WHITE;
                    jumpCheck= setPathForBoard(coords, nextListNum, newBoard, targetBoard, true, row+2, col+2);
                    if(jumpCheck != null) return jumpCheck;
                    wereThereJumps=true;
                }
            }
        }

        // King captures use the same scheme in all four directions; the landing piece is already
        // WHITE_KING, so no row-7 check is needed.
        if(currentBoard[row][col]==Square.WHITE_KING) {
            if (gbm.isLegalSpace(row - 1, col - 1) && gbm.isBrown(currentBoard[row - 1][col - 1])) {
                if (gbm.isLegalSpace(row - 2, col - 2) && currentBoard[row - 2][col - 2] == Square.EMPTY) {
                    if (listNum == -1) {
                        ++nextListNum;
                        List<Coordinate> list = new ArrayList<>();
                        list.add(new Coordinate(row - 1, col - 1));
                        list.add(new Coordinate(row - 2, col - 2));
                        coords.add(list);
                    } else {
                        coords.get(nextListNum).add(new Coordinate(row - 1, col - 1));
                        coords.get(nextListNum).add(new Coordinate(row - 2, col - 2));
                    }
                    Square[][] newBoard = gbm.copyBoard(currentBoard);
                    newBoard[row][col] = Square.EMPTY;
                    newBoard[row - 1][col - 1] = Square.EMPTY;
                    newBoard[row - 2][col - 2] = Square.WHITE_KING;
                    jumpCheck = setPathForBoard(coords, nextListNum, newBoard, targetBoard, true, row - 2, col - 2);
                    if(jumpCheck != null) return jumpCheck;
                    wereThereJumps=true;
                }
            }
            // From here on, each direction picks a new top-level list, a branch copied from
            // originalPath, or an in-place extension, as in the WHITE man's second direction.
            if (gbm.isLegalSpace(row - 1, col + 1) && gbm.isBrown(currentBoard[row - 1][col + 1])) {
                if (gbm.isLegalSpace(row - 2, col + 2) && currentBoard[row - 2][col + 2] == Square.EMPTY) {
                    if (listNum == -1) {
                        List<Coordinate> list = new ArrayList<>();
                        list.add(new Coordinate(row - 1, col + 1));
                        list.add(new Coordinate(row - 2, col + 2));
                        coords.add(list);
                        nextListNum = coords.size() - 1;
                    } else if (wereThereJumps) {
                        coords.add(new ArrayList(originalPath));
                        nextListNum = coords.size() - 1;
                        coords.get(nextListNum).add(new Coordinate(row - 1, col + 1));
                        coords.get(nextListNum).add(new Coordinate(row - 2, col + 2));
                    } else {
                        coords.get(nextListNum).add(new Coordinate(row - 1, col + 1));
                        coords.get(nextListNum).add(new Coordinate(row - 2, col + 2));
                    }
                    Square[][] newBoard = gbm.copyBoard(currentBoard);
                    newBoard[row][col] = Square.EMPTY;
                    newBoard[row - 1][col + 1] = Square.EMPTY;
                    newBoard[row - 2][col + 2] = Square.WHITE_KING;
                    jumpCheck = setPathForBoard(coords, nextListNum, newBoard, targetBoard, true, row - 2, col + 2);
                    if(jumpCheck != null) return jumpCheck;
                    wereThereJumps=true;
                }
            }
            if (gbm.isLegalSpace(row + 1, col - 1) && gbm.isBrown(currentBoard[row + 1][col - 1])) {
                if (gbm.isLegalSpace(row + 2, col - 2) && currentBoard[row + 2][col - 2] == Square.EMPTY) {
                    if (listNum == -1) {
                        List<Coordinate> list = new ArrayList<>();
                        list.add(new Coordinate(row + 1, col - 1));
                        list.add(new Coordinate(row + 2, col - 2));
                        coords.add(list);
                        nextListNum = coords.size() - 1;
                    } else if (wereThereJumps) {
                        coords.add(new ArrayList(originalPath));
                        nextListNum = coords.size() - 1;
                        coords.get(nextListNum).add(new Coordinate(row + 1, col - 1));
                        coords.get(nextListNum).add(new Coordinate(row + 2, col - 2));
                    } else {
                        coords.get(nextListNum).add(new Coordinate(row + 1, col - 1));
                        coords.get(nextListNum).add(new Coordinate(row + 2, col - 2));
                    }
                    Square[][] newBoard = gbm.copyBoard(currentBoard);
                    newBoard[row][col] = Square.EMPTY;
                    newBoard[row + 1][col - 1] = Square.EMPTY;
                    newBoard[row + 2][col - 2] = Square.WHITE_KING;
                    jumpCheck = setPathForBoard(coords, nextListNum, newBoard, targetBoard, true, row + 2, col - 2);
                    if(jumpCheck != null) return jumpCheck;
                    wereThereJumps=true;
                }
            }
            if (gbm.isLegalSpace(row + 1, col + 1) && gbm.isBrown(currentBoard[row + 1][col + 1])) {
                if (gbm.isLegalSpace(row + 2, col + 2) && currentBoard[row + 2][col + 2] == Square.EMPTY) {
                    if (listNum == -1) {
                        List<Coordinate> list = new ArrayList<>();
                        list.add(new Coordinate(row + 1, col + 1));
                        list.add(new Coordinate(row + 2, col + 2));
                        coords.add(list);
                        nextListNum = coords.size() - 1;
                    } else if (wereThereJumps) {
                        coords.add(new ArrayList(originalPath));
                        nextListNum = coords.size() - 1;
                        coords.get(nextListNum).add(new Coordinate(row + 1, col + 1));
                        coords.get(nextListNum).add(new Coordinate(row + 2, col + 2));
                    } else {
                        coords.get(nextListNum).add(new Coordinate(row + 1, col + 1));
                        coords.get(nextListNum).add(new Coordinate(row + 2, col + 2));
                    }
                    Square[][] newBoard = gbm.copyBoard(currentBoard);
                    newBoard[row][col] = Square.EMPTY;
                    newBoard[row + 1][col + 1] = Square.EMPTY;
                    newBoard[row + 2][col + 2] = Square.WHITE_KING;
                    jumpCheck = setPathForBoard(coords, nextListNum, newBoard, targetBoard, true, row + 2, col + 2);
                    if(jumpCheck != null) return jumpCheck;
                    wereThereJumps=true;
                }
            }
        }

        //Walk checks
        if(!wereThereJumps && doubleJumpCheck) return null;
        // Steps are tried only by the top-level call, and only when the piece had no capture. If
        // the piece could jump but none of its chains reached the target, a step is not accepted
        // in their place.
        if(wereThereJumps) return null;

        // Each step is applied to a board copy and compared whole with targetBoard; the first
        // match returns a one-element list holding the landing square. Example: a WHITE at (6,3)
        // stepping to (7,2) is placed as WHITE_KING, so it matches a target showing a king on
        // (7,2).
        if(currentBoard[row][col]==Square.WHITE) {
            if(gbm.isLegalSpace(row+1,col-1) && currentBoard[row+1][col-1]==Square.EMPTY){
                Square[][] newBoard = gbm.copyBoard(currentBoard);
                newBoard[row][col] = Square.EMPTY;
                if(row+1 ==7) newBoard[row+1][col-1] = Square.WHITE_KING;
                else newBoard[row+1][col-1] = Square.WHITE;
                if(gbm.doBoardsMatch(newBoard,targetBoard)) {
                    List<Coordinate> moves = new ArrayList<>();
                    moves.add(new Coordinate(row + 1, col - 1));
                    return moves;
                }
            }
            if(gbm.isLegalSpace(row+1,col+1) && currentBoard[row+1][col+1]==Square.EMPTY){
                Square[][] newBoard = gbm.copyBoard(currentBoard);
                newBoard[row][col] = Square.EMPTY;
                if(row+1 ==7) newBoard[row+1][col+1] = Square.WHITE_KING;
                else newBoard[row+1][col+1] = Square.WHITE;
                if(gbm.doBoardsMatch(newBoard,targetBoard)) {
                    List<Coordinate> moves = new ArrayList<>();
                    moves.add(new Coordinate(row + 1, col + 1));
                    return moves;
                }
            }
        }
        // A king's steps are tried in order: row-1 before row+1, col-1 before col+1. Each places
        // WHITE_KING on a copy and compares the whole board with targetBoard.
        if(currentBoard[row][col]==Square.WHITE_KING) {
            if (gbm.isLegalSpace(row - 1, col - 1) && currentBoard[row - 1][col - 1] == Square.EMPTY) {
                Square[][] newBoard = gbm.copyBoard(currentBoard);
                newBoard[row][col] = Square.EMPTY;
                newBoard[row - 1][col - 1] = Square.WHITE_KING;
                if(gbm.doBoardsMatch(newBoard,targetBoard)) {
                    List<Coordinate> moves = new ArrayList<>();
                    moves.add(new Coordinate(row - 1, col - 1));
                    return moves;
                }
            }
            if (gbm.isLegalSpace(row - 1, col + 1)) {
                Square[][] newBoard = gbm.copyBoard(currentBoard);
                newBoard[row][col] = Square.EMPTY;
                newBoard[row - 1][col + 1] = Square.WHITE_KING;
                if(gbm.doBoardsMatch(newBoard,targetBoard)) {
                    List<Coordinate> moves = new ArrayList<>();
                    moves.add(new Coordinate(row - 1, col + 1));
                    return moves;
                }
            }
            if (gbm.isLegalSpace(row + 1, col - 1) && currentBoard[row + 1][col - 1] == Square.EMPTY) {
                Square[][] newBoard = gbm.copyBoard(currentBoard);
                newBoard[row][col] = Square.EMPTY;
                newBoard[row + 1][col - 1] = Square.WHITE_KING;
                if(gbm.doBoardsMatch(newBoard,targetBoard)) {
                    List<Coordinate> moves = new ArrayList<>();
                    moves.add(new Coordinate(row + 1, col - 1));
                    return moves;
                }
            }
            if (gbm.isLegalSpace(row + 1, col + 1) && currentBoard[row + 1][col + 1] == Square.EMPTY) {
                Square[][] newBoard = gbm.copyBoard(currentBoard);
                newBoard[row][col] = Square.EMPTY;
                newBoard[row + 1][col + 1] = Square.WHITE_KING;
                if(gbm.doBoardsMatch(newBoard,targetBoard)) {
                    List<Coordinate> moves = new ArrayList<>();
                    moves.add(new Coordinate(row + 1, col + 1));
                    return moves;
                }
            }
        }
        // No step reproduced targetBoard, so the top-level caller receives null.
        return null;
    }



}
