package K2;

import android.view.View;

/**
 * View binding of a numbered text row: y is the root, z..C its child views in the order of their
 * ids; kind tells the layout (23 SectionAdapter's numbered row, 24 EmoticonListAdapter's text row).
 */
public final class j_2 {
    public final View y;
    public final View z;
    public final View A;
    public final View B;
    public final View C;
    public final int kind;

    public j_2(View y, View z, View A, View B, View C, int kind) {
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.kind = kind;
    }
}
