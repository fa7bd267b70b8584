// Stand-in for Firebase Crashlytics internals (the entry point that owns the core reporter), which
// no registry here serves: what it would report goes to logcat.
package app.crashreport;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import events.EventData;

public final class CrashController {
    public final CrashReporter reporter;
    public final Workers workers = new Workers();

    public CrashController(CrashReporter reporter) {
        this.reporter = reporter;
    }

    // An analytics event seen by the crash reporter is kept only as a log line.
    public void handleEvent(EventData event) {
        Log.d("FirebaseCrashlytics", "Event: " + event);
    }

    // The reporter's worker queue: its jobs run one at a time, in order.
    public static final class Workers {
        public final ExecutorService queue = Executors.newSingleThreadExecutor();
    }
}
