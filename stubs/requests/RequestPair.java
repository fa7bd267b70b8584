// Stand-in for Firebase Crashlytics internals (a session's metadata: its store and session id),
// which no registry here serves.
package requests;

import app.tasks.ValueStore;

public final class RequestPair {
    public final ValueStore store;
    public final String key;

    public RequestPair(ValueStore store, String key) {
        this.store = store;
        this.key = key;
    }
}
