package app.status;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.click.AppUtils;
import com.pelvavex.statusdownloader.photo.video.R;

import java.io.File;
import java.util.ArrayList;

/**
 * This class handles the button clicks of the delete dialog: confirming the deletion or dismissing the dialog.
 */
public final class DeleteDialogClickListener implements View.OnClickListener {

    /**
     * The delete dialog whose buttons this listener handles.
     */
    public final Dialog dialog;

    /**
     * The fragment that shows the statuses.
     */
    public final OldStatusesFragment fragment;
    /**
     * Selects the branch in onClick: 0 deletes the selection, any other value only closes the
     * dialog.
     */
    public final int kind;

    /**
     * Constructor for the DeleteDialogClickListener class.
     *
     * @param fragment The fragment whose selected items are deleted.
     * @param dialog   The Dialog instance associated with this delete action.
     * @param kind     0 for the confirm button, any other value for the cancel button.
     */
    public DeleteDialogClickListener(OldStatusesFragment fragment, Dialog dialog, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * This method handles the click events on the delete dialog buttons.
     *
     * @param view This is the View object that was clicked.
     */

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0:

                AppUtils.startAnimation(fragment.host, view);
                AppUtils.disableTemporarily(view);

                // The dialog closes before any file is touched, so it is gone even if the loop
                // below throws.
                dialog.dismiss();
                for (int i = 0; i < fragment.selectedItems.size(); i++) {
                    // Selected positions at or past the end of the adapter list are skipped.
                    if ((Integer) fragment.selectedItems.get(i) < fragment.mediaAdapter.items.size()) {
                        int currentPosition = (Integer) fragment.selectedItems.get(i);
                        if (currentPosition < fragment.mediaAdapter.items.size()) {
                            Object currentItem = fragment.mediaAdapter.items.get(currentPosition);
                            // Only File items are deleted from storage and the list; items of
                            // other types stay.
                            if (currentItem instanceof File) {
                                ((File) currentItem).delete();
                                fragment.mediaAdapter.items.remove(fragment.selectedItems.get(i));
                            }
                        }
                    }
                }
                // The selection is replaced, so stale positions cannot reach a later delete or
                // save.
                fragment.selectedItems = new ArrayList<>();

                fragment.onRefresh();

                if (OldStatusesFragment.actionMode != null) {
                    OldStatusesFragment.actionMode.finish();
                }

                // The toast needs a live activity; once the view is destroyed host may be null.
                if (fragment.host != null && !fragment.host.isFinishing()) {
                    Toast.makeText(fragment.host, fragment.host.getString(R.string.deleted_message), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                AppUtils.startAnimation(fragment.host, view);
                AppUtils.disableTemporarily(view);

                // A failing dismiss on cancel is logged and reported instead of crashing the
                // screen.
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    Log.e("z", "showDeleteDialog: ", e);
                    fragment.errorReporter.recordException(e);
                }
                break;
        }
    }
}
