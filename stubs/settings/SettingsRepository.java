// Stand-in for Firebase Sessions internals (its settings, read from the local store), which no
// registry here serves.
package settings;

import store.KeyValueStore;

public final class SettingsRepository {
    public final KeyValueStore store;

    public SettingsRepository(KeyValueStore store) {
        this.store = store;
    }
}
