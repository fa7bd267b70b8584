package app.loaders;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.status.OldStatusesFragment;

/**
 * One load of the old-statuses list: the scan (tasks.TaskRunnable kind 26) runs on the executor and
 * its result is posted to the handler of the main thread.
 */
public final class FileLoader {
    // Shared by every load, so loads run one after the other on one thread.
    private static final ExecutorService LOADER_THREAD = Executors.newSingleThreadExecutor();

    public final OldStatusesFragment fragment;
    /**
     * Every loader gets this same thread, so two scans never overlap.
     */
    public final ExecutorService executor = LOADER_THREAD;
    /**
     * Results land on the main thread, where the fragment's views may be changed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public FileLoader(OldStatusesFragment fragment) {
        this.fragment = fragment;
    }
}
