// Stand-in for drawerlayout internals (the drag callback of one drawer edge), which the library
// keeps private.
package drawer;

public final class DrawerDragCallback {
    public final PeekDrawerLayout drawerLayout;
    public final DragHelper dragHelper;
    // Gravity.LEFT (3) or Gravity.RIGHT (5).
    public final int absGravity;

    public DrawerDragCallback(PeekDrawerLayout drawerLayout, DragHelper dragHelper, int absGravity) {
        this.drawerLayout = drawerLayout;
        this.dragHelper = dragHelper;
        this.absGravity = absGravity;
    }
}
