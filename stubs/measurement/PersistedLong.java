// Stand-in for Firebase Analytics internals (a long kept in preferences), which no registry here
// serves.
package measurement;

import android.content.SharedPreferences;

public final class PersistedLong {
    private final SharedPreferences preferences;
    private final String key;

    public PersistedLong(SharedPreferences preferences, String key) {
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
