/*
 * Builds the media list for a status tab from a local folder and hands it back through the
 * fragment's secondaryHandler. A kind-0 run first posts a kind-1 copy of itself, which only makes
 * the progress bar visible. It then lists statusPath, keeps the files that match the tab in index,
 * sorts them and posts the list to TaskDispatchRunnable kind 18. Both kinds cast the binding's
 * value to StatusListFragment, so that field must hold one.
 */
package app.status;

import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.crashreport.TaskDispatchRunnable;
import app.media.MediaCompat;

public final class DirectoryLoader implements Runnable {
    public final app.tasks3.LayoutBinding owner;
    // 0 lists the status directory, otherwise shows the progress bar
    public final int kind;

    public DirectoryLoader(app.tasks3.LayoutBinding layoutBinding, int kind) {
        this.kind = kind;
        this.owner = layoutBinding;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                app.tasks3.LayoutBinding layoutBinding = this.owner;
                StatusListFragment statusListFragment = (StatusListFragment) layoutBinding.value;
                // The view change is posted rather than done here, so it runs on the handler's
                // thread.
                statusListFragment.secondaryHandler.post(new DirectoryLoader(layoutBinding, 1));
                File directory = new File(statusListFragment.statusPath);
                ArrayList mediaFiles = new ArrayList();
                if (directory.isDirectory()) {
                    // listFiles returns null on an I/O error or an unreadable folder; the list
                    // then stays empty and is still posted.
                    File[] listFiles = directory.listFiles();
                    if (listFiles != null) {
                        for (File file : listFiles) {
                            if (!file.getAbsolutePath().endsWith(".nomedia")) {
                                // keep only the files matching the media type of the current tab
                                if (statusListFragment.index != 0 || !MediaCompat.isImageFile(file)) {
                                    if (statusListFragment.index != 1 || !MediaCompat.isVideoFile(file)) {
                                        int tab = statusListFragment.index;
                                        // Tab 0 keeps images, tab 1 videos, and other tabs
                                        // audio files. Everything else is skipped.
                                        if (tab == 0 || tab == 1 || !MediaCompat.isAudioFile(file)) {
                                            continue;
                                        }
                                    }
                                }
                                // Example on tab 1: a video passes the first test because the tab
                                // is not 0, fails the second and is added. An image passes both
                                // tests, reaches the audio check with tab 1 and is skipped.
                                mediaFiles.add(file);
                            }
                        }
                        // Sorting oldest first happens only when the listing succeeded.
                        Collections.sort(mediaFiles, new FileDateComparator(5));
                    }
                }
                // This is also reached when statusPath is not a directory, so the receiver gets a
                // list, possibly empty, in every case.
                statusListFragment.secondaryHandler.post(new TaskDispatchRunnable(layoutBinding, 18, mediaFiles));
                return;
            default:
                StatusListFragment statusListFragment2 = (StatusListFragment) this.owner.value;
                statusListFragment2.progressBar.setVisibility(View.VISIBLE);
                return;
        }
    }
}
