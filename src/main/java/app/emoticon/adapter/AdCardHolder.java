package app.emoticon.adapter;

import A2.o_2;

import androidx.recyclerview.widget.RecyclerView;

import androidx.cardview.widget.CardView;

import adapters.RepeatedLetterAdapter;

/**
 * Holder that keeps the owning RepeatedLetterAdapter together with its binding, so row actions can
 * reach that adapter.
 */
public final class AdCardHolder extends RecyclerView.ViewHolder {

    public final RepeatedLetterAdapter adapter;

    public final o_2 binding;

    public AdCardHolder(RepeatedLetterAdapter adapter, o_2 binding) {
        // The root view is the card held in the binding's y field.
        super((CardView) binding.y);
        this.adapter = adapter;
        this.binding = binding;
    }
}
