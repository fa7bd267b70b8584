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
 * This class represents a task that handles the save or copy operation for media files.
 */
public final class SaveMediaTask extends BackgroundTask {
    /**
     * The action mode callback that holds the fragment whose selected items are saved.
     */
    public final SelectionActionModeCallback callback;
    /**
     * Chooses the switch branch in doInBackground and onPostExecute; 0 takes the first case.
     */
    public final int mode;
    /**
     * Set when an item could not be saved, so the save is not reported as done.
     */
    public boolean failed;

    /**
     * The constructor method of the SaveMediaTask class.
     * It is used to initialize a new instance of this class with the specified callback.
     *
     * @param callback The action mode callback that holds the fragment whose selected items are saved.
     * @param mode     The task variant.
     */
    public SaveMediaTask(SelectionActionModeCallback callback, int mode) {
        super(2);
        this.mode = mode;
        this.callback = callback;
    }

    /**
     * This method is responsible for performing the background work of the task.
     * <p>
     * Each selected item is saved: File items with saveFileMedia,
     * and Uri items with saveUriMedia.
     */
    @Override
    public final void doInBackground() {
        switch (mode){
            case 0:
                // Each selected entry is a position into mediaAdapter.items, read again on every
                // pass.
                for (int i = 0; i < ((OldStatusesFragment) callback.fragment).selectedItems.size(); i++) {
                    int t = (Integer) ((OldStatusesFragment) callback.fragment).selectedItems.get(i);
                    // Positions at or past the end of the adapter list are skipped.
                    if (t < ((OldStatusesFragment) callback.fragment).mediaAdapter.items.size()) {
                        Object item = ((OldStatusesFragment) callback.fragment).mediaAdapter.items.get(t);
                        // File items go to saveFileMedia and Uri items to saveUriMedia; items of
                        // any other type are skipped without setting failed.
                        if (item instanceof File) {
                            File file = (File) item;
                            try {
                                ((OldStatusesFragment) callback.fragment).saveFileMedia(file);
                            } catch (IOException e) {
                                Log.e("z", "saveDataBelowQ doInBackground: ", e);
                                ((OldStatusesFragment) callback.fragment).errorReporter.recordException(e);
                                // A failure does not stop the loop; the remaining items are still
                                // saved. Nothing here resets failed to false.
                                failed = true;
                            }
                        } else if (item instanceof Uri) {
                            Uri uri = (Uri) item;
                            try {
                                ((OldStatusesFragment) callback.fragment).saveUriMedia(uri);
                            } catch (IOException e2) {
                                Log.e("z", "saveDataAboveQ doInBackground: ", e2);
                                ((OldStatusesFragment) callback.fragment).errorReporter.recordException(e2);
                                failed = true;
                            }
                        }
                    }
                }
                break;
            default:
                // The same steps as case 0: each position is checked, saved by type, and failures
                // are recorded.
                for (int i = 0; i < ((OldStatusesFragment) callback.fragment).selectedItems.size(); i++) {
                    int t = (Integer) ((OldStatusesFragment) callback.fragment).selectedItems.get(i);
                    if (t < ((OldStatusesFragment) callback.fragment).mediaAdapter.items.size()) {
                        Object item = ((OldStatusesFragment) callback.fragment).mediaAdapter.items.get(t);
                        if (item instanceof File) {
                            File file = (File) item;
                            try {
                                ((OldStatusesFragment) callback.fragment).saveFileMedia(file);
                            } catch (IOException e) {
                                Log.e("z", "saveDataBelowQ doInBackground: ", e);
                                ((OldStatusesFragment) callback.fragment).errorReporter.recordException(e);
                                failed = true;
                            }
                        } else if (item instanceof Uri) {
                            Uri uri = (Uri) item;
                            try {
                                ((OldStatusesFragment) callback.fragment).saveUriMedia(uri);
                            } catch (IOException e2) {
                                Log.e("z", "saveDataAboveQ doInBackground: ", e2);
                                ((OldStatusesFragment) callback.fragment).errorReporter.recordException(e2);
                                failed = true;
                            }
                        }
                    }
                }
        }
    }

    /**
     * This method defines the operations that are to be performed after the completion of the save or copy operation.
     *
     * <p>
     * After the files have been saved, the ActionMode of the status fragment is finished,
     * and, when every item was saved, a toast message is displayed indicating successful
     * operation and a rating dialog is shown.
     *
     */
    @Override
    public final void onPostExecute() {
        switch (mode){
            case 0:
                // The action mode ends whether or not any item failed.
                if (OldStatusesFragment.actionMode != null) {
                    OldStatusesFragment.actionMode.finish();
                }
                // One failed item suppresses both the toast and the rating dialog, and no other
                // message is shown.
                if (!failed) {
                    Toast.makeText(((OldStatusesFragment) callback.fragment).host, ((OldStatusesFragment) callback.fragment).host.getString(R.string.saved_to), Toast.LENGTH_LONG).show();
                    AppUtils.showRatingDialog(((OldStatusesFragment) callback.fragment).host);
                }
                break;
            default:
                // Same as case 0: the action mode ends first, and the toast and rating dialog need
                // every item saved.
                if (OldStatusesFragment.actionMode != null) {
                    OldStatusesFragment.actionMode.finish();
                }
                if (!failed) {
                    Toast.makeText(((OldStatusesFragment) callback.fragment).host,((OldStatusesFragment) callback.fragment).host.getString(R.string.saved_to), Toast.LENGTH_LONG).show();
                    AppUtils.showRatingDialog(((OldStatusesFragment) callback.fragment).host);
                }
                break;
        }
    }
}
