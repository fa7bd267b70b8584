// Stand-in for Firebase Analytics internals (the one-letter codes of consent states), which no
// registry here serves.
package analytics;

public final class ConsentCodes {
    public static ConsentState fromCode(char code) {
        switch (code) {
            case '+':
                return ConsentState.POLICY;
            case '0':
                return ConsentState.DENIED;
            case '1':
                return ConsentState.GRANTED;
            default:
                return ConsentState.UNINITIALIZED;
        }
    }
}
