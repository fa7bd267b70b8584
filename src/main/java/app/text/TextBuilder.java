package app.text;

/**
 * These static helpers return the builder's full content, so any text already in the builder is
 * included.
 */
public final class TextBuilder {
    private TextBuilder() {
    }

    /** Appends first then second to builder and returns the whole text. */
    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first).append(second);
        return builder.toString();
    }
}
