// Stand-in for Google Mobile Ads internals (its logger), which no registry here serves.
package app.adsutil;

import android.util.Log;

public final class AdsLog {
    private static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
