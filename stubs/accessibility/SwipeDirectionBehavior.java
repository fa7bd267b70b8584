// Stand-in for material internals (the swipe direction of a swipe-dismiss behaviour, which the
// library keeps package-private): the behaviour keeps the direction it is given.
package accessibility;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDirectionBehavior<V extends View> extends SwipeDismissBehavior<V> {
    public int A = SWIPE_DIRECTION_ANY;

    @Override
    public void setSwipeDirection(int direction) {
        super.setSwipeDirection(direction);
        A = direction;
    }

    public boolean w(View view) {
        return canSwipeDismissView(view);
    }
}
