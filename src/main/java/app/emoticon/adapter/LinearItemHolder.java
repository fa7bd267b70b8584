package app.emoticon.adapter;

import F0.h0_2;

import android.widget.LinearLayout;

import K2.j_2;

/**
 * Holder whose root view is the LinearLayout held in the binding's y field.
 */
public final class LinearItemHolder extends h0_2 {

    public final j_2 binding;

    public LinearItemHolder(j_2 binding) {
        super((LinearLayout) binding.y);
        this.binding = binding;
    }
}
