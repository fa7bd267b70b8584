// Stand-in for Toasty (es.dmoral:toasty), which no registry here serves: each call returns a plain
// platform toast with the message, for the caller to show.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasty styles these with colours and icons; here they are plain.
 */
public final class Toasty {
    private Toasty() {
    }

    public static Toast normal(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast success(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast error(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_LONG);
    }
}
