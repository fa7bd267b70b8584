package q;

import android.view.View;

/**
 * View binding of a favourite-emoticon row (EmoticonListAdapter mode 1): x the root card, A copy,
 * z the text, B the favourite heart, y the divider, C the number, D share; the constructor takes
 * them in the order of their ids.
 */
public final class d1_2 {
    public final View x;
    public final View y;
    public final View z;
    public final View A;
    public final View B;
    public final View C;
    public final View D;

    public d1_2(View x, View A, View z, View B, View y, View C, View D) {
        this.x = x;
        this.A = A;
        this.z = z;
        this.B = B;
        this.y = y;
        this.C = C;
        this.D = D;
    }
}
