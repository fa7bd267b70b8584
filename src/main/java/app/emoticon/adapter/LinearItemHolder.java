package app.emoticon.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;

import K2.j_2;

/**
 * Holder whose root view is the LinearLayout held in the binding's y field.
 */
public final class LinearItemHolder extends RecyclerView.ViewHolder {

    public final j_2 binding;

    public LinearItemHolder(j_2 binding) {
        super((LinearLayout) binding.y);
        this.binding = binding;
    }
}
