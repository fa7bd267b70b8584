// Stand-in for Firebase Crashlytics internals (the recorder of non-fatal exceptions), which no
// registry here serves: the exception goes to logcat.
package reporting;

import android.util.Log;

import tasks.NonFatalEvent;

public final class ExceptionRecorder {
    public void recordException(Exception exception, Thread thread, String type, NonFatalEvent event, boolean includeAllThreads) {
        Log.w("FirebaseCrashlytics", "Non-fatal " + type + " on " + thread.getName() + " in session " + event.sessionId + " at " + event.timestampSeconds, exception);
    }
}
