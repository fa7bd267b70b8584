// Stand-in for Firebase Analytics internals (the state it keeps in preferences), which no registry
// here serves.
package analytics;

import android.content.SharedPreferences;

public final class PersistedState {
    // A session times out after 30 minutes without activity.
    private static final long SESSION_TIMEOUT_MILLIS = 1800000L;

    public final BooleanValue newSessionPending;
    public final LongValue lastActivityTime;
    public final LongValue sessionId;
    public final StringValue firstOpenReferrer;

    public PersistedState(SharedPreferences preferences) {
        newSessionPending = new BooleanValue(preferences, "start_new_session");
        lastActivityTime = new LongValue(preferences, "last_pause_time");
        sessionId = new LongValue(preferences, "session_id");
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

    public static final class LongValue {
        private final SharedPreferences preferences;
        private final String key;

        LongValue(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public long get() {
            return preferences.getLong(key, 0L);
        }

        public void set(long value) {
            preferences.edit().putLong(key, value).apply();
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
