// Stand-in for material internals (the drag helper of a sheet), under the name the first commit
// gives it; it moves the sheet through androidx's drag helper.
package app.dragging;

import androidx.customview.widget.ViewDragHelper;

public final class SheetState {
    private final ViewDragHelper dragHelper;

    public SheetState(ViewDragHelper dragHelper) {
        this.dragHelper = dragHelper;
    }

    // Moves the settling sheet one frame on; false once it has come to rest.
    public boolean isSettling() {
        return dragHelper.continueSettling(true);
    }
}
