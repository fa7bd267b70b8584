/*
 * Holds one row's views; the constructor only passes the view to the superclass, so the three
 * fields stay null until assigned.
 */
package app.media.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageViewHolder(View v) {
        super(v);
    }
    public TextView nameText;
    public TextView dateText;
    public ImageView thumbnail;
}
