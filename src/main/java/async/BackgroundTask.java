/*
 * Subclasses put blocking work in doInBackground and UI follow-up in onPostExecute. execute queues
 * the first on one worker thread shared by every subclass, so tasks run one at a time in call
 * order. It then posts the second to the main looper.
 */
package async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs doInBackground on a worker thread, then onPostExecute on the main thread.
 */
public abstract class BackgroundTask {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final int kind;

    public BackgroundTask(int kind) {
        this.kind = kind;
    }

    public abstract void doInBackground();

    public abstract void onPostExecute();

    public final void execute() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            doInBackground();
            mainHandler.post(this::onPostExecute);
        });
    }
}
