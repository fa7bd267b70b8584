package entries;

/** One styled variant of the typed text, with the name of its style (may be empty). */
public final class TextEntry {
    public final String label;
    public final String text;

    /**
     * Both fields are final, so an entry is fixed once built.
     */
    public TextEntry(String label, String text) {
        this.label = label;
        this.text = text;
    }
}
