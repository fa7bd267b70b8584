package app.media.adapter;

import F0.H_2;
import F0.h0_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.listener.ItemListener;
import app.model.StatusItem;
import app.stylish.ButtonClickListener;

import com.pelvavex.statusdownloader.photo.video.R;

import java.util.ArrayList;

public final class StatusListAdapter extends H_2 {

    /**
     * The value is static, so it is shared by every adapter instance; -1 means nothing is
     * selected.
     */
    public static int selectedPosition = -1;
    public final ArrayList items;
    public final ItemListener listener;
    public final Context context;
    public final int layoutId;

    public StatusListAdapter(Context context, ArrayList items, ItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        layoutId = R.layout.x_collapse_theme_item;
    }

    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final h0_2 g(ViewGroup parent, int viewType) {
        return new ItemViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public final void f(h0_2 holder, int position) {
        ItemViewHolder vh = (ItemViewHolder) holder;
        StatusItem item = (StatusItem) items.get(position);

        // Handle container visibility
        if (selectedPosition == -1) {
            vh.container.setVisibility(View.GONE);
        } else if (selectedPosition == vh.b()) {
            vh.container.setVisibility(View.VISIBLE);
        } else {
            vh.container.setVisibility(View.GONE);
        }

        // Set title and subtitle text
        vh.titleText.setText(item.name);
        vh.subtitleText.setText(item.name);

        // Click listener
        ButtonClickListener clickListener = new ButtonClickListener(5, vh);
        vh.a.setOnClickListener(clickListener);
    }

}
