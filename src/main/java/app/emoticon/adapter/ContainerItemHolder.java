package app.emoticon.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;

import k0.TextRowBinding;

/**
 * Holder whose root view is the LinearLayout in the binding's root field.
 */
public final class ContainerItemHolder extends RecyclerView.ViewHolder {

    public final TextRowBinding binding;

    public ContainerItemHolder(TextRowBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
