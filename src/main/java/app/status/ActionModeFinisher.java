package app.status;

import android.view.ActionMode;

import Z3.d_2;
import Z3.g_2;

/**
 * Tab listener whose only work is on b, which finishes every open selection mode so no selection
 * carries over from one tab to the next.
 */
public final class ActionModeFinisher implements d_2 {

    @Override
    public final void a(g_2 tab) {

    }

    @Override
    public final void c(g_2 tab) {
    }

    // Ends any open selection mode in the status lists.
    @Override
    public final void b(g_2 tab) {
        if (ActionModeHolderI.actionMode != null) {
            ActionModeHolderI.actionMode.finish();
        }
        // Each holder's mode is checked for null since a list that never entered selection has
        // none to finish.
        if (StatusListFragment2.actionMode != null) {
            StatusListFragment2.actionMode.finish();
        }
        if (ActionModeHolderZ.actionMode != null) {
            ActionModeHolderZ.actionMode.finish();
        }
    }
}
