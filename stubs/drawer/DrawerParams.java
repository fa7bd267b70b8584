// Stand-in for drawerlayout internals (a drawer's layout params with its peek state), which the
// library keeps package-private.
package drawer;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerParams extends DrawerLayout.LayoutParams {
    public boolean isPeeking;

    public DrawerParams(int width, int height) {
        super(width, height);
    }
}
