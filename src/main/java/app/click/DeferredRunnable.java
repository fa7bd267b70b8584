/*
 * Two-step runnable around a background job, chosen by a type code. Type 0 runs the job's
 * background step on the calling thread and then posts a type 1 instance to the main looper. Type
 * 1 calls the job's main-thread finish step.
 */
package app.click;

import android.os.Handler;
import android.os.Looper;

import app.ads.util.BackgroundJob;

public final class DeferredRunnable implements Runnable {
    public final int taskType;
    public final BackgroundJob owner;

    public DeferredRunnable(BackgroundJob owner, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: runThenPostToMain();
                break;
            default: finishOnMain();
                break;
        }
    }

    private void finishOnMain() {
        this.owner.finishOnMainThread();
    }

    // Runs the job here, then posts the second step to the main thread.
    private void runThenPostToMain() {
        BackgroundJob job = this.owner;
        job.runInBackground();
        // A new Handler bound to the main looper is built here, so the calling thread needs no
        // looper of its own.
        new Handler(Looper.getMainLooper()).post(new DeferredRunnable(job, 1));
    }
}
