/*
 * Routes a row click to the callback of the adapter that created this listener, using the row
 * position fixed at construction. kind decides how owner is read. In either branch the view goes
 * through AppUtils.disableTemporarily before the callback runs.
 */
package app.media.adapter;

import androidx.recyclerview.widget.RecyclerView;

import adapter.MediaAdapter;

import android.view.View;

import app.click.AppUtils;

/**
 * kind chooses the adapter type that owner is cast to: 0 for StatusGridAdapter, anything else for
 * adapter.MediaAdapter. A mismatch throws ClassCastException.
 */
public final class ClickListener implements View.OnClickListener {

    public final RecyclerView.Adapter owner;
    public final int position;
    public final int kind;

    public ClickListener(RecyclerView.Adapter owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        switch (kind) {

            case 0: {
                // The cast comes first, so a kind that does not match owner throws before the view
                // is touched or any callback runs.
                StatusGridAdapter gridAdapter = (StatusGridAdapter) owner;
                AppUtils.disableTemporarily(view);
                if (gridAdapter.callback != null) {
                    gridAdapter.callback.onItemClick(view, position);
                }
            }

            break;

            default:

                MediaAdapter oldStatusAdapter = (MediaAdapter) owner;
                AppUtils.disableTemporarily(view);
                if (oldStatusAdapter.listener != null) {
                    oldStatusAdapter.listener.onItemClick(view, position);
                }
                break;

        }
    }
}
