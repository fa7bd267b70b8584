package K2;

import android.view.View;

/**
 * View binding of a numbered text row: root, then firstView..text its child views in the order of
 * their ids; kind tells the layout (23 SectionAdapter's numbered row, 24 EmoticonListAdapter's text
 * row). firstView is the copy button of a numbered row and the divider of a text row; secondView is
 * the divider of a numbered row and the row itself (tap) of a text row.
 */
public final class NumberedRowBinding {
    public final View root;
    public final View firstView;
    public final View secondView;
    public final View number;
    public final View text;
    /**
     * Read kind before using firstView or secondView, since their roles swap between 23 and 24.
     */
    public final int kind;

    public NumberedRowBinding(View root, View firstView, View secondView, View number, View text, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.number = number;
        this.text = text;
        this.kind = kind;
    }
}
