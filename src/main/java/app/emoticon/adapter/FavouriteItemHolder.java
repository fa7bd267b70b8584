package app.emoticon.adapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.cardview.widget.CardView;

import q.d1_2;

/**
 * Holder whose root view is the card held in the binding's x field.
 */
public final class FavouriteItemHolder extends RecyclerView.ViewHolder {

    public final d1_2 binding;

    public FavouriteItemHolder(d1_2 binding) {
        super((CardView) binding.x);
        this.binding = binding;
    }
}
