/*
 * A plain holder pairing an int image value with a title string; they stay 0 and null until the
 * setters are called.
 */
package curs.auto.examen.com.autocurs.v1.model;

public class MenuItemCategory {

    private int image;
    private String title;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
