package app.emoticon.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;

import k0.n_2;

/**
 * Holder whose root view is the LinearLayout in the binding's y field.
 */
public final class ContainerItemHolder extends RecyclerView.ViewHolder {

    public final n_2 binding;

    public ContainerItemHolder(n_2 binding) {
        super((LinearLayout) binding.y);
        this.binding = binding;
    }
}
