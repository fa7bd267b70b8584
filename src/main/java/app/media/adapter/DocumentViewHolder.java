/*
 * Holds the views of one saved-file row for DocumentAdapter. Every field starts null, and
 * DocumentAdapter.onCreateViewHolder fills them from the inflated layout after construction.
 */
package app.media.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class DocumentViewHolder extends RecyclerView.ViewHolder {

    public View itemLayout;
    public CardView thumbCard;
    public ImageView thumbnail;
    public ImageView audioIcon;
    public ImageView playIcon;
    public CardView selectedOverlay;
    public TextView durationText;

    public DocumentViewHolder(View view) {
        super(view);
    }
}
