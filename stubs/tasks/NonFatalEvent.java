// Stand-in for Firebase Crashlytics internals (a non-fatal event: session, time in seconds, custom
// keys), which no registry here serves.
package tasks;

import java.util.Map;

public final class NonFatalEvent {
    public final String sessionId;
    public final long timestampSeconds;
    public final Map customKeys;

    public NonFatalEvent(String sessionId, long timestampSeconds, Map customKeys) {
        this.sessionId = sessionId;
        this.timestampSeconds = timestampSeconds;
        this.customKeys = customKeys;
    }
}
