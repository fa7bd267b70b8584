package s7;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of a styled-text row with two image buttons (SectionAdapter mode 1, EmoticonListAdapter
 * grid rows): a and d the root, b and e the buttons, c the divider, f the text, g the number.
 */
public final class a_2 {
    public final LinearLayout a;
    public final ImageView b;
    public final View c;
    public final LinearLayout d;
    public final ImageView e;
    public final TextView f;
    public final TextView g;

    public a_2(LinearLayout a, ImageView b, View c, LinearLayout d, ImageView e, TextView f, TextView g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
