// Stand-in for Firebase Sessions internals (the store of its settings), which no registry here
// serves.
package store;

import android.content.SharedPreferences;

public final class KeyValueStore {
    public final SharedPreferences preferences;

    public KeyValueStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
