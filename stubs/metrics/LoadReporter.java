// Stand-in for Firebase internals (the reporter of tracked loads and their durations), which no
// registry here serves: the results go to logcat.
package metrics;

import android.util.Log;

public final class LoadReporter {
    public final Stats stats = new Stats();

    public static final class Stats {
        public void recordSuccess(int id, long durationMillis) {
            Log.d("LoadReporter", "Load " + id + " done in " + durationMillis + " ms");
        }

        public void recordFailure(int id, long durationMillis, Object request, Object response, String message) {
            Log.d("LoadReporter", "Load " + id + " failed after " + durationMillis + " ms: " + message);
        }
    }
}
