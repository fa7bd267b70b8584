/*
 * Holds the views of one full-screen status item, so the adapter can bind a thumbnail, a video
 * player and three action buttons without repeating lookups. It also keeps the owning
 * FullStatusActivity.
 */
package app.media.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;

import com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusActivity;
import com.pelvavex.statusdownloader.photo.video.R;
import com.pelvavex.statusdownloader.photo.video.util.JzvdStd;

public final class StatusThumbViewHolder extends RecyclerView.ViewHolder {
    public final FullStatusActivity activity;
    public final ImageView repostButton;
    public final ImageView shareButton;
    public final ImageView saveButton;
    public final ImageView thumbnailView;
    public final JzvdStd videoView;

    public StatusThumbViewHolder(FullStatusActivity fullStatusActivity, View view) {
        super(view);
        this.activity = fullStatusActivity;
        // Each lookup assumes the layout has a view of that type under the id, or binding fails.
        this.thumbnailView = view.findViewById(R.id.thumbnail);
        this.videoView = view.findViewById(R.id.videoView);
        // The field named repostButton is bound to the view with id play.
        this.repostButton = view.findViewById(R.id.play);
        this.shareButton = view.findViewById(R.id.share);
        // Each field is final and set once here, so a recycled holder keeps pointing at the same
        // views.
        this.saveButton = view.findViewById(R.id.download);
    }
}
