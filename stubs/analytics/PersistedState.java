// Stand-in for Firebase Analytics internals (the state it keeps in preferences), which no registry
// here serves.
package analytics;

import android.content.SharedPreferences;

import measurement.PersistedLong;

public final class PersistedState {
    // A session times out after 30 minutes without activity.
    private static final long SESSION_TIMEOUT_MILLIS = 1800000L;

    public final BooleanValue newSessionPending;
    public final PersistedLong lastActivityTime;
    public final PersistedLong sessionId;
    public final StringValue firstOpenReferrer;

    public PersistedState(SharedPreferences preferences) {
        newSessionPending = new BooleanValue(preferences, "start_new_session");
        lastActivityTime = new PersistedLong(preferences, "last_pause_time");
        sessionId = new PersistedLong(preferences, "session_id");
        firstOpenReferrer = new StringValue(preferences, "non_personalized_ads");
    }

    public boolean isSessionTimedOut(long time) {
        return time - lastActivityTime.get() > SESSION_TIMEOUT_MILLIS;
    }

    public static final class BooleanValue {
        private final SharedPreferences preferences;
        private final String key;

        BooleanValue(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public boolean get() {
            return preferences.getBoolean(key, true);
        }

        public void set(boolean value) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    public static final class StringValue {
        private final SharedPreferences preferences;
        private final String key;

        StringValue(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public String get() {
            return preferences.getString(key, null);
        }
    }
}
