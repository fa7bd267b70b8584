package app.databinding;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout_recyclerview: a RecyclerView that is its own root. */
public final class LayoutRecyclerviewBinding {
    public final RecyclerView root;
    public final RecyclerView recyclerView;

    /**
     * Both arguments are the same view, as the layout's root is the list itself.
     */
    public LayoutRecyclerviewBinding(RecyclerView root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
