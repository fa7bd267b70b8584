package app.emoticon.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;

import K2.j_2;

/**
 * Holder that keeps the owning adapter so clicks on its row can be handed back to it.
 */
public final class TextItemHolder extends RecyclerView.ViewHolder {

    public final EmoticonListAdapter adapter;

    public final j_2 binding;

    public TextItemHolder(EmoticonListAdapter adapter, j_2 binding) {
        super((LinearLayout) binding.y);
        this.adapter = adapter;
        this.binding = binding;
    }
}
