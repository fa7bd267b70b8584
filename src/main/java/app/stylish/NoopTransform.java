package app.stylish;

import app.styles.TextStyle;

/** The text as typed, first in the stylish list. */
public final class NoopTransform implements TextStyle {
    @Override
    public final String apply(String input) {
        // Returns the very object given, so null gives null.
        return input;
    }

    // A fixed hash: its saved position tells whether the display order was ever written.
    @Override
    public final int hashCode() {
        return 0;
    }
}
