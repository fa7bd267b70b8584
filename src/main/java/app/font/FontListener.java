package app.font;

/** Told which font a picker row chose. */
public interface FontListener {
    /**
     * font is passed as the string that the picker row holds.
     */
    void onFontSelected(String font);
}
