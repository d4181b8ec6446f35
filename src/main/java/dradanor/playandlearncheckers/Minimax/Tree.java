/*
 * Chooses the computer player's next checkers position using depth-limited alpha-beta search over
 * whole-board snapshots. The constructor maps a difficulty level to a search depth and a scoring
 * function. getNextMove expands the max player's legal moves, scores each one with alphaBeta
 * starting from the opponent's turn, and ranks them best-first. It then picks a move by
 * difficulty, and the lower levels pick at random among weaker ranks. Moves come from the brown
 * and white generators through getPossibleMoves, where any available jump replaces the plain
 * moves, and each Node pairs a board with the score alphaBeta sets on it.
 */
package dradanor.playandlearncheckers.Minimax;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Tree {

    private BrownMoveGenerator bmg = new BrownMoveGenerator();
    private WhiteMoveGenerator wmg = new WhiteMoveGenerator();
    private QuiescenceChecker qc = new QuiescenceChecker();
    private GeneralBoardMethods gbm = GeneralBoardMethods.getInstance();
    private Player maxPlayer;
    /**
     * Ply at which alphaBeta may stop and score the board with utilFunc, but search goes deeper
     * while the position is not quiet.
     */
    private int depth;
    private int difficultyLevel;

    private IUtilityFunction utilFunc;

    /**
     * Levels 1 to 4 search 2 plies with the basic scorer, level 5 searches 3 plies and level 6
     * searches 5, both with the advanced scorer. Any other level sets depth to -1 and leaves
     * difficultyLevel at 0 and utilFunc unset, so the selection switch in getNextMove matches no
     * case.
     */
    public Tree(Player player, int difficultyLevel) {
        this.maxPlayer = player;

        switch(difficultyLevel) {
            case 1:
                this.depth = 2;
                this.difficultyLevel = difficultyLevel;
                utilFunc = new BasicUtilityFunction(player);
                break;
            case 2:
                this.depth = 2;
                this.difficultyLevel = difficultyLevel;
                utilFunc = new BasicUtilityFunction(player);
                break;
            case 3:
                this.depth = 2;
                this.difficultyLevel = difficultyLevel;
                utilFunc = new BasicUtilityFunction(player);
                break;
            case 4:
                this.depth = 2;
                this.difficultyLevel = difficultyLevel;
                utilFunc = new BasicUtilityFunction(player);
                break;
            case 5:
                this.depth = 3;
                this.difficultyLevel = difficultyLevel;
                utilFunc = new AdvancedUtilityFunction(player);
                break;
            case 6:
                this.depth = 5;
                this.difficultyLevel = difficultyLevel;
                utilFunc = new AdvancedUtilityFunction(player);
                break;
            default:
                this.depth = -1;
                break;
        }
    }

    public Square[][] getNextMove(Square[][] board) {
        List<Square[][]> possibleMoves = getPossibleMoves(board, maxPlayer);
        Square[][] moveToReturn = null;
        // If the max player has no legal move, null is returned instead of a board.
        if (possibleMoves == null || possibleMoves.isEmpty()) {
            return null;
        } else {
            List<Node> children = new ArrayList<>();
            for (Square[][] move : possibleMoves) {
                Node child = new Node(move, Integer.MAX_VALUE);
                // Each root move is scored at depth 1 with the opponent to move and a fresh full
                // window, so no pruning bound is shared between root moves.
                child = alphaBeta(child, 1, Integer.MIN_VALUE, Integer.MAX_VALUE, oppositePlayer(maxPlayer));
                children.add(child);
            }

            // Insertion sort into descending score order: a child goes before the first strictly
            // lower score, so ties keep arrival order. Example: scores 3, 5, 3 give [3], then [5,
            // 3], then [5, 3, 3].
            List<Node> sortedChildren = new ArrayList<>();
            for (Node child : children) {
                if (sortedChildren.isEmpty()) {
                    sortedChildren.add(child);
                } else {
                    for (int i = 0; i < sortedChildren.size(); i++) {
                        if (sortedChildren.get(i).getUtilScore() < child.getUtilScore()) {
                            sortedChildren.add(i, child);
                            break;
                        } else if (i + 1 == sortedChildren.size()) {
                            sortedChildren.add(child);
                            break;
                        }
                    }
                }
            }

            switch (difficultyLevel) {
                case 1: //Beginner
                    //randomly go with the last or second-to-last ranked move
                    moveToReturn = selectMoveForBeginner(sortedChildren);
                    break;
                case 2: //Easy
                    //randomly go between 3rd & 9th ranked move
                    moveToReturn = selectMoveForEasy(sortedChildren);
                    break;
                case 3: //Medium
                    //randomly go between 1st & 4th ranked move
                    moveToReturn = selectMoveForMedium(sortedChildren);
                    break;
                case 4:
                case 5:
                case 6:
                    // Levels 4 to 6 always play the top-ranked move.
                    return sortedChildren.get(0).getBoard();
            }
        }
        return moveToReturn;
    }

    /**
     * With one candidate that move is returned. Otherwise index size-1 or size-2 is chosen with
     * equal chance, so with 5 moves it is the 5th or 4th ranked. The list is never empty here
     * because getNextMove returns early when there are no moves.
     */
    private Square[][] selectMoveForBeginner(List<Node> sortedChildren) {
        Random rand = new Random();
        if (sortedChildren.size() <= 1) {
            return sortedChildren.get(sortedChildren.size() - 1).getBoard();
        } else {
            int i = rand.nextInt(2);
            int x = sortedChildren.size() - 1 - i;
            return sortedChildren.get(x).getBoard();
        }
    }

    private Square[][] selectMoveForEasy(List<Node> sortedChildren) {
        Random rand = new Random();
        // n runs from 2 to 8 inclusive, and when there are only n or fewer moves the worst-ranked
        // one is used. Example: 4 moves and n = 6 give index 3.
        int n = rand.nextInt(7) + 2;
        if (sortedChildren.size() <= n) {
            return sortedChildren.get(sortedChildren.size() - 1).getBoard();
        } else {
            return sortedChildren.get(n).getBoard();
        }
    }

    private Square[][] selectMoveForMedium(List<Node> sortedChildren) {
        Random rand = new Random();
        // n runs from 0 to 3, and when there are only n or fewer moves a random index among all
        // the available moves is drawn instead.
        int n = rand.nextInt(4);
        if (sortedChildren.size() <= n) {
            return sortedChildren.get(rand.nextInt(sortedChildren.size())).getBoard();
        } else {
            return sortedChildren.get(n).getBoard();
        }
    }

    /**
     * Captures are compulsory: plain moves are returned only when the player has no jump.
     */
    private List<Square[][]> getPossibleMoves(Square[][] board, Player currentPlayer) {
        if (currentPlayer == Player.BROWN) {
            List<Square[][]> jumps = bmg.getJumps(board);
            if (jumps.isEmpty()) {
                return bmg.getStandardMoves(board);
            } else {
                return jumps;
            }
        } else {
            List<Square[][]> jumps = wmg.getJumps(board);
            if (jumps.isEmpty()) {
                return wmg.getStandardMoves(board);
            } else {
                return jumps;
            }
        }
    }

    /**
     * Sets the node's score and returns the same node. Terminal tests come first: a side with no
     * pieces left, or a player to move with no moves, loses, scoring depth ± 500 from the max
     * player's view, so a win found at depth 3 scores 503. Otherwise the board is scored once
     * depth reaches the limit and the position is quiet, and if not, the children are searched.
     */
    private Node alphaBeta(Node node, int depth, float alpha, float beta, Player currentPlayer) {
        List<Square[][]> possibleMoves = getPossibleMoves(node.getBoard(), currentPlayer);

        if (!gbm.areThereWhitePiecesOnBoard(node.getBoard())) {
            if (Player.BROWN == maxPlayer) {
                node.setUtilityScore(depth + 500);
            }
            else {
                node.setUtilityScore(depth - 500);
            }
        }
        else if (!gbm.areThereBrownPiecesOnBoard(node.getBoard())) {
            if (Player.WHITE == maxPlayer) {
                node.setUtilityScore(depth + 500);
            }
            else {
                node.setUtilityScore(depth - 500);
            }
        }
        else if (possibleMoves.isEmpty()) {
            if (currentPlayer != maxPlayer) {
                node.setUtilityScore(depth + 500);
            }
            else {
                node.setUtilityScore(depth - 500);
            }
        }
        else if (depth >= this.depth && qc.isGameQuiet(node.getBoard(), currentPlayer)) {
            node.setUtilityScore(utilFunc.scoreBoard(node.getBoard()));
        }
        else {
            // alpha and beta are passed by value, so a tightened bound reaches only this node's
            // later children and their subtrees. A node whose children never improve the bound
            // keeps the score given to its constructor.
            if (currentPlayer == maxPlayer) {
                List<Square[][]> children = getPossibleMoves(node.getBoard(), currentPlayer);
                for (Square[][] child : children) {
                    int childDepth = depth + 1;
                    Node childNode = new Node(child, Integer.MAX_VALUE);
                    childNode = alphaBeta(childNode, childDepth, alpha, beta, oppositePlayer(currentPlayer));
                    //alpha represents children with high values
                    if (childNode.getUtilScore() > alpha) {
                        alpha = childNode.getUtilScore();
                        node.setUtilityScore(alpha);
                    }
                    // Cutoff: an ancestor minimizer already has an option no higher than beta, so
                    // the remaining children cannot change the result.
                    if (alpha >= beta) {
                        break;
                    }
                }
            } else {
                List<Square[][]> children = getPossibleMoves(node.getBoard(), currentPlayer);
                for (Square[][] child : children) {
                    int childDepth = depth + 1;
                    Node childNode = new Node(child, Integer.MIN_VALUE);
                    childNode = alphaBeta(childNode, childDepth, alpha, beta, oppositePlayer(currentPlayer));
                    //beta represents children with low values
                    if (childNode.getUtilScore() < beta) {
                        beta = childNode.getUtilScore();
                        node.setUtilityScore(beta);
                    }
                    // Cutoff: an ancestor maximizer already has an option no lower than alpha, so
                    // the remaining children cannot change the result.
                    if (alpha >= beta) {
                        break;
                    }
                }
            }
        }
        return node;
    }

    private Player oppositePlayer(Player player) {
        if (player == Player.BROWN) {
            return Player.WHITE;
        } else {
            return Player.BROWN;
        }
    }
}
