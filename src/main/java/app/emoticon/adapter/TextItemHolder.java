/*
 * Row holder for EmoticonListAdapter's numbered text mode. Its root is the binding's LinearLayout,
 * and it keeps the creating adapter for the row's click handler.
 */
package app.emoticon.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;

import K2.NumberedRowBinding;

public final class TextItemHolder extends RecyclerView.ViewHolder {

    public final EmoticonListAdapter adapter;

    public final NumberedRowBinding binding;

    public TextItemHolder(EmoticonListAdapter adapter, NumberedRowBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
