/*
 * Holds one lesson page as a title, a text and an image id, all set once by the constructor. There
 * are getters but no setters, so a page never changes after it is built.
 */
package dradanor.playandlearncheckers.LearnInformation;

/**
 * One page of a lesson: its title, its text and the drawable id of its image.
 */
public class Information {

    private String title;
    private String text;
    private int image;

    public Information(String title, String text, int image) {
        this.title = title;
        this.text = text;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public int getImage() {
        return image;
    }
}
