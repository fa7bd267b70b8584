package app.emoticon.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.LinearLayout;

import k0.TextRowBinding;

/**
 * Holder whose root view is the LinearLayout in the binding's root field.
 */
public final class PreviewItemHolder extends RecyclerView.ViewHolder {

    public final TextRowBinding binding;

    public PreviewItemHolder(TextRowBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }

    public void hide() {
        itemView.setVisibility(View.GONE);
    }
}
