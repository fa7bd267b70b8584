/*
 * Wraps every non-space character in a prefix and a suffix taken from public fields, and copies
 * spaces unchanged.
 */
package app.stylish;

import app.styles.TextStyle;
import kotlin.jvm.internal.Intrinsics;

public final class WrapTransform implements TextStyle {
    public String prefix;
    public String suffix;

    @Override
    public final String apply(String input) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            // Example with prefix "[" and suffix "]": "a b" becomes "[a] [b]".
            if (input.charAt(i) == ' ') {
                sb.append(" ");
            } else {
                sb.append(prefix);
                sb.append(input.charAt(i));
                sb.append(suffix);
            }
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    @Override
    public final int hashCode() {
        // Both fields are required, and prefix carries the factor 31, so swapping prefix and
        // suffix usually changes the hash.
        return suffix.hashCode() + (prefix.hashCode() * 31);
    }
}
