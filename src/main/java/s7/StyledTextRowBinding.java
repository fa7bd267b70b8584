package s7;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of a styled-text row with two image buttons (SectionAdapter mode 1, EmoticonListAdapter
 * grid rows): root and row the root, firstButton and secondButton the copy and share buttons (copy
 * first in SectionAdapter's row, share first in a grid row), divider, text, number.
 */
public final class StyledTextRowBinding {
    public final LinearLayout root;
    public final ImageView firstButton;
    public final View divider;
    public final LinearLayout row;
    public final ImageView secondButton;
    public final TextView text;
    public final TextView number;

    /**
     * Only holds views. Which button copies and which shares depends on the adapter, so listeners
     * must be wired by row kind, not by field name.
     */
    public StyledTextRowBinding(LinearLayout root, ImageView firstButton, View divider, LinearLayout row, ImageView secondButton, TextView text, TextView number) {
        this.root = root;
        this.firstButton = firstButton;
        this.divider = divider;
        this.row = row;
        this.secondButton = secondButton;
        this.text = text;
        this.number = number;
    }
}
