// Stand-in for Firebase Crashlytics, which no registry here serves: what would be reported goes
// to logcat.
package analytics;

import android.util.Log;

public final class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "Non-fatal exception", throwable);
    }

    public void log(String message) {
        Log.d(TAG, message);
    }
}
