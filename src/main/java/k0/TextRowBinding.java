package k0;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.pelvavex.statusdownloader.photo.video.R;

/** View binding of a one-line text row: root, text. */
public final class TextRowBinding {
    public final LinearLayout root;
    public final TextView text;

    public TextRowBinding(LinearLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }

    /** Inflates the text row (the layout of EmoticonListAdapter's text rows) into parent. */
    public static TextRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because parent only supplies layout params and the caller adds the
        // row itself. The layout root must be a LinearLayout, or the cast fails.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_styled_text, parent, false);
        return new TextRowBinding(root, root.findViewById(R.id.rowText));
    }
}
