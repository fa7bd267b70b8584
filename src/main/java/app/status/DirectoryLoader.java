package app.status;

import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.crashreport.TaskDispatchRunnable;
import app.media.MediaCompat;

/**
 * Lists statusPath and posts the matching files with code 18 through secondaryHandler.
 */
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
                // Shows the progress bar through secondaryHandler before the directory is read.
                statusListFragment.secondaryHandler.post(new DirectoryLoader(layoutBinding, 1));
                File file = new File(statusListFragment.statusPath);
                ArrayList arrayList = new ArrayList();
                // A missing directory or a failed listing leaves the list empty, and the list is
                // still posted.
                if (file.isDirectory()) {
                    File[] listFiles = file.listFiles();
                    if (listFiles != null) {
                        for (File file2 : listFiles) {
                            // .nomedia marker files are never listed.
                            if (!file2.getAbsolutePath().endsWith(".nomedia")) {
                                // keep only the files matching the media type of the current tab
                                if (statusListFragment.index != 0 || !MediaCompat.isImageFile(file2)) {
                                    if (statusListFragment.index != 1 || !MediaCompat.isVideoFile(file2)) {
                                        int i = statusListFragment.index;
                                        // Tab 0 keeps images, tab 1 videos, and other tabs
                                        // audio files. Everything else is skipped.
                                        if (i == 0 || i == 1 || !MediaCompat.isAudioFile(file2)) {
                                            continue;
                                        }
                                    }
                                }
                                arrayList.add(file2);
                            }
                        }
                        // Sorting oldest first happens only when the listing succeeded.
                        Collections.sort(arrayList, new FileDateComparator(5));
                    }
                }
                statusListFragment.secondaryHandler.post(new TaskDispatchRunnable(layoutBinding, 18, arrayList));
                return;
            default:
                StatusListFragment statusListFragment2 = (StatusListFragment) this.owner.value;
                statusListFragment2.progressBar.setVisibility(View.VISIBLE);
                return;
        }
    }
}
