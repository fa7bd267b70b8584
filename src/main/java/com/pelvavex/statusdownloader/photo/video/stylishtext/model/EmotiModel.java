package com.pelvavex.statusdownloader.photo.video.stylishtext.model;

/** One emoticon of the emoticon lists: its number in the catalogue and its text. */
public final class EmotiModel {
    public final int id;
    public final String text;

    public EmotiModel(int id, String text) {
        this.id = id;
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        // text must be non-null, since equals and hashCode dereference it.
        return other instanceof EmotiModel && ((EmotiModel) other).id == id && ((EmotiModel) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        // For example, id 2 with a text hash of 5 gives 2 * 31 + 5 = 67.
        return id * 31 + text.hashCode();
    }
}
