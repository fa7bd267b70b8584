// Stand-in for Firebase Analytics internals (the measurement worker thread), which no registry here
// serves.
package measurement;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class WorkerScheduler {
    private final HandlerThread thread;
    private final Handler handler;

    public WorkerScheduler() {
        thread = new HandlerThread("Measurement Worker");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void checkOnWorkerThread() {
        if (Looper.myLooper() != thread.getLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
