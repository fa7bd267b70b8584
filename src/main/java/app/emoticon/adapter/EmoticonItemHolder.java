package app.emoticon.adapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.cardview.widget.CardView;

import l3.b_2;

/**
 * Holder whose root view is the card held in the binding's x field.
 */
public final class EmoticonItemHolder extends RecyclerView.ViewHolder {

    public final b_2 binding;

    public EmoticonItemHolder(b_2 binding) {
        super((CardView) binding.x);
        this.binding = binding;
    }
}
