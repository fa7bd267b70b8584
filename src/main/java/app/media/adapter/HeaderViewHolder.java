package app.media.adapter;

import recycler.ItemHolder;

import android.view.View;
import android.widget.TextView;

/**
 * Holder for a section header with a title text; the fields are set after construction.
 */
public final class HeaderViewHolder extends ItemHolder {
    public View headerLayout;
    public TextView titleText;

    public HeaderViewHolder(View view) {
        super(view);
    }
}
