package com.pelvavex.statusdownloader.photo.video.util;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Vertical grid of the status lists. The grid needs no context, so none is taken.
 */
public class WrapGridLayoutManager extends GridLayoutManager {
    public WrapGridLayoutManager(int spanCount) {
        // This constructor gives a vertical, non-reversed grid with spanCount columns.
        super(null, spanCount);
    }
}
