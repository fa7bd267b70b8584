// Stand-in for Firebase Cloud Messaging internals (a queue of strings persisted in preferences),
// which no registry here serves.
package app.prefs;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class PreferencesWriter {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;

    public PreferencesWriter(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
