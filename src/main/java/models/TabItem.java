package models;

import android.graphics.drawable.Drawable;

/**
 * One how-to page: its picture, title and description.
 */
public final class TabItem {
    public final Drawable image;
    public final String title;
    public final String description;

    /**
     * All fields are final, so a page's picture and texts are fixed when it is made.
     */
    public TabItem(Drawable image, String title, String description) {
        this.image = image;
        this.title = title;
        this.description = description;
    }
}
