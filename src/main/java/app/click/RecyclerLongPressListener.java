/*
 * Gesture callbacks for the detector that RecyclerTouchListener creates. A long press over a list
 * item turns on selection mode in the saved-files fragment and toggles that item. The fragment is
 * reached through the owner's host value, cast to SavedFilesFragment.
 */
package app.click;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.status.SavedFilesFragment;
import app.tasks3.DetailsDialogClickListener;

import java.util.ArrayList;

// Starts multi-selection when an item of the list is long-pressed.
public final class RecyclerLongPressListener extends GestureDetector.SimpleOnGestureListener {

	public final RecyclerTouchListener owner;
	public final RecyclerView recyclerView;

	public RecyclerLongPressListener(RecyclerTouchListener owner, RecyclerView recyclerView) {
		this.owner = owner;
		this.recyclerView = recyclerView;
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		// Returning false reports single tap-ups to the detector as not consumed.
		return false;
	}

	@Override
	public final void onLongPress(MotionEvent e) {
		View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
		if (child != null) {
			DetailsDialogClickListener host = this.owner.host;
			RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
			// -1 stays as the position when no view holder is found for the child.
			int itemPosition = -1;
			if (holder != null) {
				if (recyclerView != null) {
					itemPosition = holder.getAbsoluteAdapterPosition();
				}
			}
			SavedFilesFragment fragment = (SavedFilesFragment) host.value;
			// The press is ignored on an empty list or when the position is not below the list
			// size.
			if (!fragment.adapter.files.isEmpty() && itemPosition < fragment.adapter.files.size()) {
				if (!fragment.inSelectionMode) {
					// first long press: start a fresh selection and the action mode
					fragment.selectedIndices = new ArrayList<>();
					fragment.inSelectionMode = true;
					fragment.adapter.inSelectionMode = true;
					// actionMode is static, so an action mode that is already open is reused
					// instead of being started a second time.
					if (SavedFilesFragment.actionMode == null) {
						SavedFilesFragment.actionMode = fragment.activity.startActionMode(fragment.actionModeCallback);
					}
				}
				// The pressed item is toggled both when a new selection was just started and when
				// one was already active.
				fragment.toggleSelection(child, itemPosition);
			}
		}
	}
}
