package app.media.adapter;

import F0.H_2;

import android.view.View;

/**
 * kind 0 casts owner to MediaAdapter2 and anything else to ActionModeHolderZ. The long press is
 * always consumed, even when there is no callback.
 */
public final class LongClickListener implements View.OnLongClickListener {

    public final H_2 owner;
    public final int position;
    public final int kind;

    public LongClickListener(H_2 owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {

        switch (kind) {

            case 0: {
                MediaAdapter2 mediaAdapter2 = (MediaAdapter2) owner;
                if (mediaAdapter2.callback != null)
                    mediaAdapter2.callback.onItemLongClick(v, position);
                return true;
            }

            default: {
                ActionModeHolderZ actionModeHolderZ = (ActionModeHolderZ) owner;
                if (actionModeHolderZ.callback != null)
                    actionModeHolderZ.callback.onItemLongClick(v, position);
                return true;
            }
        }
    }
}
