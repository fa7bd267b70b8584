package l3;

import android.view.View;

/**
 * View binding of an emoticon row (EmoticonListAdapter mode 0): x the root card, then its child
 * views in the order of their ids: y share, z the card again (tap), A copy, B the text, C the
 * favourite heart, D the divider, E the number.
 */
public final class b_2 {
    public final View x;
    public final View y;
    public final View z;
    public final View A;
    public final View B;
    public final View C;
    public final View D;
    public final View E;

    public b_2(View x, View y, View z, View A, View B, View C, View D, View E) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
    }
}
