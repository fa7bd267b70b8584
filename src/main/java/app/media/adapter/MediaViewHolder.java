package app.media.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Holder for one grid cell of StatusGridAdapter; its fields start null and are filled by
 * StatusGridAdapter.onCreateViewHolder after construction.
 */
public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public ImageView shareButton;
    public RelativeLayout itemLayout;
    public ImageView saveButton;
    public ImageView audioIcon;
    public CardView thumbCard;
    public CardView selectedOverlay;
    public TextView durationText;
    public ImageView playIcon;
    public ImageView thumbnail;

    public MediaViewHolder(View view) {
        super(view);
    }
}
