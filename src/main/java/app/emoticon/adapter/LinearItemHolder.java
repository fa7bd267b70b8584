package app.emoticon.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;

import K2.NumberedRowBinding;

/**
 * Holder whose root view is the LinearLayout held in the binding's root field.
 */
public final class LinearItemHolder extends RecyclerView.ViewHolder {

    public final NumberedRowBinding binding;

    public LinearItemHolder(NumberedRowBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
