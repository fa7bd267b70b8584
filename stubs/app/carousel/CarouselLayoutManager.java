// Stand-in for material internals (the carousel layout manager, which material 1.4.0 lacks): a
// refresh asks for a new layout.
package app.carousel;

import androidx.recyclerview.widget.RecyclerView;

public final class CarouselLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    // Lays the items out again from the current keylines.
    public void u0() {
        requestLayout();
    }
}
