// Stand-in for Firebase Crashlytics internals (the user metadata: the custom keys of the session),
// which no registry here serves.
package app.crashreport;

import keys.PendingValueHolder;

public final class CrashMetadata {
    public final PendingValueHolder store;

    public CrashMetadata(PendingValueHolder store) {
        this.store = store;
    }
}
