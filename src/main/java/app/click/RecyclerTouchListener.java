package app.click;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.ItemHolder;
import app.recycler.ItemTouchHandler;
import app.status.StatusListFragment2;
import app.tasks3.AdErrorCode;

public final class RecyclerTouchListener implements ItemTouchHandler {

	public final AdErrorCode host;

	public final GestureDetector detector;

	public RecyclerTouchListener(Context context, RecyclerView recyclerView, AdErrorCode host) {
		this.host = host;
		detector = new GestureDetector(context, new RecyclerLongPressListener(this, recyclerView));
	}

	@Override
	public final boolean onIntercept(RecyclerView rv, MotionEvent e) {
		final View child = rv.E(e.getX(), e.getY());
		// The detector also feeds the long-press listener, so it must see every event on an item.
		if (child != null && detector.onTouchEvent(e)) {
			ItemHolder holder = RecyclerView.N(child);
			int mItemPosition = -1;
			if (holder != null) {
				RecyclerView ownerView = holder.ownerRecyclerView;
				if (ownerView != null) {
					mItemPosition = ownerView.K(holder);
				}
			}
			StatusListFragment2 fragment = (StatusListFragment2) this.host.target;
			if (!fragment.adapter.items.isEmpty()) {
				if ((mItemPosition < fragment.adapter.items.size()) && mItemPosition >= 0) {
					// taps only toggle items while a selection is active
					if (fragment.isLoading) {
						fragment.toggleSelection(child, mItemPosition);
					}
				}
			}
		}
		// Never intercepts, so the list still scrolls and children get their own touches.
		return false;
	}

	@Override
	public final void onTouch(MotionEvent e) {
	}
}
