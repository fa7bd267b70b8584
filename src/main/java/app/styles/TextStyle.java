package app.styles;

/**
 * One text style of the stylish lists: turns the typed text into its styled form. The hash code
 * keys the style's saved display position, so it must not change between runs.
 */
public interface TextStyle {
    /**
     * Implementations need a fixed hashCode. Object's identity hash can differ on every run.
     */
    String apply(String input);
}
