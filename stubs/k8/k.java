// Stand-in for Kotlin stdlib internals (string search helpers), under the name the first commit
// gives it; each forwards to the stdlib's public string functions.
package k8;

import kotlin.text.StringsKt;

public final class k {
    // indexOf with the default-argument mask the compiler passes (4: ignoreCase defaulted).
    public static int D(int startIndex, int defaultMask, CharSequence text, String target, boolean ignoreCase) {
        // The mask is ignored; ignoreCase is used as passed.
        return StringsKt.indexOf(text, target, startIndex, ignoreCase);
    }

    public static boolean G(int thisOffset, int otherOffset, int length, String self, String other, boolean ignoreCase) {
        return StringsKt.regionMatches(self, thisOffset, other, otherOffset, length, ignoreCase);
    }

    public static boolean H(int otherOffset, int length, CharSequence other, CharSequence self, boolean ignoreCase) {
        return StringsKt.regionMatchesImpl(self, 0, other, otherOffset, length, ignoreCase);
    }
}
