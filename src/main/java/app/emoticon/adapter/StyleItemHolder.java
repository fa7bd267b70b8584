package app.emoticon.adapter;

import androidx.recyclerview.widget.RecyclerView;

import s7.StyledTextRowBinding;

/**
 * Holder whose root view is the binding's root field.
 */
public final class StyleItemHolder extends RecyclerView.ViewHolder {

    public final StyledTextRowBinding binding;

    public StyleItemHolder(StyledTextRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
