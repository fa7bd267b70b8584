package app.stylish;

/** The two strings that WrapTransform puts around each character. */
public final class BracketPair {
    /**
     * prefix goes before every character, and suffix after it.
     */
    public final String prefix;
    public final String suffix;

    public BracketPair(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }
}
