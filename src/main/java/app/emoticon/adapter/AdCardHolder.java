package app.emoticon.adapter;

import A2.CardRowBinding;

import androidx.recyclerview.widget.RecyclerView;

import androidx.cardview.widget.CardView;

import adapters.RepeatedLetterAdapter;

/**
 * Holder that keeps the owning RepeatedLetterAdapter together with its binding, so row actions can
 * reach that adapter.
 */
public final class AdCardHolder extends RecyclerView.ViewHolder {

    public final RepeatedLetterAdapter adapter;

    public final CardRowBinding binding;

    public AdCardHolder(RepeatedLetterAdapter adapter, CardRowBinding binding) {
        // The root view is the card held in the binding's root field.
        super((CardView) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
