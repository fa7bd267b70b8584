/*
 * Starts or extends multi-selection when a DocumentAdapter thumbnail is long-pressed. It reaches
 * the SavedFilesFragment through the adapter's host task. On the first press it clears the
 * fragment's selected indices, turns selection mode on in both fragment and adapter, and starts
 * the shared action mode. Every accepted press then toggles the pressed row.
 */
package app.media.adapter;

import android.view.View;

import app.status.SavedFilesFragment;
import app.tasks3.TaskRunnable;

import java.util.ArrayList;

public final class SelectLongClickListener implements View.OnLongClickListener {
    public final DocumentAdapter adapter;
    public final int position;
    public final DocumentViewHolder holder;

    public SelectLongClickListener(DocumentAdapter adapter, int position, DocumentViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        View view = this.holder.itemLayout;

        // Assumes the host task's target is a SavedFilesFragment; any other target throws
        // ClassCastException.
        SavedFilesFragment fragment = (SavedFilesFragment) ((TaskRunnable) adapter.host.task).target;

        // A position captured before the fragment's list shrank is ignored rather than toggled.
        if (fragment.adapter.files.isEmpty() || position >= fragment.adapter.files.size()) {
            return false;
        }
        if (!fragment.inSelectionMode) {
            fragment.selectedIndices = new ArrayList<>();
            fragment.inSelectionMode = true;
            fragment.adapter.inSelectionMode = true;
            // actionMode is static, so an action mode that is already running is reused instead of
            // starting a second one.
            if (SavedFilesFragment.actionMode == null) {
                SavedFilesFragment.actionMode = fragment.activity.startActionMode(fragment.actionModeCallback);
            }
        }
        fragment.toggleSelection(view, position);
        return false;
    }
}
