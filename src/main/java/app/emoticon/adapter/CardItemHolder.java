package app.emoticon.adapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.cardview.widget.CardView;

import q.FavouriteEmoticonRowBinding;

/**
 * Holder whose root view is the card held in the binding's root field.
 */
public final class CardItemHolder extends RecyclerView.ViewHolder {

    public final FavouriteEmoticonRowBinding binding;

    public CardItemHolder(FavouriteEmoticonRowBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }
}
