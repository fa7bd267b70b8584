// Stand-in for Firebase Analytics internals (its logger), which no registry here serves.
package analytics;

import android.util.Log;

public final class AnalyticsLogger {
    public final Channel verbose = new Channel();

    public static final class Channel {
        public void log(String message) {
            Log.v("FA", message);
        }

        public void logValue(Object value, String message) {
            Log.v("FA", message + ": " + value);
        }
    }
}
