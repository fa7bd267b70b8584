package k0;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.pelvavex.statusdownloader.photo.video.R;

/** View binding of a one-line text row: y the root, z the text. */
public final class n_2 {
    public final LinearLayout y;
    public final TextView z;

    public n_2(LinearLayout y, TextView z) {
        this.y = y;
        this.z = z;
    }

    /** Inflates the text row (the layout of EmoticonListAdapter's text rows) into parent. */
    public static n_2 t(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_styled_text, parent, false);
        return new n_2(root, root.findViewById(R.id.rowText));
    }
}
