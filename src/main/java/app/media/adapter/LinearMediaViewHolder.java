/*
 * Holds one media row's views under a LinearLayout root: MediaViewHolder's fields without the
 * share and save buttons. Every field starts null and must be assigned after construction.
 */
package app.media.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class LinearMediaViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout itemLayout;
    public CardView thumbCard;
    public CardView selectedOverlay;
    public TextView durationText;
    public ImageView playIcon;
    public ImageView audioIcon;
    public ImageView thumbnail;

    public LinearMediaViewHolder(View view) {
        super(view);
    }
}
