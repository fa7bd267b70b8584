/*
 * Styles text by inserting a separator string between characters. The variant is fixed at
 * construction, while the separator is a public field set afterwards and read on every call.
 * hashCode throws NullPointerException until separator is assigned.
 */
package app.stylish;

import app.styles.TextStyle;
import kotlin.jvm.internal.Intrinsics;

public final class SeparatorTransform implements TextStyle {
    public String separator;
    public final int variant;

    public SeparatorTransform(int variant) {
        this.variant = variant;
    }

    // Variant 0 puts the separator before every character and once at the end;
    // any other variant puts it after every non-space character.
    @Override
    public final String apply(String input) {
        switch (this.variant) {
            // Example with separator "*": "ab c" becomes "*a*b* *c*". Each space is still preceded
            // by a separator.
            case 0: {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < input.length(); i++) {
                    if (input.charAt(i) == ' ') {
                        sb.append(separator);
                        sb.append(" ");
                    } else {
                        sb.append(separator);
                        sb.append(input.charAt(i));
                    }
                }
                // The closing separator is added even for empty input, so "" becomes "*".
                sb.append(separator);
                String string = sb.toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                return string;
            }
            // Example with separator "*": "ab c" becomes "a*b* c*". Spaces are copied alone with
            // no separator.
            default: {
                String string;
                try {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < input.length(); i++) {
                        if (input.charAt(i) == ' ') {
                            sb.append(" ");
                        } else {
                            sb.append(input.charAt(i));
                            sb.append(separator);
                        }
                    }
                    string = sb.toString();
                    Intrinsics.checkNotNull(string);
                } catch (OutOfMemoryError e) {
                    string = "";
                }
                return string;
            }
        }
    }

    /**
     * The hash depends only on the separator, so both variants with the same separator hash alike.
     */
    @Override
    public final int hashCode() {

        return separator.hashCode();

    }
}
