// Stand-in for Firebase Remote Config internals (the state of fetches kept in preferences), which no
// registry here serves.
package h5;

import android.content.SharedPreferences;

import java.util.Date;

public final class FetchState {
    public static final Date NO_BACKOFF = new Date(-1L);

    public final Object lock = new Object();
    public final SharedPreferences prefs;

    public FetchState(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    // -1 success, 0 no fetch yet, 1 failure, 2 throttled.
    public void markFailed() {
        synchronized (lock) {
            prefs.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    public void markThrottled() {
        synchronized (lock) {
            prefs.edit().putInt("last_fetch_status", 2).apply();
        }
    }

    public void setBackoff(int failures, Date until) {
        synchronized (lock) {
            prefs.edit().putInt("num_failed_realtime_streams", failures).putLong("realtime_backoff_end_time_in_millis", until.getTime()).apply();
        }
    }
}
