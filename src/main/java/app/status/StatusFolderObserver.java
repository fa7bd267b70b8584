package app.status;

import android.os.FileObserver;

import app.tasks.TaskRunnable;

/**
 * Watches a status folder and reloads the list on the main thread when files come or go.
 */
public final class StatusFolderObserver extends FileObserver {
    public final StatusListFragment fragment;

    public StatusFolderObserver(StatusListFragment fragment, String path) {
        super(path, CREATE | DELETE | MOVED_FROM | MOVED_TO);
        this.fragment = fragment;
    }

    @Override
    public void onEvent(int event, String path) {
        // FileObserver calls this on its own thread, so the reload is posted to the main thread.
        // Each event posts one reload.
        fragment.mainHandler.post(new TaskRunnable(23, this));
    }
}
