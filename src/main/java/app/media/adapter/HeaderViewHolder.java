/*
 * Holds a header row's root view and title text; both fields stay null until a caller assigns
 * them.
 */
package app.media.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public View headerLayout;
    public TextView titleText;

    public HeaderViewHolder(View view) {
        super(view);
    }
}
