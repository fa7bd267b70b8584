// Stand-in for Firebase Crashlytics internals (the state of the open session), which no registry
// here serves.
package app.crashreport;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashState {
    // Once set, nothing more is written for the session.
    public final AtomicBoolean closed = new AtomicBoolean(false);
}
