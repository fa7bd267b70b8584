package app.emoticon.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.LinearLayout;

import k0.n_2;

/**
 * Holder whose root view is the LinearLayout in the binding's y field.
 */
public final class PreviewItemHolder extends RecyclerView.ViewHolder {

    public final n_2 binding;

    public PreviewItemHolder(n_2 binding) {
        super((LinearLayout) binding.y);
        this.binding = binding;
    }

    public void hide() {
        itemView.setVisibility(View.GONE);
    }
}
