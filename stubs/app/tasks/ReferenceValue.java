// Stand-in for Firebase Crashlytics internals (a session's custom keys), which no registry here
// serves.
package app.tasks;

import java.util.HashMap;
import java.util.Map;

public final class ReferenceValue {
    private final Map<String, String> values = new HashMap<>();

    public synchronized void put(String key, String value) {
        values.put(key, value);
    }

    public synchronized Map<String, String> toMap() {
        return new HashMap<>(values);
    }
}
