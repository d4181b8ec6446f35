package dradanor.playandlearncheckers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import dradanor.playandlearncheckers.Minimax.Coordinate;
import dradanor.playandlearncheckers.Minimax.Game;
import dradanor.playandlearncheckers.Minimax.GeneralBoardMethods;
import dradanor.playandlearncheckers.Minimax.Player;
import dradanor.playandlearncheckers.Minimax.Square;
import dradanor.playandlearncheckers.Minimax.Tree;
import dradanor.playandlearncheckers.UserInterfaceMethods.UIMethodsForBrown;
import dradanor.playandlearncheckers.UserInterfaceMethods.UIMethodsForWhite;

import java.util.ArrayList;
import java.util.List;

/**
 * This class provides the game interface. It handles animation, the drawing of the board
 * and the functions of the home, hint, undo and restart icons.
 *
 */
public class GameBoardView extends View {

    /**
     * Paint for the lines and board
     */
    private Paint blackPaint  = new Paint();
    /**
     * Paint for the movable counters
     */
    private Paint bluePaint  = new Paint();
    /**
     * Paint for the target squares
     */
    private Paint greenPaint  = new Paint();
    /**
     * Paint for the captured squares along a path
     */
    private Paint redPaint  = new Paint();
    /**
     * Paint for the selected square
     */
    private Paint cyanPaint  = new Paint();
    /**
     * Paint for the target square of the hint
     */
    private Paint magentaPaint  = new Paint();
    /**
     * Paint for the icon menu background
     */
    private Paint brownPaint = new Paint();
    /**
     * The number of rows in the board
     */
    private int numRows;
    /**
     * The number of columns in the board
     */
    private int numColumns;
    /**
     * The height of each cell
     */
    private int cellHeight;
    /**
     * The width of each cell
     */
    private int cellWidth;
    /**
     * The current board
     */
    private Square[][] board;
    /**
     * The previous moves (for go backs)
     */
    private List<Square[][]> previousMoves = new ArrayList<>();
    /**
     * The actual game
     */
    private Game game;
    /**
     * The square to move in the animation
     */
    private Square animatingSquare = Square.BROWN;
    /**
     * Who the user is
     */
    private Player user = Player.WHITE;
    /**
     * The methods regarding the basic logic required for the brown side
     */
    private UIMethodsForBrown uimfb = new UIMethodsForBrown();
    /**
     * The methods regarding the basic logic required for the white side
     */
    private UIMethodsForWhite uimfw = new UIMethodsForWhite();
    /**
     * The methods regarding the general board logic
     */
    private GeneralBoardMethods gbm = GeneralBoardMethods.getInstance();
    /**
     * Checks if we're on a white or brown square
     */
    private boolean isWhite = false;
    /**
     * Checks if an animation is currently being performed
     */
    private boolean isAnimating = false;
    /**
     * The tree used for hints
     */
    private Tree hintTree;
    /**
     * To check whether the user has selected a counter which is movable
     */
    private boolean hasMovableCounterBeenSelected;
    /**
     * Whether this is a two-player game or not
     */
    private boolean twoPlayer = false;
    /**
     * The current X coordinate of the animation
     */
    private int animationCurrentX = 0;
    /**
     * The current Y coordinate of the animation
     */
    private int animationCurrentY = 0;
    /**
     * The end column for the animation
     */
    private int endCol;
    /**
     * The end row for the animation
     */
    private int endRow;
    /**
     * The base column of the animation
     */
    private int startCol = 0;
    /**
     * The base row of the animation
     */
    private int startRow = 0;
    /**
     * The speed of the animation
     */
    private int animationSpeed = 4;
    /**
     * Coordinates of various types
     */
    private Coordinate selectedSquare, hintCoordinate;
    /**
     * The horizontal margin around the board
     */
    private int xMargin = 5;
    /**
     * The vertical margin around the board
     */
    private int yMargin;
    /**
     * Counts the moves since the last capture, to detect a stalemate
     */
    private int movesSinceLastJump = 0;
    /**
     * The set of squares that are movable
     */
    private boolean[][] movableCounters;
    /**
     * The 2D list of coordinates that correspond to each possible move - endpoints
     * included
     */
    private List<List<Coordinate>> coords = new ArrayList<>();
    /**
     * The targets for each valid move
     */
    private List<Coordinate> targets = new ArrayList<>();
    /**
     * The list of coordinates that make up the animation path
     */
    private List<Coordinate> animationList = new ArrayList<>();
    /**
     * All the bitmaps required for displaying the pieces, board, and icons
     */
    private Bitmap brownCounter = BitmapFactory.decodeResource(getResources(), R.drawable.brown_counter);
    private Bitmap brownKing = BitmapFactory.decodeResource(getResources(), R.drawable.brown_king);
    private Bitmap whiteCounter = BitmapFactory.decodeResource(getResources(), R.drawable.white_counter);
    private Bitmap whiteKing  = BitmapFactory.decodeResource(getResources(), R.drawable.white_king);
    private Bitmap homeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.home_icon);
    private Bitmap hintIcon = BitmapFactory.decodeResource(getResources(), R.drawable.hint_icon);
    private Bitmap undoIcon = BitmapFactory.decodeResource(getResources(), R.drawable.undo_icon);
    private Bitmap restartIcon = BitmapFactory.decodeResource(getResources(), R.drawable.restart_icon);
    private Bitmap brownSquare = BitmapFactory.decodeResource(getResources(), R.drawable.brown_square);
    private Bitmap whiteSquare = BitmapFactory.decodeResource(getResources(), R.drawable.white_square);
    /**
     * Initial board given in initialiser - returns to first move if restart button
     * pressed
     */
    private Square[][] initialBoard;
    /**
     * Whether it is the human's move or not
     */
    private boolean humanMove = true;
    /**
     * Whether the AI goes first or not
     */
    private boolean isAIGoingFirst = false;
    /**
     * Who has the first move
     */
    private boolean brownStart;
    /**
     * Helps with double animation
     */
    private boolean nextMoveFirstPass;
    /**
     * Helps with double animation
     */
    private boolean nextMoveSecondPass;


    /**
     * This function sets the background and the colours of the paints.
     *
     * @param context: The current context
     * @param attrs: The attributes set
     */
    public GameBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundResource(R.drawable.play_background);
        blackPaint.setStyle(Paint.Style.FILL);
        blackPaint.setStrokeWidth(5);
        bluePaint.setARGB(255, 0, 0, 255);
        greenPaint.setARGB(100, 0, 255, 0);
        redPaint.setARGB(255, 255, 0, 0);
        cyanPaint.setARGB(255, 0, 255, 255);
        magentaPaint.setColor(Color.MAGENTA);
        brownPaint.setARGB(255, 139, 69, 19);
    }

    public GameBoardView(Context context) {
        this(context, null);
    }

    /**
     * This method sets parameters for the board and handles basic logic, including
     * who has the first move and who the user is.
     *
     * @param board: The initial board
     * @param game: The actual game played
     * @param user: Who the user is
     * @param brownStart: Whether brown starts or not
     * @param twoPlayer: Whether this is a two-player game or not
     */
    public void setParameters(Square[][] board, Game game, Player user, boolean brownStart, boolean twoPlayer) {
        this.numRows = board.length;
        this.numColumns = board[0].length;
        this.board = board;
        this.initialBoard = gbm.copyBoard(board);
        this.game = game;
        this.user = user;
        this.brownStart = brownStart;
        this.twoPlayer = twoPlayer;

        if (twoPlayer) { // The human moves first
            setMovableCounters();
        } else if (user == Player.WHITE && brownStart) {
            // The AI moves first, so no counters are movable yet. The array must still exist
            // because onDraw reads it on every frame.
            movableCounters = new boolean[8][8];
            this.isAIGoingFirst = true;
        } else if (user == Player.BROWN && !brownStart) {
            movableCounters = new boolean[8][8];
            this.isAIGoingFirst = true;
        } else { // The human moves first
            setMovableCounters();
        }
    }

    /**
     * This function is called when the layout of the board changes.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calculateDimensions();
        // The AI's opening move is deferred to here because its animation start position is in
        // pixels, which needs cellWidth, cellHeight and yMargin.
        if (isAIGoingFirst) {
            setAIMove();
            isAnimating = true;
            humanMove = false;
            isAIGoingFirst = false;
        }
    }

    /**
     * This method is called in the onSizeChanged function to make sure that all
     * elements resize accordingly if the view changes.
     */
    private void calculateDimensions() {
        // setParameters may not have run yet when the first layout happens. This guard avoids
        // dividing by zero columns or rows.
        if (numColumns < 1 || numRows < 1) {
            return;
        }
        // Cells are made square using the smaller of the width and height shares. The diagonal
        // animation relies on this. For example, a 810x1200 view with 8 columns gives (810-10)/8 =
        // 100 wide and 1200/8 = 150 high, so both become 100.
        cellWidth = (getWidth() - xMargin * 2) / numColumns;
        cellHeight = (getHeight()) / numRows;

        if (cellWidth < cellHeight) {
            cellHeight = cellWidth;
        } else {
            cellWidth = cellHeight;
        }

        // Bitmap.createScaledBitmap rejects non-positive sizes, so scaling is skipped while the
        // view has no usable area.
        if (cellHeight <= 0 || cellWidth <= 0) {
            invalidate();
            return;
        }

        brownCounter = Bitmap.createScaledBitmap(brownCounter, cellWidth, cellHeight, true);
        brownKing = Bitmap.createScaledBitmap(brownKing, cellWidth, cellHeight, true);
        whiteCounter = Bitmap.createScaledBitmap(whiteCounter, cellWidth, cellHeight, true);
        whiteKing = Bitmap.createScaledBitmap(whiteKing, cellWidth, cellHeight, true);
        homeIcon = Bitmap.createScaledBitmap(homeIcon, cellWidth, cellHeight, true);
        hintIcon = Bitmap.createScaledBitmap(hintIcon, cellWidth, cellHeight, true);
        undoIcon = Bitmap.createScaledBitmap(undoIcon, cellWidth, cellHeight, true);
        restartIcon = Bitmap.createScaledBitmap(restartIcon, cellWidth, cellHeight, true);
        brownSquare = Bitmap.createScaledBitmap(brownSquare, cellWidth, cellHeight, true);
        whiteSquare = Bitmap.createScaledBitmap(whiteSquare, cellWidth, cellHeight, true);
        // Centres the board vertically. For example, a height of 1200 with 100-pixel cells and 8
        // columns gives (1200-800)/2 = 200.
        yMargin = (getHeight() - cellHeight * numColumns) / 2;
        invalidate();
    }

    /**
     * This function draws the board, the counters, the icon menu, animation and selection
     * of counters.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The icon bar is drawn 10 pixels taller than one cell, while touches count as icon
        // presses only up to cellHeight+5.
        canvas.drawRect(0, 0, getWidth(), cellHeight + 10, brownPaint);
        // draw icons
        canvas.drawBitmap(homeIcon, cellWidth / 2, 5, null);
        // Icons sit at 0.5, 2.5, 4.5 and 6.5 cell widths, centring each one in a quarter of an
        // 8-cell-wide board.
        canvas.drawBitmap(hintIcon, cellWidth * 2 + cellWidth / 2, 5, null);
        canvas.drawBitmap(undoIcon, cellWidth * 4 + cellWidth / 2, 5, null);
        canvas.drawBitmap(restartIcon, cellWidth * 6 + cellWidth / 2, 5, null);

        // isWhite flips once per cell, once per column and once before and after the loops. With 8
        // rows each column gets 9 flips, an odd number, so each column starts on the opposite
        // colour. A frame makes 1 + 8*9 + 1 = 74 flips, which is even, so every frame starts from
        // the same value and cell (0,0) always gets whiteSquare.
        isWhite = !isWhite;

        // The outer loop walks the columns (x) and the inner one the rows (y). Arrays are indexed
        // [row][col], as in onTouchEvent, where the row comes from the touch y.
        for (int col = 0; col < numColumns; col++) {
            for (int row = 0; row < numRows; row++) {
                if (!isWhite) {
                    canvas.drawBitmap(brownSquare, xMargin + cellWidth * col, yMargin + cellHeight * row, null);
                } else {
                    canvas.drawBitmap(whiteSquare, xMargin + cellWidth * col, yMargin + cellHeight * row, null);
                }
                isWhite = !isWhite;

                // show movable moves
                if (movableCounters[row][col])
                    canvas.drawRect(xMargin + cellWidth * col, yMargin + cellHeight * row, xMargin + (col + 1) * cellWidth, yMargin + (row + 1) * cellHeight, bluePaint);
            }
            isWhite = !isWhite;
        }
        isWhite = !isWhite;

        // if the player has selected a counter
        if (selectedSquare != null) {
            // show clicked square
            canvas.drawRect(xMargin + selectedSquare.getCol() * cellWidth, yMargin + selectedSquare.getRow() * cellHeight, xMargin + (selectedSquare.getCol() + 1) * cellWidth, yMargin + (selectedSquare.getRow() + 1) * cellHeight, cyanPaint);
        }
        // show target squares
        for (List<Coordinate> c : coords) {
            for (int i = 0; i < c.size(); i++) {
                // A path alternates start, captured square, landing square and so on. For [start,
                // cap1, land1, cap2, land2], red dots go at indices 1 and 3, and the last entry is
                // shaded green as the target.
                if (i % 2 == 1 && i != c.size() - 1) { // ensure capture, and not target square
                    canvas.drawCircle(xMargin + (c.get(i).getCol() * cellWidth) + cellWidth / 2, yMargin + (c.get(i).getRow() * cellHeight) + cellHeight / 2, cellWidth / 10, redPaint);
                }
            }
            Coordinate coord = c.get(c.size() - 1);
            canvas.drawRect(xMargin + coord.getCol() * cellWidth, yMargin + coord.getRow() * cellHeight, xMargin + (coord.getCol() + 1) * cellWidth, yMargin + (coord.getRow() + 1) * cellHeight, greenPaint);
        }

        // draw counters on current board
        for (int col = 0; col < numColumns; col++) {
            for (int row = 0; row < numRows; row++) {
                if (board[row][col] == Square.BROWN) {
                    canvas.drawBitmap(brownCounter, xMargin + cellWidth * col, yMargin + cellHeight * row, null);
                } else if (board[row][col] == Square.WHITE) {
                    canvas.drawBitmap(whiteCounter, xMargin + cellWidth * col, yMargin + cellHeight * row, null);
                } else if (board[row][col] == Square.BROWN_KING) {
                    canvas.drawBitmap(brownKing, xMargin + cellWidth * col, yMargin + cellHeight * row, null);
                } else if (board[row][col] == Square.WHITE_KING) {
                    canvas.drawBitmap(whiteKing, xMargin + cellWidth * col, yMargin + cellHeight * row, null);
                }
            }
        }

        // draw hint target squares - if hint button used
        if (hintCoordinate != null) {
            canvas.drawRect(xMargin + hintCoordinate.getCol() * cellWidth, yMargin + hintCoordinate.getRow() * cellHeight, xMargin + (hintCoordinate.getCol() + 1) * cellWidth, yMargin + (hintCoordinate.getRow() + 1) * cellHeight, magentaPaint);
        }
        // draw board
        canvas.drawLine(xMargin, yMargin, xMargin + numColumns * cellWidth, yMargin, blackPaint);
        canvas.drawLine(xMargin, yMargin + cellHeight * numRows, xMargin + numColumns * cellWidth, yMargin + cellHeight * numRows, blackPaint);
        canvas.drawLine(xMargin, yMargin, xMargin, yMargin + numRows * cellHeight, blackPaint);
        canvas.drawLine(xMargin + numColumns * cellWidth, yMargin, xMargin + numColumns * cellWidth, yMargin + cellHeight * numRows, blackPaint);

        // animation capabilities
        if (isAnimating) {
            boolean animationFinished = animation();
            if (animatingSquare == Square.BROWN) {
                canvas.drawBitmap(brownCounter, animationCurrentX, animationCurrentY, null);
            } else if (animatingSquare == Square.WHITE) {
                canvas.drawBitmap(whiteCounter, animationCurrentX, animationCurrentY, null);
            } else if (animatingSquare == Square.BROWN_KING) {
                canvas.drawBitmap(brownKing, animationCurrentX, animationCurrentY, null);
            } else if (animatingSquare == Square.WHITE_KING) {
                canvas.drawBitmap(whiteKing, animationCurrentX, animationCurrentY, null);
            }
            if (animationFinished) {
                nextMoveFirstPass = true;
            }
            invalidate();
        }

        // swaps turns after animation
        if (nextMoveFirstPass) {
            if (nextMoveSecondPass) {
                nextMoveSecondPass = false;
                nextMoveFirstPass = false;
                // In two-player mode the side to move flips. setMovableCounters then computes
                // pieces for the new side and ends the game if that side has none.
                if (twoPlayer) { // if we're playing 2 player - switches movablePieces to other player
                    if (user == Player.WHITE) {
                        user = Player.BROWN;
                        setMovableCounters();
                        isGameAStalemate();
                    } else {
                        user = Player.WHITE;
                        setMovableCounters();
                        isGameAStalemate();
                    }
                } else { // if we're playing single-player
                    // In single-player mode humanMove records whose move just finished. After the
                    // human's move the AI move is started. After the AI's move the human's movable
                    // counters are recomputed.
                    if (humanMove) {
                        setAIMove();
                        humanMove = false;
                    } else {
                        isGameAStalemate();
                        setMovableCounters();
                        humanMove = true;
                    }
                }
            } else {
                nextMoveSecondPass = true;
            }
            invalidate();
        }
    }

    /**
     * This function gets the moves that have been generated by the UI classes for that
     * type of board position.
     */
    private void setMovableCounters() {
        if (user == Player.WHITE) {
            movableCounters = uimfw.getMovablePieces(board);
        } else {
            movableCounters = uimfb.getMovablePieces(board);
        }
        boolean canUserMove = false;

        // Scans the fixed 8x8 grid and stops at the first movable counter. If none is found, the
        // side to move has lost. In two-player mode the other side is named winner, and in
        // single-player mode the human is told they lost.
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                if (movableCounters[i][j]) {
                    canUserMove = true;
                    break;
                }
            }
            if (canUserMove) {
                break;
            }
        }
        if (!canUserMove) {
            if (twoPlayer) {
                if (user == Player.WHITE) {
                    showTwoPlayerEndGameDialogue(Player.BROWN);
                } else {
                    showTwoPlayerEndGameDialogue(Player.WHITE);
                }
            } else {
                showEndGameDialogue(false);
            }
        }
    }

    /**
     * This is the method that handles piece selection, icon menu pressing, and hint activation.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The top band, up to cellHeight+5, is split into four equal horizontal quarters:
            // home, hint, undo, restart. isBetween is inclusive, so a touch exactly on a quarter
            // boundary goes to the earlier button.
            if (event.getY() < cellHeight + 5) { // icons pressed
                int xPoint = (int) event.getX();
                if (isBetween(xPoint, 0, getWidth() / 4)) { // home button
                    // The view's context must be the hosting Activity for this cast to succeed.
                    // The same applies to the Back buttons in the end-of-game dialogs.
                    Activity activity = (Activity) getContext();
                    activity.finish();
                } else if (isBetween(xPoint, getWidth() / 4, getWidth() / 2) && !isAnimating && humanMove) { // hint button
                    // Clearing first and then recomputing movable counters leaves only the hinted
                    // piece selected and its paths shown. A following tap on the magenta target
                    // then makes the move through the normal target branch.
                    resetSelections();
                    hintTree = new Tree(user, 6);
                    Square[][] bestBoard = hintTree.getNextMove(board);
                    if (bestBoard != null) {
                        List<Coordinate> path;
                        int column, row;
                        if (user == Player.WHITE) {
                            // The returned path starts at the piece to move and ends at its
                            // destination.
                            path = uimfw.setPathForBoard(board, bestBoard);
                            column = path.get(0).getCol();
                            row = path.get(0).getRow();
                            coords = uimfw.getPathsForSquare(board, row, column);
                        } else {
                            path = uimfb.setPathForBoard(board, bestBoard);
                            column = path.get(0).getCol();
                            row = path.get(0).getRow();
                            coords = uimfb.getPathsForSquare(board, row, column);
                        }

                        setTargets();
                        setMovableCounters();
                        selectedSquare = new Coordinate(row, column);
                        startCol = column;
                        startRow = row;
                        animationCurrentY = yMargin + cellHeight * row;
                        animationCurrentX = xMargin + cellWidth * column;
                        hasMovableCounterBeenSelected = true;
                        hintCoordinate = path.get(path.size() - 1);
                    }
                } else if (isBetween(xPoint, getWidth() / 2, getWidth() / 4 * 3)) { // back button
                    if (!previousMoves.isEmpty() && humanMove && !isAnimating) {
                        // Snapshots are only pushed before a human tap move, never before an AI
                        // move. In single-player mode, popping one snapshot therefore restores the
                        // board from before the human's last move, which undoes both that move and
                        // the AI reply.
                        board = previousMoves.remove(previousMoves.size() - 1);
                        resetSelections();
                        setMovableCounters();
                        // if we're in a two player game, we only need to subtract 1, otherwise 2
                        if (twoPlayer) {
                            movesSinceLastJump--;
                            if (user == Player.WHITE) {
                                user = Player.BROWN;
                            } else {
                                user = Player.WHITE;
                            }
                            setMovableCounters();
                        } else {
                            movesSinceLastJump -= 2;
                        }
                    }

                } else if (isBetween(xPoint, getWidth() / 4 * 3, getWidth())) { // restart button
                    newGame();
                }
            } else if (wasClickInBoard(event) && !isAnimating) { // Must be a board click
                // wasClickInBoard uses strict bounds, so these indices always fall within 0 to 7
                // on an 8x8 board. For example, with xMargin 5 and cellWidth 100, x = 255 gives
                // column 2.
                int column = (int) ((event.getX() - xMargin) / cellWidth);
                int row = (int) ((event.getY() - yMargin) / cellHeight);
                if (movableCounters[row][column]) { // If it is a movable piece
                    // clicked a movable square
                    if (user == Player.BROWN) {
                        coords = uimfb.getPathsForSquare(board, row, column);
                    } else {
                        coords = uimfw.getPathsForSquare(board, row, column);
                    }
                    setTargets();
                    hintCoordinate = null;
                    selectedSquare = new Coordinate(row, column);
                    startCol = column;
                    startRow = row;
                    animationCurrentY = yMargin + cellHeight * row;
                    animationCurrentX = xMargin + cellWidth * column;
                    hasMovableCounterBeenSelected = true;
                } else if (hasMovableCounterBeenSelected && isATargetSquare(row, column)) { // if it is a target square
                    setAnimationList(row, column);
                    animatingSquare = board[startRow][startCol];
                    // The snapshot is taken before the start square is cleared, so undo restores
                    // the piece to where it began.
                    previousMoves.add(gbm.copyBoard(board));
                    // The moving piece is taken off the board while it animates and is drawn
                    // separately from animatingSquare. animation() writes it back on the final
                    // square.
                    board[startRow][startCol] = Square.EMPTY;
                    // animationList entry 0 is the start square, so this sets the first leg's end
                    // to the start itself. The first animation() call matches it at once and moves
                    // on to the next entry.
                    endCol = animationList.get(0).getCol();
                    endRow = animationList.get(0).getRow();
                    isAnimating = true;
                    hasMovableCounterBeenSelected = false;
                    resetSelections();
                }
            }
        }
        invalidate();
        // Returning true keeps this view receiving the gesture. Only ACTION_DOWN is acted on.
        return true;
    }

    /**
     * This method is called when a board touch is registered to ensure that it should
     * be counted as valid.
     *
     * @param event: The motion event
     * @return true if click in board area, false otherwise.
     */
    private boolean wasClickInBoard(MotionEvent event) {
        return event.getY() > yMargin && event.getY() < yMargin + numRows * cellHeight && event.getX() > xMargin && event.getX() < xMargin + numColumns * cellWidth;
    }

    /**
     * This method fills the list of coordinates used for animation. It does so by going
     * through the possible moves and checking for a match.
     *
     * @param row: The row selected
     * @param column: The column selected
     */
    private void setAnimationList(int row, int column) {
        for (List<Coordinate> list : coords) {
            // The chosen path is the one whose last entry matches the tapped square. If several
            // match, the last one in coords wins.
            Coordinate c = list.get(list.size() - 1);
            if (c.getCol() == column && c.getRow() == row) {
                animationList = new ArrayList<>(list);
            }
        }
        if (animationList.size() == 1) {
            movesSinceLastJump++;
        } else {
            movesSinceLastJump = 0;
        }
    }

    /**
     * This function checks for a stalemate
     */
    private void isGameAStalemate() {
        // The draw is offered only once the counter exceeds 40, so on the 41st counted move.
        if (movesSinceLastJump > 40) { // move limit
            showDrawDialogue();
        }
    }

    /**
     * This function handles the summoning of the dialogue box which is shown if the game reaches
     * a stalemate situation
     *
     */
    private void showDrawDialogue() {
        AlertDialog.Builder builder;
        String message = "Would you like to end the game as a draw and play again?";
        // The device-default alert theme is requested only from Lollipop on. Older versions get
        // the builder's default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(getContext(), android.R.style.Theme_DeviceDefault_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(getContext());
        }
        builder.setTitle("Stalemate?")
                .setMessage(message)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        newGame();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining resets the count, so the offer comes back only after another
                        // 41 counted moves.
                        movesSinceLastJump = 0;
                    }
                })
                .setIcon(android.R.drawable.btn_star_big_on)
                .show();
    }

    /**
     * This function checks if a touched square is actually a target square
     *
     * @param row: The row number
     * @param column: The column number
     * @return Boolean value
     */
    private boolean isATargetSquare(int row, int column) {
        for (Coordinate c : targets) {
            if (c.getRow() == row && c.getCol() == column) {
                return true;
            }
        }
        return false;
    }

    /**
     * This function fills the target square list used if a square is touched
     */
    private void setTargets() {
        // This appends without clearing. The callers rely on resetSelections having emptied
        // targets.
        for (List<Coordinate> list : coords) {
            targets.add(list.get(list.size() - 1));
        }
    }

    /**
     * This function is the actual animation of pieces which is called each time onDraw called
     * (listens for a "redraw" signal)
     *
     * @return boolean - whether it's finished or not
     */
    private boolean animation() {
        // With the default speed of 4 the window is 4/2+1 = 3, so any value from target-2 to
        // target+2 counts as arrived. That is five consecutive pixels, wider than one 4-pixel
        // step, so the piece cannot step over its target. Only one axis needs to match, because
        // both axes move by the same amount on square cells.
        if (isWithinX(animationSpeed / 2 + 1, animationCurrentY, yMargin + endRow * cellHeight) || isWithinX(animationSpeed / 2 + 1, animationCurrentX, xMargin + endCol * cellWidth)) {
            // reached inner destination
            if (animationList.size() == 1) { // if we've come to the end of the list
                isAnimating = false;
                if (animatingSquare == Square.BROWN && endRow == 0) { // if the end square is a king square
                    board[endRow][endCol] = Square.BROWN_KING;
                    animatingSquare = Square.BROWN_KING;
                } else if (animatingSquare == Square.WHITE && endRow == 7) { // if the end square is a king square
                    board[endRow][endCol] = Square.WHITE_KING;
                    animatingSquare = Square.WHITE_KING;
                } else {
                    board[endRow][endCol] = animatingSquare;
                }
                animationCurrentX = xMargin + animationList.get(0).getCol() * cellWidth;
                animationCurrentY = yMargin + animationList.get(0).getRow() * cellHeight;
                return true;
                // perform next stage of animation
            } else {
                startCol = animationList.get(0).getCol();
                startRow = animationList.get(0).getRow();
                animationCurrentY = yMargin + startRow * cellHeight;
                animationCurrentX = xMargin + startCol * cellWidth;
                board[startRow][startCol] = Square.EMPTY;
                endCol = animationList.get(1).getCol();
                endRow = animationList.get(1).getRow();
                animationList.remove(0);
            }
        }
        // move the piece one step diagonally towards the end square
        if (endCol > startCol && endRow < startRow) {
            // up + right
            animationCurrentX += animationSpeed;
            animationCurrentY -= animationSpeed;
        } else if (endCol < startCol && endRow < startRow) {
            // up + left
            animationCurrentX -= animationSpeed;
            animationCurrentY -= animationSpeed;
        } else if (endCol < startCol && endRow > startRow) {
            // down + left
            animationCurrentX -= animationSpeed;
            animationCurrentY += animationSpeed;
        } else if (endCol > startCol && endRow > startRow) {
            // down + right
            animationCurrentX += animationSpeed;
            animationCurrentY += animationSpeed;
        }
        return false;
    }

    /**
     * This function handles the summoning of a dialogue box which notifies the user
     * of the game ending (for a single player game).
     *
     * @param humanWin: If the human has won
     */
    private void showEndGameDialogue(boolean humanWin) {
        AlertDialog.Builder builder;
        String message;
        if (humanWin) {
            message = "Congratulations. You win";
        } else {
            message = "You lose. Bad luck";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(getContext(), android.R.style.Theme_DeviceDefault_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(getContext());
        }
        builder.setTitle("Game Over")
                .setMessage(message)
                .setPositiveButton("Play again", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        newGame();
                    }
                })
                .setNegativeButton("Back", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Activity activity = (Activity) getContext();
                        activity.finish();
                    }
                })
                .setIcon(android.R.drawable.btn_star_big_on)
                .show();
    }

    /**
     * This function handles the summoning of a dialogue box which notifies both players
     * of the game ending (for a two player game).
     *
     * @param winner: Who the winner is
     */
    private void showTwoPlayerEndGameDialogue(Player winner) {
        String message;
        AlertDialog.Builder builder;
        if (winner == Player.BROWN) {
            message = "Brown wins, sorry white";
        } else {
            message = "White wins, sorry brown";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(getContext(), android.R.style.Theme_DeviceDefault_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(getContext());
        }
        builder.setTitle("Game Over")
                .setMessage(message)
                .setPositiveButton("Play again", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        newGame();
                    }
                })
                .setNegativeButton("Back", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Activity activity = (Activity) getContext();
                        activity.finish();
                    }
                })
                .setIcon(android.R.drawable.btn_star_big_on)
                .show();
    }

    /**
     * This function asks the artificial intelligence what to move based on user
     * and current board.
     */
    private void setAIMove() {
        if (user == Player.WHITE) {
            Square[][] target = game.makeAIMove(board);
            if (target[0][0] != Square.NULL) { // the AI has no legal move
                showEndGameDialogue(true);
                return;
            }
            // When the user is white, the AI plays brown, so the brown helper builds the path.
            animationList = uimfb.setPathForBoard(board, target);
            if (animationList.size() == 2) {
                movesSinceLastJump++;
            } else {
                movesSinceLastJump = 0;
            }
        } else {
            Square[][] target = game.makeAIMove(board);
            if (target[0][0] != Square.NULL) {
                showEndGameDialogue(true);
                return;
            }
            animationList = uimfw.setPathForBoard(board, target);
            if (animationList.size() == 2) {
                movesSinceLastJump++;
            } else {
                movesSinceLastJump = 0;
            }
        }
        // setup animation start point
        startCol = animationList.get(0).getCol();
        startRow = animationList.get(0).getRow();
        animationCurrentY = yMargin + startRow * cellHeight;
        animationCurrentX = xMargin + startCol * cellWidth;
        animatingSquare = board[startRow][startCol];
        board[startRow][startCol] = Square.EMPTY;
        // setup animation end point
        isAnimating = true;
        endCol = animationList.get(1).getCol();
        endRow = animationList.get(1).getRow();
        animationList.remove(0);
    }

    /**
     * This function resets the movable counters to make none movable (and resets any other selections)
     */
    private void resetSelections() {
        // The shared arrays are cleared in place, so the movableCounters reference stays the same.
        for (int row = 0; row < 8; row++) {
            for (int col = 0; col < 8; col++) {
                movableCounters[row][col] = false;
            }
        }
        coords.clear();
        targets.clear();
        hintCoordinate = null;
        selectedSquare = null;
    }


    /**
     * This is a useful function for animation purposes.
     *
     * @param allowedDelta: The maximum number of allowed pixels discrepancy from target
     * @param current: The current value to check
     * @param target: The desired pixel value
     * @return: If current has come to within allowed delta of target
     */
    private boolean isWithinX(int allowedDelta, int current, int target) {
        // Both bounds are strict, so a delta of 3 accepts target-2 to target+2.
        return current > target - allowedDelta && current < target + allowedDelta;
    }

    /**
     * This function returns whether an integer is a value between two bounds, inclusive of bounds.
     *
     * @param x: The value to check
     * @param minBound: The minimum bound
     * @param maxBound: The maximum bound
     * @return true if x is between the bounds. False otherwise
     */
    private boolean isBetween(int x, int minBound, int maxBound) {
        return (x >= minBound && x <= maxBound);
    }

    /**
     * This method handles a new game. It resets the board and then:
     *      - If playing with the human moving first, sets the movable counters.
     *      - If playing with the AI moving first, animates the AI move.
     *      - If playing two player, sets the movable counters with the user set to BROWN.
     */
    private void newGame() {
        // Selections are cleared before the board is replaced so no highlight from the old game
        // survives.
        resetSelections();
        // A move still animating, or its turn change still pending, belongs to the old game.
        isAnimating = false;
        nextMoveFirstPass = false;
        nextMoveSecondPass = false;
        board = this.gbm.copyBoard(initialBoard);
        previousMoves.clear();
        movesSinceLastJump = 0;
        if (!twoPlayer) {
            // The AI moves first when it owns the side named by brownStart. This is the same test
            // setParameters uses.
            if ((user == Player.WHITE && brownStart) || (user == Player.BROWN && !brownStart)) {
                setAIMove();
                isAnimating = true;
                humanMove = false;
            } else { // The human moves first
                setMovableCounters();
                humanMove = true;
            }
        } else {
            // Two-player restarts always give brown the first move, whatever brownStart is.
            user = Player.BROWN;
            setMovableCounters();
        }
        invalidate();
    }
}
