// Stand-in for drawerlayout internals (finding a drawer by gravity, and whether the children's
// touches were cancelled in the current gesture), which the library keeps package-private; built on
// its public API.
package drawer;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public final class PeekDrawerLayout extends DrawerLayout {
    // Set once the children's touches were cancelled; a new gesture clears it.
    public boolean O;

    public PeekDrawerLayout(Context context) {
        super(context);
    }

    // The drawer on the given absolute side, or null.
    public View f(int gravity) {
        int side = GravityCompat.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity;
            if ((GravityCompat.getAbsoluteGravity(childGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == side) {
                return child;
            }
        }
        return null;
    }

    public int j(View drawerView) {
        return getDrawerLockMode(drawerView);
    }

    public void c(View drawerView, boolean animate) {
        closeDrawer(drawerView, animate);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            O = false;
        }
        return super.onInterceptTouchEvent(event);
    }
}
