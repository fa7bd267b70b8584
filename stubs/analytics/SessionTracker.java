// Stand-in for Firebase Analytics internals (the tracker of sessions on the worker thread), which
// no registry here serves.
package analytics;

import android.os.Looper;

public final class SessionTracker {
    public final Object runtime;
    private final Looper workerLooper;

    public SessionTracker(AnalyticsRuntime runtime, Looper workerLooper) {
        this.runtime = runtime;
        this.workerLooper = workerLooper;
    }

    public void checkOnWorkerThread() {
        if (Looper.myLooper() != workerLooper) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        AnalyticsRuntime.checkState(runtime);
    }
}
