/*
 * Item touch listener for the saved-files list. Each intercepted event is fed to a gesture
 * detector whose long-press callback starts selection. When the detector reports an event as
 * handled over an item while selection mode is on, that item is toggled. The listener never claims
 * the gesture, so the list keeps scrolling and its children keep receiving touches.
 */
package app.click;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.status.SavedFilesFragment;
import app.tasks3.DetailsDialogClickListener;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

	public final DetailsDialogClickListener host;

	public final GestureDetector detector;

	public RecyclerTouchListener(Context context, RecyclerView recyclerView, DetailsDialogClickListener host) {
		this.host = host;
		// The long-press listener gets this object as owner so it can reach the same host and
		// fragment.
		detector = new GestureDetector(context, new RecyclerLongPressListener(this, recyclerView));
	}

	@Override
	public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
		final View child = rv.findChildViewUnder(e.getX(), e.getY());
		// The detector sees the event only when a child lies under the touch point, because &&
		// skips its call otherwise.
		if (child != null && detector.onTouchEvent(e)) {
			RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);
			int itemPosition = -1;
			if (holder != null) {
				if (rv != null) {
					itemPosition = holder.getAbsoluteAdapterPosition();
				}
			}
			SavedFilesFragment fragment = (SavedFilesFragment) this.host.value;
			if (!fragment.adapter.files.isEmpty()) {
				// Positions outside 0 to size-1, including the -1 left when no holder is found,
				// are ignored.
				if ((itemPosition < fragment.adapter.files.size()) && itemPosition >= 0) {
					// taps only toggle items while a selection is active
					if (fragment.inSelectionMode) {
						fragment.toggleSelection(child, itemPosition);
					}
				}
			}
		}
		// Returning false means onTouchEvent below is never asked to handle the gesture.
		return false;
	}

	@Override
	public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
	}

	@Override
	public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
	}
}
