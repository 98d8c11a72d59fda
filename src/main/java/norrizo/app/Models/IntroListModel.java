package norrizo.app.Models;

/**
 * Describes one intro list entry: an int image value, three text fields and an isImage flag.
 * Nothing is read from JSON or parcelled. The four-argument constructor leaves isImage false, and
 * the five-argument one sets it explicitly.
 */
public class IntroListModel {
    public int image;
    public String title;
    public String middle_text;
    public String bottom_text;
    public boolean isImage = false;

    public String getBottom_text() {
        return bottom_text;
    }

    public int getImage() {
        return image;
    }

    public String getMiddle_text() {
        return middle_text;
    }

    public String getTitle() {
        return title;
    }

    public boolean isImage() {
        return isImage;
    }

    public void setBottom_text(String bottom_text) {
        this.bottom_text = bottom_text;
    }

    /**
     * The setImage method is overloaded: the argument type picks the field, so setImage(5) changes
     * image while setImage(true) changes isImage.
     */
    public void setImage(int image) {
        this.image = image;
    }

    public void setMiddle_text(String middle_text) {
        this.middle_text = middle_text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * This overload changes only the flag and leaves the int image value as it is.
     */
    public void setImage(boolean image) {
        isImage = image;
    }

    public IntroListModel(int image, String title, String middle_text, String bottom_text) {
        this.image = image;
        this.title = title;
        this.middle_text = middle_text;
        this.bottom_text = bottom_text;
    }

    public IntroListModel(int image, String title, String middle_text, String bottom_text, boolean isImage) {
        this.image = image;
        this.title = title;
        this.middle_text = middle_text;
        this.bottom_text = bottom_text;
        this.isImage = isImage;
    }
}
