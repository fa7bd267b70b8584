package app.status;

import grid.SpanLookup;

public final class MediaSpanSizeLookup extends SpanLookup {
    public final StatusFragment2 fragment;

    public MediaSpanSizeLookup(StatusFragment2 fragment) {
        super(0);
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
