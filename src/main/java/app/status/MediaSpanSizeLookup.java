/*
 * Sets cell widths for the fragment's three-column grid by asking the fragment's media adapter for
 * each position's view type, so that adapter must be assigned before the grid lays out.
 */
package app.status;

import androidx.recyclerview.widget.GridLayoutManager;

public final class MediaSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final OldStatusesFragment fragment;

    public MediaSpanSizeLookup(OldStatusesFragment fragment) {
        this.fragment = fragment;
    }

    // Items of type 4 fill the whole row of three columns
    @Override
    public final int getSpanSize(int position) {
        if (this.fragment.mediaAdapter.getItemViewType(position) == 4) {
            return 3;
        }
        return 1;
    }
}
