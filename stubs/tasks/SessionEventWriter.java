// Stand-in for Firebase Crashlytics internals (the writer of session events), which no registry
// here serves: the event goes to logcat.
package tasks;

import android.util.Log;

public final class SessionEventWriter {
    public void writeEvent(String sessionId, long timestamp) {
        Log.d("FirebaseCrashlytics", "Session event for " + sessionId + " at " + timestamp);
    }
}
