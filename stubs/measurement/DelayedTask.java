// Stand-in for Firebase Analytics internals (a job run after a delay on the worker), which no
// registry here serves.
package measurement;

import android.os.Handler;
import android.os.Looper;

public final class DelayedTask {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable job;

    public DelayedTask(Runnable job) {
        this.job = job;
    }

    public void cancel() {
        handler.removeCallbacks(job);
    }
}
