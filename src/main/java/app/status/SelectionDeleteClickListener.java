/*
 * Handles the buttons of the delete prompt, which is dismissed whatever the button. On the
 * positive button, each selected position still inside the adapter list is deleted as a File or as
 * a document Uri. The items that were really removed are then taken out of both lists, and the
 * action mode ends. A toast reports success only when something was deleted.
 */
package app.status;

import android.content.DialogInterface;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;
import android.widget.Toast;

import com.pelvavex.statusdownloader.photo.video.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Buttons of the delete prompt of a StatusListFragment selection: the positive one deletes the
 * selected statuses and closes the selection, the other only closes the prompt.
 */
public final class SelectionDeleteClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SelectionActionModeCallback callback;

    public SelectionDeleteClickListener(int kind, SelectionActionModeCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which != DialogInterface.BUTTON_POSITIVE) {
            return;
        }
        StatusListFragment fragment = (StatusListFragment) callback.fragment;
        ArrayList deleted = new ArrayList();
        for (int i = 0; i < fragment.selectedItems.size(); i++) {
            int position = fragment.selectedItems.get(i);
            // Selected positions past the end of the adapter list are skipped.
            if (position < fragment.adapter.items.size()) {
                Object item = fragment.adapter.items.get(position);
                try {
                    // Only a true result counts as deleted, and an item that is neither File nor
                    // Uri yields false.
                    if (item instanceof File ? ((File) item).delete()
                            : item instanceof Uri && DocumentsContract.deleteDocument(fragment.hostActivity.getContentResolver(), (Uri) item)) {
                        deleted.add(item);
                    }
                } catch (Exception e) {
                    Log.e("i", "delete: " + e.getMessage());
                    fragment.crashReporter.recordException(e);
                }
            }
        }
        // Removal waits until after the loop, because removing during it would shift the positions
        // the remaining selected indices point to; removeAll matches by the item objects
        // themselves.
        fragment.items.removeAll(deleted);
        fragment.adapter.items.removeAll(deleted);
        if (StatusListFragment.actionMode != null) {
            StatusListFragment.actionMode.finish();
        }
        if (!deleted.isEmpty() && fragment.hostActivity != null && !fragment.hostActivity.isFinishing()) {
            Toast.makeText(fragment.hostActivity, fragment.hostActivity.getString(R.string.deleted_message), Toast.LENGTH_SHORT).show();
        }
    }
}
