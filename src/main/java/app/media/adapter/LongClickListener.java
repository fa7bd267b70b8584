/*
 * Passes a long press on a row to the owning adapter's callback, using the position given at
 * construction and choosing the adapter type by kind.
 */
package app.media.adapter;

import androidx.recyclerview.widget.RecyclerView;

import adapter.MediaAdapter;

import android.view.View;

/**
 * kind 0 casts owner to StatusGridAdapter and anything else to adapter.MediaAdapter. The long press is
 * always consumed, even when there is no callback.
 */
public final class LongClickListener implements View.OnLongClickListener {

    public final RecyclerView.Adapter owner;
    public final int position;
    public final int kind;

    public LongClickListener(RecyclerView.Adapter owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {

        switch (kind) {

            case 0: {
                StatusGridAdapter gridAdapter = (StatusGridAdapter) owner;
                if (gridAdapter.callback != null)
                    gridAdapter.callback.onItemLongClick(v, position);
                // Returning true marks the long press as handled, so the view does not also
                // deliver a click for the same press.
                return true;
            }

            default: {
                MediaAdapter oldStatusAdapter = (MediaAdapter) owner;
                if (oldStatusAdapter.listener != null)
                    oldStatusAdapter.listener.onItemLongClick(v, position);
                return true;
            }
        }
    }
}
