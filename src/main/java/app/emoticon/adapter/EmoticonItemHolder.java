package app.emoticon.adapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.cardview.widget.CardView;

import l3.EmoticonRowBinding;

/**
 * Holder whose root view is the card held in the binding's root field.
 */
public final class EmoticonItemHolder extends RecyclerView.ViewHolder {

    public final EmoticonRowBinding binding;

    public EmoticonItemHolder(EmoticonRowBinding binding) {
        // binding.root must be a CardView; any other view throws ClassCastException here.
        super((CardView) binding.root);
        this.binding = binding;
    }
}
