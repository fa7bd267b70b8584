// Stand-in for androidx customview internals (a drag helper and its edge size), which the library
// keeps private; it moves views through androidx's own drag helper.
package drawer;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public final class DragHelper {
    public final ViewDragHelper helper;
    public final int edgeSize;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
        this.edgeSize = helper.getEdgeSize();
    }

    public boolean smoothSlideViewTo(View child, int finalLeft, int finalTop) {
        return helper.smoothSlideViewTo(child, finalLeft, finalTop);
    }
}
