package dradanor.playandlearncheckers.Minimax;

/**
 * Node Object holds a current checkers board and stores its score in the tree
 */
class Node {

    //the score for the move
    private float utilityScore;

    //the actual board representation
    private Square[][] board;

    /**
     * Create the node with a corresponding board and score
     *
     * @param board - the board representation
     * @param utilityScore - the score of this move
     */
    public Node(Square[][] board, int utilityScore) {

        // The score comes in as an int and is stored as a float. It stays a whole number until
        // setUtilityScore is called.
        this.board = board;
        this.utilityScore = utilityScore;
    }
    
    /**
     * set the score of this node
     *
     * @param utilityScore - the new score
     */
    public void setUtilityScore(float utilityScore) {

        this.utilityScore = utilityScore;
    }

    /**
     * Returns the node's board representation
     *
     * @return the node's board
     */
    public Square[][] getBoard() {

        // This returns the stored array itself, so anything the caller changes shows in the node.
        return board;
    }

    /**
     * Returns the score associated with this node
     *
     * @return the score of this node
     */
    public float getUtilScore() {
        return utilityScore;
    }
}
