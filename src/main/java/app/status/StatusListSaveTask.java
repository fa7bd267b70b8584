/*
 * Saves every selected status in doInBackground: Files through copyFileBelowQ and document Uris
 * through saveDocumentFile. It uses selected positions of the adapter list, as the delete prompt
 * does. An IOException on one item is logged, reported and recorded in failed, and the remaining
 * items are still tried. onPostExecute then closes the progress dialog and the action mode. Only
 * when nothing failed does it show the saved toast and the rating prompt.
 */
package app.status;

import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import app.click.AppUtils;
import async.BackgroundTask;
import com.pelvavex.statusdownloader.photo.video.R;

import java.io.File;
import java.io.IOException;

/**
 * Saves the items selected in a StatusListFragment into the save folder, then closes the
 * selection.
 */
public final class StatusListSaveTask extends BackgroundTask {
    public final SelectionActionModeCallback callback;
    public final int mode;
    /**
     * Set when an item could not be saved, so the save is not reported as done.
     */
    public boolean failed;

    public StatusListSaveTask(SelectionActionModeCallback callback, int mode) {
        super(2);
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final void doInBackground() {
        StatusListFragment fragment = (StatusListFragment) callback.fragment;
        for (int i = 0; i < fragment.selectedItems.size(); i++) {
            int position = fragment.selectedItems.get(i);
            // Selected positions beyond the adapter list are skipped.
            if (position < fragment.adapter.items.size()) {
                Object item = fragment.adapter.items.get(position);
                try {
                    if (item instanceof File) {
                        fragment.copyFileBelowQ((File) item);
                    } else if (item instanceof Uri) {
                        fragment.saveDocumentFile((Uri) item);
                    }
                } catch (IOException e) {
                    Log.e("i", "save doInBackground: ", e);
                    fragment.crashReporter.recordException(e);
                    failed = true;
                }
            }
        }
    }

    @Override
    public final void onPostExecute() {
        StatusListFragment fragment = (StatusListFragment) callback.fragment;
        // The dialog is dismissed only if it exists and is still showing.
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        if (StatusListFragment.actionMode != null) {
            StatusListFragment.actionMode.finish();
        }
        // A single failure suppresses the toast and rating for the whole batch: three saved and
        // one failed shows neither.
        if (fragment.hostActivity != null && !failed) {
            Toast.makeText(fragment.hostActivity, fragment.hostActivity.getString(R.string.saved_to), Toast.LENGTH_LONG).show();
            AppUtils.showRatingDialog(fragment.hostActivity);
        }
    }
}
