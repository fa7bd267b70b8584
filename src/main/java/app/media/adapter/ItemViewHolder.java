/*
 * Looks up the title, subtitle and container views of one language row once, at construction, and
 * keeps the adapter that created it.
 */
package app.media.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvavex.statusdownloader.photo.video.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final LanguageAdapter adapter;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RelativeLayout container;

    public ItemViewHolder(LanguageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleText = itemView.findViewById(R.id.bt_title);
        subtitleText = itemView.findViewById(R.id.bt_subtitle);
        // container is the view LanguageAdapter shows or hides to mark the selected row.
        container = itemView.findViewById(R.id.topActionModeHolder);
    }
}
