// Stand-in for User Messaging Platform internals (a consent error with its code), which no registry
// here serves.
package consent;

import com.google.android.ump.FormError;

public final class ConsentException extends Exception {
    public final int code;

    public ConsentException(int code, String message) {
        super(message);
        this.code = code;
    }

    public FormError toError() {
        return new FormError(code, getMessage());
    }
}
