// Stand-in for material internals (the side sheet behaviour, which material 1.4.0 lacks): its drag
// state and its state changes.
package app.sidesheet;

import app.dragging.SheetState;

public final class SideSheetBehavior {
    // The drag helper, null before the sheet is laid out.
    public SheetState F;
    // The sheet's state; 2 is settling.
    public int E;

    public void x(int state) {
        E = state;
    }
}
