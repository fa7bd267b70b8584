package listeners;

import android.view.View;

/**
 * Told when a list row is tapped or long-pressed, with the row's adapter position.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);

    /**
     * Long-press counterpart of onItemClick; position has the same meaning.
     */
    void onItemLongClick(View view, int position);
}
