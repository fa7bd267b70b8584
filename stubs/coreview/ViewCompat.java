// Stand-in for androidx core internals (ViewCompat's animator cache), which the library keeps
// private.
package coreview;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompat {
    // One animator per view, so a second animate call on the same view continues the first.
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> a = new WeakHashMap<>();

    public static ViewPropertyAnimatorCompat a(View view) {
        ViewPropertyAnimatorCompat animator = a.get(view);
        if (animator == null) {
            animator = new ViewPropertyAnimatorCompat(view);
            a.put(view, animator);
        }
        return animator;
    }
}
