package app.emoticon.adapter;

import androidx.recyclerview.widget.RecyclerView;

import s7.a_2;

/**
 * Holder whose root view is the binding's a field.
 */
public final class GridItemHolder extends RecyclerView.ViewHolder {

    public final a_2 binding;

    public GridItemHolder(a_2 binding) {
        super(binding.a);
        this.binding = binding;
    }
}
