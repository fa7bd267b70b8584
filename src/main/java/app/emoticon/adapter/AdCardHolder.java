package app.emoticon.adapter;

import A2.o_2;

import F0.h0_2;

import androidx.cardview.widget.CardView;

import repeater.RepeatedLetterAdapter;

/**
 * Holder that keeps the owning RepeatedLetterAdapter together with its binding, so row actions can
 * reach that adapter.
 */
public final class AdCardHolder extends h0_2 {

    public final RepeatedLetterAdapter adapter;

    public final o_2 binding;

    public AdCardHolder(RepeatedLetterAdapter adapter, o_2 binding) {
        // The root view is the card held in the binding's y field.
        super((CardView) binding.y);
        this.adapter = adapter;
        this.binding = binding;
    }
}
