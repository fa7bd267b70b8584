package app.emoticon.adapter;

import F0.h0_2;

import android.widget.LinearLayout;

import k0.n_2;

/**
 * Holder whose root view is the LinearLayout in the binding's y field.
 */
public final class PreviewItemHolder extends h0_2 {

    public final n_2 binding;

    public PreviewItemHolder(n_2 binding) {
        super((LinearLayout) binding.y);
        this.binding = binding;
    }
}
