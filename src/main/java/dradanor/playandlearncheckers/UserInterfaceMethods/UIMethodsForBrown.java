/*
 * Works out, for the brown side of an 8x8 checkers board held as Square[][], which pieces may move
 * and where they may go. getMovablePieces scans the whole board. It marks brown pieces that can
 * capture, and falls back to plain steps only when no brown piece can capture anywhere.
 * getPathsForSquare and its recursive helper build the capture chains or single steps for one
 * piece. They play each jump on a board obtained from gbm.copyBoard and share one growing list of
 * routes between recursion levels. setPathForBoard works the other way: given the board before and
 * after a brown move, it searches the same move tree until a simulated result matches the target,
 * then returns that route.
 */
package dradanor.playandlearncheckers.UserInterfaceMethods;

import dradanor.playandlearncheckers.Minimax.Coordinate;
import dradanor.playandlearncheckers.Minimax.GeneralBoardMethods;
import dradanor.playandlearncheckers.Minimax.Square;

import java.util.ArrayList;
import java.util.List;

/**
 * UIMethodsForBrown is a class for methods that the user interface needs to have prepared, but that are specific to brown.
 */
public class UIMethodsForBrown {
    /**
     * Shared GeneralBoardMethods instance from getInstance. Every legality test, colour test,
     * board copy and board comparison in this class goes through it, and the class keeps no other
     * state.
     */
    private GeneralBoardMethods gbm = GeneralBoardMethods.getInstance();

    /**
     * Return a boolean array of which pieces can move on the board.
     * @param board the current board
     * @return a boolean array
     */
    public boolean[][] getMovablePieces(Square[][] board) {
        // Indexed [row][col] like the board. Java starts every entry as false, so squares that are
        // empty, white or unable to move stay false.
        boolean[][] movablePieces = new boolean[8][8];
        // Set when any brown piece anywhere can capture. It decides whether the second pass for
        // plain steps runs at all, so when a capture exists, captures are the only moves offered.
        boolean wereThereJumps = false;
        // First, mark the movable pieces that have jumps.
        for(int i = 0; i < 8; i++) {
            // Because && short-circuits, each neighbour square is indexed only after
            // gbm.isLegalSpace has accepted its coordinates.
            for(int j = 0; j < 8; j++) {
                // Check for brown jumps.
                if(board[i][j] == Square.BROWN) {
                    // Check for southwest jumps.
                    if(gbm.isLegalSpace(i-1,j-1) && gbm.isWhite(board[i-1][j-1]) && gbm.isLegalSpace(i-2,j-2) && board[i-2][j-2] == Square.EMPTY) {
                        // A jump needs the diagonal neighbour to hold a piece that gbm.isWhite
                        // accepts, and the square beyond it to be EMPTY. For example, a brown
                        // piece at (5,2) with white at (4,1) and an empty (3,0) is marked here.
                        movablePieces[i][j] = true;
                        wereThereJumps = true;
                    }
                    // Check for southeast jumps.
                    if(gbm.isLegalSpace(i-1,j+1) && gbm.isWhite(board[i-1][j+1]) && gbm.isLegalSpace(i-2,j+2) && board[i-2][j+2] == Square.EMPTY) {
                        movablePieces[i][j] = true;
                        wereThereJumps = true;
                    }
                }
                // Check for brown king jumps.
                if(board[i][j] == Square.BROWN_KING) {
                    // Check for southwest jumps.
                    if(gbm.isLegalSpace(i-1,j-1) && gbm.isWhite(board[i-1][j-1]) && gbm.isLegalSpace(i-2,j-2) && board[i-2][j-2] == Square.EMPTY) {
                        // A plain brown piece only moves toward lower rows (i-1). A BROWN_KING
                        // also checks the two directions toward higher rows, so a king can be
                        // marked by a backward capture that a plain piece on the same square could
                        // not make.
                        movablePieces[i][j] = true;
                        wereThereJumps = true;
                    }
                    // Check for southeast jumps.
                    if(gbm.isLegalSpace(i-1,j+1) && gbm.isWhite(board[i-1][j+1]) && gbm.isLegalSpace(i-2,j+2) && board[i-2][j+2] == Square.EMPTY) {
                        movablePieces[i][j] = true;
                        wereThereJumps = true;
                    }
                    // Check for northwest jumps.
                    if(gbm.isLegalSpace(i+1,j-1) && gbm.isWhite(board[i+1][j-1]) && gbm.isLegalSpace(i+2,j-2) && board[i+2][j-2] == Square.EMPTY) {
                        movablePieces[i][j] = true;
                        wereThereJumps = true;
                    }
                    // Check for northeast jumps.
                    if(gbm.isLegalSpace(i+1,j+1) && gbm.isWhite(board[i+1][j+1]) && gbm.isLegalSpace(i+2,j+2) && board[i+2][j+2] == Square.EMPTY) {
                        movablePieces[i][j] = true;
                        wereThereJumps = true;
                    }
                }
            }
        }

        // If there were no jumps, mark the non-jumping movable pieces.
        if(!wereThereJumps) {
            // Runs only when the first pass found no capture anywhere on the board. So while any
            // capture is available, a brown piece that could only step stays false.
            for(int i = 0; i < 8; i++) {
                for(int j = 0; j < 8; j++) {
                    // Check for brown non-jumps.
                    if(board[i][j] == Square.BROWN) {
                        // Check for southwest non-jumps.
                        if(gbm.isLegalSpace(i-1,j-1) && board[i-1][j-1] == Square.EMPTY) {
                            // A plain step needs only an EMPTY diagonal neighbour. For a plain
                            // brown piece that means row i-1; for example, (5,2) may step to (4,1)
                            // or (4,3).
                            movablePieces[i][j] = true;
                        }
                        // Check for southeast non-jumps.
                        if(gbm.isLegalSpace(i-1,j+1) && board[i-1][j+1] == Square.EMPTY) {
                            movablePieces[i][j] = true;
                        }
                    }
                    // Check for brown king non-jumps.
                    if(board[i][j] == Square.BROWN_KING) {
                        // Check for southwest non-jumps.
                        if(gbm.isLegalSpace(i-1,j-1) && board[i-1][j-1] == Square.EMPTY) {
                            movablePieces[i][j] = true;
                        }
                        // Check for southeast non-jumps.
                        if(gbm.isLegalSpace(i-1,j+1) && board[i-1][j+1] == Square.EMPTY) {
                            movablePieces[i][j] = true;
                        }
                        // Check for northwest non-jumps.
                        if(gbm.isLegalSpace(i+1,j-1) && board[i+1][j-1] == Square.EMPTY) {
                            // Backward steps toward row i+1 are open only to kings.
                            movablePieces[i][j] = true;
                        }
                        // Check for northeast non-jumps.
                        if(gbm.isLegalSpace(i+1,j+1) && board[i+1][j+1] == Square.EMPTY) {
                            movablePieces[i][j] = true;
                        }
                    }
                }
            }
        }

        // Marking a square true more than once has no further effect. The caller learns only that
        // the piece has at least one option, not how many.
        return movablePieces;
    }

    /**
     * Return a list of all paths to movable spaces for a particular position on the board.
     * @param board the current board
     * @param row the row of the space
     * @param col the column of the space
     * @return a list of lists of coordinates that represent paths to all moves for the piece
     */
    public List<List<Coordinate>> getPathsForSquare(Square[][] board, int row, int col) {
        // Each inner list is one route. For a capture chain it alternates captured square and
        // landing square; for a plain step it holds only the destination. The starting square is
        // never included.
        List<List<Coordinate>> coords = new ArrayList<>();

        // If the space is not a brown piece, don't do anything.
        if(!gbm.isBrown(board[row][col])) {
            // Returns an empty list, not null, for any square gbm.isBrown rejects, so callers can
            // iterate the result directly.
            return coords;
        }

        // listNum -1 tells the helper that no route has been started yet. doubleJumpCheck false
        // marks this as the top-level call, the only one that may add plain steps.
        setPathsForSquare(coords,-1,board,false,row,col);

        // Routes appear in the order they were found: southwest, southeast, then for kings
        // northwest and northeast. Forks made deeper in a chain are appended after the route they
        // branch from.
        return coords;
    }

    /**
     * Helper method for getting paths to all movable spaces for a particular piece.
     * @param coords the current list of paths
     * @param listNum the current list to work on
     * @param board the current board
     * @param doubleJumpCheck false for all board calls for particular square, and true for the double-jump recursive calls
     * @param i the row of the space
     * @param j the column of the space
     */
    private void setPathsForSquare(List<List<Coordinate>> coords, int listNum, Square[][] board, boolean doubleJumpCheck, int i, int j) {
        // Snapshot of the route so far, taken before any direction below extends
        // coords.get(listNum) in place. Later directions fork from this copy so they do not
        // inherit the first direction's squares. It stays null at the top level, where each
        // direction starts a fresh list instead.
        List<Coordinate> originalPath = null;
        if(listNum != -1) {
            originalPath = new ArrayList<>(coords.get(listNum));
        }
        // Assume there were no jumps, then check.
        boolean wereThereJumps = false;
        // Index of the list the current direction writes to. It moves to the newest list whenever
        // a direction forks or starts a new route.
        int currentListNum = listNum;

        if (board[i][j] == Square.BROWN) {
            // Check for southwest jumps.
            if (gbm.isLegalSpace(i - 1, j - 1) && gbm.isWhite(board[i - 1][j - 1]) && gbm.isLegalSpace(i - 2, j - 2) && board[i - 2][j - 2] == Square.EMPTY) {
                // At the top level coords is still empty when this first direction is tested.
                // Incrementing -1 therefore gives 0, the index of the list added just below.
                if (listNum == -1) {
                    currentListNum++;
                    List<Coordinate> list = new ArrayList<>();
                    list.add(new Coordinate(i - 1, j - 1));
                    list.add(new Coordinate(i - 2, j - 2));
                    coords.add(list);
                } else {
                    // In a recursive call, the first capture direction extends the inherited route
                    // directly, so a chain of single jumps stays in one list.
                    coords.get(currentListNum).add(new Coordinate(i - 1, j - 1));
                    coords.get(currentListNum).add(new Coordinate(i - 2, j - 2));
                }

                // The jump is played on the board from gbm.copyBoard, not on board. That way the
                // directions tested afterwards at this square still see the position before this
                // jump.
                Square[][] newBoard = gbm.copyBoard(board);
                newBoard[i][j] = Square.EMPTY;
                newBoard[i - 1][j - 1] = Square.EMPTY;
                // The moved piece keeps its type on the landing square, so the recursive call
                // applies the same direction rules to it.
                newBoard[i - 2][j - 2] = Square.BROWN;
                // Recursion with doubleJumpCheck true continues the chain from the landing square.
                // If no further capture exists there, that call adds nothing and the route ends
                // with this jump. For example, after (5,2) jumps (4,1) to (3,0), the call looks
                // for white at (2,1) with (1,2) empty, which would give [(4,1),(3,0),(2,1),(1,2)].
                setPathsForSquare(coords,currentListNum,newBoard,true,i-2,j-2);
                // Set after the recursion, so the next direction at this square forks a new list
                // instead of extending the shared one.
                wereThereJumps = true;
            }
            // Check for southeast jumps.
            if (gbm.isLegalSpace(i - 1, j + 1) && gbm.isWhite(board[i - 1][j + 1]) && gbm.isLegalSpace(i - 2, j + 2) && board[i - 2][j + 2] == Square.EMPTY) {
                if (listNum == -1) {
                    List<Coordinate> list = new ArrayList<>();
                    list.add(new Coordinate(i - 1, j + 1));
                    list.add(new Coordinate(i - 2, j + 2));
                    coords.add(list);
                    // Each top-level direction starts its own list. The index is read from size
                    // because the previous direction's recursion may already have appended further
                    // lists.
                    currentListNum = coords.size() - 1;
                } else if(wereThereJumps) {
                    // Forks a path. An earlier capture direction from this same square already
                    // extended coords.get(currentListNum) in place, so a second direction starts a
                    // new list from the snapshot of the prefix. The new list is the last one in
                    // coords, after any lists the earlier direction's recursion added.
                    coords.add(new ArrayList<>(originalPath));
                    currentListNum = coords.size() - 1;
                    coords.get(currentListNum).add(new Coordinate(i - 1, j + 1));
                    coords.get(currentListNum).add(new Coordinate(i - 2, j + 2));
                } else {
                    // Reached only in a recursive call when southwest gave no capture, so this
                    // direction extends the inherited route itself.
                    coords.get(currentListNum).add(new Coordinate(i - 1, j + 1));
                    coords.get(currentListNum).add(new Coordinate(i - 2, j + 2));
                }

                Square[][] newBoard = gbm.copyBoard(board);
                newBoard[i][j] = Square.EMPTY;
                newBoard[i - 1][j + 1] = Square.EMPTY;
                newBoard[i - 2][j + 2] = Square.BROWN;
                setPathsForSquare(coords,currentListNum,newBoard,true,i-2,j+2);
                wereThereJumps = true;
            }
        }
        // A BROWN_KING repeats the extend-or-fork logic in all four diagonal directions. At the
        // top level each capture starts its own list; in a recursive call the first capture
        // extends the route and each later one forks from originalPath.
        if (board[i][j] == Square.BROWN_KING) {
            // Check for southwest jumps.
            if (gbm.isLegalSpace(i - 1, j - 1) && gbm.isWhite(board[i - 1][j - 1]) && gbm.isLegalSpace(i - 2, j - 2) && board[i - 2][j - 2] == Square.EMPTY) {
                if (listNum == -1) {
                    currentListNum++;
                    List<Coordinate> list = new ArrayList<>();
                    list.add(new Coordinate(i - 1, j - 1));
                    list.add(new Coordinate(i - 2, j - 2));
                    coords.add(list);
                } else {
                    coords.get(currentListNum).add(new Coordinate(i - 1, j - 1));
                    coords.get(currentListNum).add(new Coordinate(i - 2, j - 2));
                }

                Square[][] newBoard = gbm.copyBoard(board);
                newBoard[i][j] = Square.EMPTY;
                newBoard[i - 1][j - 1] = Square.EMPTY;
                // The king stays BROWN_KING on landing, so the continuation search again covers
                // all four directions.
                newBoard[i - 2][j - 2] = Square.BROWN_KING;
                setPathsForSquare(coords,currentListNum,newBoard,true,i-2,j-2);
                wereThereJumps = true;
            }
            // Check for southeast jumps.
            if (gbm.isLegalSpace(i - 1, j + 1) && gbm.isWhite(board[i - 1][j + 1]) && gbm.isLegalSpace(i - 2, j + 2) && board[i - 2][j + 2] == Square.EMPTY) {
                if (listNum == -1) {
                    List<Coordinate> list = new ArrayList<>();
                    list.add(new Coordinate(i - 1, j + 1));
                    list.add(new Coordinate(i - 2, j + 2));
                    coords.add(list);
                    currentListNum = coords.size() - 1;
                } else if(wereThereJumps) {
                    coords.add(new ArrayList<>(originalPath));
                    currentListNum = coords.size() - 1;
                    coords.get(currentListNum).add(new Coordinate(i - 1, j + 1));
                    coords.get(currentListNum).add(new Coordinate(i - 2, j + 2));
                } else {
                    coords.get(currentListNum).add(new Coordinate(i - 1, j + 1));
                    coords.get(currentListNum).add(new Coordinate(i - 2, j + 2));
                }

                Square[][] newBoard = gbm.copyBoard(board);
                newBoard[i][j] = Square.EMPTY;
                newBoard[i - 1][j + 1] = Square.EMPTY;
                newBoard[i - 2][j + 2] = Square.BROWN_KING;
                setPathsForSquare(coords,currentListNum,newBoard,true,i-2,j+2);
                wereThereJumps = true;
            }
            // Check for northwest jumps.
            if (gbm.isLegalSpace(i + 1, j - 1) && gbm.isWhite(board[i + 1][j - 1]) && gbm.isLegalSpace(i + 2, j - 2) && board[i + 2][j - 2] == Square.EMPTY) {
                // Backward captures toward higher rows are checked only for kings.
                if (listNum == -1) {
                    List<Coordinate> list = new ArrayList<>();
                    list.add(new Coordinate(i + 1, j - 1));
                    list.add(new Coordinate(i + 2, j - 2));
                    coords.add(list);
                    currentListNum = coords.size() - 1;
                } else if(wereThereJumps) {
                    coords.add(new ArrayList<>(originalPath));
                    currentListNum = coords.size() - 1;
                    coords.get(currentListNum).add(new Coordinate(i + 1, j - 1));
                    coords.get(currentListNum).add(new Coordinate(i + 2, j - 2));
                } else {
                    coords.get(currentListNum).add(new Coordinate(i + 1, j - 1));
                    coords.get(currentListNum).add(new Coordinate(i + 2, j - 2));
                }

                Square[][] newBoard = gbm.copyBoard(board);
                newBoard[i][j] = Square.EMPTY;
                newBoard[i + 1][j - 1] = Square.EMPTY;
                newBoard[i + 2][j - 2] = Square.BROWN_KING;
                setPathsForSquare(coords,currentListNum,newBoard,true,i+2,j-2);
                wereThereJumps = true;
            }
            // Check for northeast jumps.
            if (gbm.isLegalSpace(i + 1, j + 1) && gbm.isWhite(board[i + 1][j + 1]) && gbm.isLegalSpace(i + 2, j + 2) && board[i + 2][j + 2] == Square.EMPTY) {
                if (listNum == -1) {
                    List<Coordinate> list = new ArrayList<>();
                    list.add(new Coordinate(i + 1, j + 1));
                    list.add(new Coordinate(i + 2, j + 2));
                    coords.add(list);
                    currentListNum = coords.size() - 1;
                } else if(wereThereJumps) {
                    coords.add(new ArrayList<>(originalPath));
                    currentListNum = coords.size() - 1;
                    coords.get(currentListNum).add(new Coordinate(i + 1, j + 1));
                    coords.get(currentListNum).add(new Coordinate(i + 2, j + 2));
                } else {
                    coords.get(currentListNum).add(new Coordinate(i + 1, j + 1));
                    coords.get(currentListNum).add(new Coordinate(i + 2, j + 2));
                }

                Square[][] newBoard = gbm.copyBoard(board);
                newBoard[i][j] = Square.EMPTY;
                newBoard[i + 1][j + 1] = Square.EMPTY;
                newBoard[i + 2][j + 2] = Square.BROWN_KING;
                setPathsForSquare(coords,currentListNum,newBoard,true,i+2,j+2);
                wereThereJumps = true;
            }
        }
        // Plain steps are considered only in the top-level call (doubleJumpCheck false) when no
        // capture was found. A recursive call with no further capture adds nothing, which ends
        // that route.
        if(wereThereJumps || !doubleJumpCheck) {
            // No jumps were possible, so check only for regular non-jumping movable spaces.
            if (!wereThereJumps) {
                if (board[i][j] == Square.BROWN) {
                    // Check for southwest non-jumps.
                    if (gbm.isLegalSpace(i - 1, j - 1) && board[i - 1][j - 1] == Square.EMPTY) {
                        // Each plain step becomes its own one-element list holding only the
                        // destination, for example [(4,1)] for a brown piece at (5,2).
                        List<Coordinate> moves = new ArrayList<>();
                        moves.add(new Coordinate(i - 1, j - 1));
                        coords.add(moves);
                    }
                    // Check for southeast non-jumps.
                    if (gbm.isLegalSpace(i - 1, j + 1) && board[i - 1][j + 1] == Square.EMPTY) {
                        List<Coordinate> moves = new ArrayList<>();
                        moves.add(new Coordinate(i - 1, j + 1));
                        coords.add(moves);
                    }
                }
                // Check for brown king non-jumps.
                if (board[i][j] == Square.BROWN_KING) {
                    // Check for southwest non-jumps.
                    if (gbm.isLegalSpace(i - 1, j - 1) && board[i - 1][j - 1] == Square.EMPTY) {
                        // A king may step along any of the four diagonals, giving up to four
                        // one-element lists.
                        List<Coordinate> moves = new ArrayList<>();
                        moves.add(new Coordinate(i - 1, j - 1));
                        coords.add(moves);
                    }
                    // Check for southeast non-jumps.
                    if (gbm.isLegalSpace(i - 1, j + 1) && board[i - 1][j + 1] == Square.EMPTY) {
                        List<Coordinate> moves = new ArrayList<>();
                        moves.add(new Coordinate(i - 1, j + 1));
                        coords.add(moves);
                    }
                    // Check for northwest non-jumps.
                    if (gbm.isLegalSpace(i + 1, j - 1) && board[i + 1][j - 1] == Square.EMPTY) {
                        List<Coordinate> moves = new ArrayList<>();
                        moves.add(new Coordinate(i + 1, j - 1));
                        coords.add(moves);
                    }
                    // Check for northeast non-jumps.
                    if (gbm.isLegalSpace(i + 1, j + 1) && board[i + 1][j + 1] == Square.EMPTY) {
                        List<Coordinate> moves = new ArrayList<>();
                        moves.add(new Coordinate(i + 1, j + 1));
                        coords.add(moves);
                    }
                }
            }
        }
    }

    /**
     * Return a path to get from the currentBoard to the targetBoard that is valid according to checkers rules.
     * @param currentBoard the current board
     * @param targetBoard the board to get to
     * @return a list of coordinates that represents the path
     */
    public List<Coordinate> setPathForBoard(Square[][] currentBoard, Square[][] targetBoard) {
        // Find the first brown piece that differs between the boards and search its moves.
        for(int i = 0; i < 8; i++) {
            for(int j = 0; j < 8; j++) {
                // Treats the first square in row-major order whose brown piece in currentBoard is
                // not the same piece in targetBoard as the piece that moved. For a brown move only
                // the starting square changes this way, because jumps remove white pieces.
                if((currentBoard[i][j] == Square.BROWN && targetBoard[i][j] != Square.BROWN) || (currentBoard[i][j] == Square.BROWN_KING && targetBoard[i][j] != Square.BROWN_KING)) {
                    // The helper returns the route without its start, so the start is inserted at
                    // index 0. The result reads start, then captured and landing squares in turn,
                    // or start then destination for a plain step.
                    List<Coordinate> list = setPathForBoard(new ArrayList<>(),-1,currentBoard,targetBoard,false,i,j);
                    list.add(0,new Coordinate(i,j));
                    return list;
                }
            }
        }

        // Return null if there are no paths.
        return null;
    }

    /**
     * Helper method for returning a path to get from the currentBoard to the targetBoard.
     * @param coords the current list of paths
     * @param listNum the current list to work on
     * @param currentBoard the current board
     * @param targetBoard the board to get to
     * @param doubleJumpCheck false for all board calls for particular square, and true for the double-jump recursive calls
     * @param i the row of the space
     * @param j the column of the space
     * @return a list of coordinates that represents the path
     */
    private List<Coordinate> setPathForBoard(List<List<Coordinate>> coords,int listNum,Square[][] currentBoard,Square[][] targetBoard, boolean doubleJumpCheck, int i, int j) {
        // As in setPathsForSquare, a snapshot of the route so far lets later capture directions
        // fork from the prefix instead of inheriting squares left by a failed branch.
        List<Coordinate> originalPath = null;
        if(listNum != -1) {
            originalPath = new ArrayList<>(coords.get(listNum));
        }
        // Check for the completed path.
        if(originalPath != null && gbm.doBoardsMatch(currentBoard,targetBoard)) {
            // The success test runs on entry: a recursive call whose simulated board already
            // equals the target returns the route that produced it. originalPath is null only at
            // the top level, so the unchanged starting board is never accepted as a zero-length
            // move.
            return originalPath;
        }
        // Assume there were no jumps, then check.
        boolean wereThereJumps = false;
        int currentListNum = listNum;

        if (currentBoard[i][j] == Square.BROWN) {
            // Check for southwest jumps.
            if (gbm.isLegalSpace(i - 1, j - 1) && gbm.isWhite(currentBoard[i - 1][j - 1]) && gbm.isLegalSpace(i - 2, j - 2) && currentBoard[i - 2][j - 2] == Square.EMPTY) {
                if (listNum == -1) {
                    currentListNum++;
                    List<Coordinate> newPath = new ArrayList<>();
                    newPath.add(new Coordinate(i - 1, j - 1));
                    newPath.add(new Coordinate(i - 2, j - 2));
                    coords.add(newPath);
                } else {
                    coords.get(currentListNum).add(new Coordinate(i - 1, j - 1));
                    coords.get(currentListNum).add(new Coordinate(i - 2, j - 2));
                }

                Square[][] newBoard = gbm.copyBoard(currentBoard);
                newBoard[i][j] = Square.EMPTY;
                newBoard[i - 1][j - 1] = Square.EMPTY;
                // A plain piece landing on row 0 becomes BROWN_KING, matching how the target board
                // would show it. The recursive call then searches the king's four directions from
                // there. For example, brown at (2,3) capturing white at (1,2) lands on (0,1) as a
                // king.
                if(i-2 == 0) {
                    newBoard[i - 2][j - 2] = Square.BROWN_KING;
                } else {
                    newBoard[i - 2][j - 2] = Square.BROWN;
                }
                // The search is depth-first. The first branch whose simulation reaches targetBoard
                // is returned straight up the recursion, and the remaining directions are not
                // explored.
                List<Coordinate> list = setPathForBoard(coords,currentListNum,newBoard,targetBoard,true,i-2,j-2);
                if(list != null) {
                    return list;
                }
                // Reached only when that branch failed. The flag makes the next direction fork
                // from originalPath, because the failed branch left its squares in the shared
                // list.
                wereThereJumps = true;
            }
            // Check for southeast jumps.
            if (gbm.isLegalSpace(i - 1, j + 1) && gbm.isWhite(currentBoard[i - 1][j + 1]) && gbm.isLegalSpace(i - 2, j + 2) && currentBoard[i - 2][j + 2] == Square.EMPTY) {
                if (listNum == -1) {
                    List<Coordinate> newPath = new ArrayList<>();
                    newPath.add(new Coordinate(i - 1, j + 1));
                    newPath.add(new Coordinate(i - 2, j + 2));
                    coords.add(newPath);
                    currentListNum = coords.size() - 1;
                } else if(wereThereJumps) {
                    coords.add(new ArrayList<>(originalPath));
                    currentListNum = coords.size() - 1;
                    coords.get(currentListNum).add(new Coordinate(i - 1, j + 1));
                    coords.get(currentListNum).add(new Coordinate(i - 2, j + 2));
                } else {
                    coords.get(currentListNum).add(new Coordinate(i - 1, j + 1));
                    coords.get(currentListNum).add(new Coordinate(i - 2, j + 2));
                }

                Square[][] newBoard = gbm.copyBoard(currentBoard);
                newBoard[i][j] = Square.EMPTY;
                newBoard[i - 1][j + 1] = Square.EMPTY;
                if(i-2 == 0) {
                    newBoard[i - 2][j + 2] = Square.BROWN_KING;
                } else {
                    newBoard[i - 2][j + 2] = Square.BROWN;
                }

                List<Coordinate> list = setPathForBoard(coords,currentListNum,newBoard,targetBoard,true,i-2,j+2);
                if(list != null) {
                    return list;
                }
                wereThereJumps = true;
            }
        }
        if (currentBoard[i][j] == Square.BROWN_KING) {
            // Check for southwest jumps.
            if (gbm.isLegalSpace(i - 1, j - 1) && gbm.isWhite(currentBoard[i - 1][j - 1]) && gbm.isLegalSpace(i - 2, j - 2) && currentBoard[i - 2][j - 2] == Square.EMPTY) {
                if (listNum == -1) {
                    currentListNum++;
                    List<Coordinate> newPath = new ArrayList<>();
                    newPath.add(new Coordinate(i - 1, j - 1));
                    newPath.add(new Coordinate(i - 2, j - 2));
                    coords.add(newPath);
                } else {
                    coords.get(currentListNum).add(new Coordinate(i - 1, j - 1));
                    coords.get(currentListNum).add(new Coordinate(i - 2, j - 2));
                }

                Square[][] newBoard = gbm.copyBoard(currentBoard);
                newBoard[i][j] = Square.EMPTY;
                newBoard[i - 1][j - 1] = Square.EMPTY;
                // A king keeps its type on landing, so these four directions need no promotion
                // check.
                newBoard[i - 2][j - 2] = Square.BROWN_KING;
                List<Coordinate> list = setPathForBoard(coords,currentListNum,newBoard,targetBoard,true,i-2,j-2);
                if(list != null) {
                    return list;
                }
                wereThereJumps = true;
            }
            // Check for southeast jumps.
            if (gbm.isLegalSpace(i - 1, j + 1) && gbm.isWhite(currentBoard[i - 1][j + 1]) && gbm.isLegalSpace(i - 2, j + 2) && currentBoard[i - 2][j + 2] == Square.EMPTY) {
                if (listNum == -1) {
                    List<Coordinate> newPath = new ArrayList<>();
                    newPath.add(new Coordinate(i - 1, j + 1));
                    newPath.add(new Coordinate(i - 2, j + 2));
                    coords.add(newPath);
                    currentListNum = coords.size() - 1;
                } else if(wereThereJumps) {
                    coords.add(new ArrayList<>(originalPath));
                    currentListNum = coords.size() - 1;
                    coords.get(currentListNum).add(new Coordinate(i - 1, j + 1));
                    coords.get(currentListNum).add(new Coordinate(i - 2, j + 2));
                } else {
                    coords.get(currentListNum).add(new Coordinate(i - 1, j + 1));
                    coords.get(currentListNum).add(new Coordinate(i - 2, j + 2));
                }

                Square[][] newBoard = gbm.copyBoard(currentBoard);
                newBoard[i][j] = Square.EMPTY;
                newBoard[i - 1][j + 1] = Square.EMPTY;
                newBoard[i - 2][j + 2] = Square.BROWN_KING;
                List<Coordinate> list = setPathForBoard(coords,currentListNum,newBoard,targetBoard,true,i-2,j+2);
                if(list != null) {
                    return list;
                }
                wereThereJumps = true;
            }
            // Check for northwest jumps.
            if (gbm.isLegalSpace(i + 1, j - 1) && gbm.isWhite(currentBoard[i + 1][j - 1]) && gbm.isLegalSpace(i + 2, j - 2) && currentBoard[i + 2][j - 2] == Square.EMPTY) {
                if (listNum == -1) {
                    List<Coordinate> newPath = new ArrayList<>();
                    newPath.add(new Coordinate(i + 1, j - 1));
                    newPath.add(new Coordinate(i + 2, j - 2));
                    coords.add(newPath);
                    currentListNum = coords.size() - 1;
                } else if(wereThereJumps) {
                    coords.add(new ArrayList<>(originalPath));
                    currentListNum = coords.size() - 1;
                    coords.get(currentListNum).add(new Coordinate(i + 1, j - 1));
                    coords.get(currentListNum).add(new Coordinate(i + 2, j - 2));
                } else {
                    coords.get(currentListNum).add(new Coordinate(i + 1, j - 1));
                    coords.get(currentListNum).add(new Coordinate(i + 2, j - 2));
                }

                Square[][] newBoard = gbm.copyBoard(currentBoard);
                newBoard[i][j] = Square.EMPTY;
                newBoard[i + 1][j - 1] = Square.EMPTY;
                newBoard[i + 2][j - 2] = Square.BROWN_KING;
                List<Coordinate> list = setPathForBoard(coords,currentListNum,newBoard,targetBoard,true,i+2,j-2);
                if(list != null) {
                    return list;
                }
                wereThereJumps = true;
            }
            // Check for northeast jumps.
            if (gbm.isLegalSpace(i + 1, j + 1) && gbm.isWhite(currentBoard[i + 1][j + 1]) && gbm.isLegalSpace(i + 2, j + 2) && currentBoard[i + 2][j + 2] == Square.EMPTY) {
                if (listNum == -1) {
                    List<Coordinate> newPath = new ArrayList<>();
                    newPath.add(new Coordinate(i + 1, j + 1));
                    newPath.add(new Coordinate(i + 2, j + 2));
                    coords.add(newPath);
                    currentListNum = coords.size() - 1;
                } else if(wereThereJumps) {
                    coords.add(new ArrayList<>(originalPath));
                    currentListNum = coords.size() - 1;
                    coords.get(currentListNum).add(new Coordinate(i + 1, j + 1));
                    coords.get(currentListNum).add(new Coordinate(i + 2, j + 2));
                } else {
                    coords.get(currentListNum).add(new Coordinate(i + 1, j + 1));
                    coords.get(currentListNum).add(new Coordinate(i + 2, j + 2));
                }

                Square[][] newBoard = gbm.copyBoard(currentBoard);
                newBoard[i][j] = Square.EMPTY;
                newBoard[i + 1][j + 1] = Square.EMPTY;
                newBoard[i + 2][j + 2] = Square.BROWN_KING;
                List<Coordinate> list = setPathForBoard(coords,currentListNum,newBoard,targetBoard,true,i+2,j+2);
                if(list != null) {
                    return list;
                }
                wereThereJumps = true;
            }
        }
        // The condition reduces to wereThereJumps || doubleJumpCheck. When a capture is available,
        // a plain step cannot be the answer. In a recursive call with no further capture, the
        // board already failed to match on entry, so this branch is a dead end.
        if(!wereThereJumps && doubleJumpCheck || wereThereJumps) {
            return null;
        }
        // No jumps were possible, so check only for regular non-jumping movable spaces.
        if(currentBoard[i][j] == Square.BROWN) {
            // Check for southwest non-jumps.
            if(gbm.isLegalSpace(i-1,j-1) && currentBoard[i-1][j-1] == Square.EMPTY) {
                // Each plain step is simulated on its own copy and compared with targetBoard. Only
                // an exact match returns a route: a one-element list holding the destination.
                Square[][] newBoard = gbm.copyBoard(currentBoard);
                newBoard[i][j] = Square.EMPTY;
                // Stepping onto row 0 promotes a plain piece, so a target that shows a king there
                // is matched, for example brown moving from (1,2) to (0,1).
                if(i-1 == 0) {
                    newBoard[i - 1][j - 1] = Square.BROWN_KING;
                } else {
                    newBoard[i - 1][j - 1] = Square.BROWN;
                }
                if(gbm.doBoardsMatch(newBoard,targetBoard)) {
                    List<Coordinate> moves = new ArrayList<>();
                    moves.add(new Coordinate(i-1,j-1));

                    return moves;
                }
            }
            // Check for southeast non-jumps.
            if(gbm.isLegalSpace(i-1,j+1) && currentBoard[i-1][j+1] == Square.EMPTY) {
                Square[][] newBoard = gbm.copyBoard(currentBoard);
                newBoard[i][j] = Square.EMPTY;
                if(i-1 == 0) {
                    newBoard[i - 1][j + 1] = Square.BROWN_KING;
                } else {
                    newBoard[i - 1][j + 1] = Square.BROWN;
                }
                if(gbm.doBoardsMatch(newBoard,targetBoard)) {
                    List<Coordinate> moves = new ArrayList<>();
                    moves.add(new Coordinate(i-1,j+1));

                    return moves;
                }
            }
        }
        if(currentBoard[i][j] == Square.BROWN_KING) {
            // Check for southwest non-jumps.
            if(gbm.isLegalSpace(i-1,j-1) && currentBoard[i-1][j-1] == Square.EMPTY) {
                // A king steps along any of the four diagonals and stays BROWN_KING.
                Square[][] newBoard = gbm.copyBoard(currentBoard);
                newBoard[i][j] = Square.EMPTY;
                newBoard[i - 1][j - 1] = Square.BROWN_KING;
                if(gbm.doBoardsMatch(newBoard,targetBoard)) {
                    List<Coordinate> moves = new ArrayList<>();
                    moves.add(new Coordinate(i-1,j-1));

                    return moves;
                }
            }
            // Check for southeast non-jumps.
            if(gbm.isLegalSpace(i-1,j+1)) {
                Square[][] newBoard = gbm.copyBoard(currentBoard);
                newBoard[i][j] = Square.EMPTY;
                newBoard[i - 1][j + 1] = Square.BROWN_KING;
                if(gbm.doBoardsMatch(newBoard,targetBoard)) {
                    List<Coordinate> moves = new ArrayList<>();
                    moves.add(new Coordinate(i-1,j+1));

                    return moves;
                }
            }
            // Check for northwest non-jumps.
            if(gbm.isLegalSpace(i+1,j-1) && currentBoard[i+1][j-1] == Square.EMPTY) {
                Square[][] newBoard = gbm.copyBoard(currentBoard);
                newBoard[i][j] = Square.EMPTY;
                newBoard[i + 1][j - 1] = Square.BROWN_KING;
                if(gbm.doBoardsMatch(newBoard,targetBoard)) {
                    List<Coordinate> moves = new ArrayList<>();
                    moves.add(new Coordinate(i+1,j-1));

                    return moves;
                }
            }
            // Check for northeast non-jumps.
            if(gbm.isLegalSpace(i+1,j+1) && currentBoard[i+1][j+1] == Square.EMPTY) {
                Square[][] newBoard = gbm.copyBoard(currentBoard);
                newBoard[i][j] = Square.EMPTY;
                newBoard[i + 1][j + 1] = Square.BROWN_KING;
                if(gbm.doBoardsMatch(newBoard,targetBoard)) {
                    List<Coordinate> moves = new ArrayList<>();
                    moves.add(new Coordinate(i+1,j+1));

                    return moves;
                }
            }
        }

        // Returns null when no capture or step from this square produces targetBoard.
        return null;
    }
}
