package app.model;

/** One row of the decoration font list: the font's name and the text previewed in it. */
public final class FontItem {
    /**
     * The name is shown as is; previewText is decorated before display.
     */
    public String name;
    public String previewText;
}
