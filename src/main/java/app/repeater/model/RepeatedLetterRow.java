package app.repeater.model;

/** One row of the repeater lists: a label and the text shown and copied under it. */
public final class RepeatedLetterRow {
    public final String label;
    public final String text;

    /**
     * Both fields are final, so a row never changes after construction.
     */
    public RepeatedLetterRow(String label, String text) {
        this.label = label;
        this.text = text;
    }
}
