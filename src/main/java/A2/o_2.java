package A2;

import android.view.View;

/** View binding of a card row: y the root card. */
public final class o_2 {
    public final View y;

    public o_2(View y) {
        this.y = y;
    }
}
