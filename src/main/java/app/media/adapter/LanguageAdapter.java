/*
 * Shows LanguageItem rows from one fixed layout and marks a single row by showing its container.
 * The mark follows the static selectedPosition, and refresh rebinds every row to pick up a change.
 */
package app.media.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.model.LanguageItem;
import app.stylish.ButtonClickListener;

import com.pelvavex.statusdownloader.photo.video.R;

import java.util.ArrayList;

import listeners.ItemClickListener;

public final class LanguageAdapter extends RecyclerView.Adapter {

    /**
     * Static, so every instance shares one selection; -1 means no row is marked.
     */
    public static int selectedPosition = -1;
    public final ArrayList items;
    public final ItemClickListener listener;
    public final Context context;
    public final int layoutId;

    public LanguageAdapter(Context context, ArrayList items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        layoutId = R.layout.x_collapse_theme_item;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder vh = (ItemViewHolder) holder;
        // items must hold LanguageItem objects, or this cast throws ClassCastException.
        LanguageItem item = (LanguageItem) items.get(position);

        // Handle container visibility
        if (selectedPosition == -1) {
            vh.container.setVisibility(View.GONE);
        } else if (selectedPosition == vh.getBindingAdapterPosition()) {
            // The holder's binding position is compared, not the position argument; with
            // selectedPosition 2, only the row bound at position 2 shows its container.
            vh.container.setVisibility(View.VISIBLE);
        } else {
            vh.container.setVisibility(View.GONE);
        }

        // Set title and subtitle text
        vh.titleText.setText(item.name);
        // The subtitle shows the same name as the title.
        vh.subtitleText.setText(item.name);

        // Click listener
        ButtonClickListener clickListener = new ButtonClickListener(5, vh);
        // Each bind attaches a new listener built around this holder, replacing the one from an
        // earlier bind of a recycled view.
        vh.itemView.setOnClickListener(clickListener);
    }

    /** Rebinds every row, so the selection mark follows selectedPosition. */
    public final void refresh() {
        notifyDataSetChanged();
    }

}
