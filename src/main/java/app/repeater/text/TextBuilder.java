package app.repeater.text;

public final class TextBuilder {

    /** Appends first then second to builder and returns index + step, as a loop step. */
    public static int appendAndStep(StringBuilder builder, String first, String second, int index, int step) {
        builder.append(first).append(second);
        return index + step;
    }
}
