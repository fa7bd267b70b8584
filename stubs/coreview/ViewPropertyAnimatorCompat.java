// Stand-in for androidx core internals (a view's property animator), which the library keeps
// private.
package coreview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.ads.AnimationListenerAdapter;

import java.lang.ref.WeakReference;

public final class ViewPropertyAnimatorCompat {
    private final WeakReference<View> view;

    public ViewPropertyAnimatorCompat(View view) {
        this.view = new WeakReference<>(view);
    }

    public ViewPropertyAnimatorCompat a(float alpha) {
        View target = view.get();
        if (target != null) {
            target.animate().alpha(alpha);
        }
        return this;
    }

    public void b() {
        View target = view.get();
        if (target != null) {
            target.animate().cancel();
        }
    }

    // A null listener removes the current one.
    public ViewPropertyAnimatorCompat d(final AnimationListenerAdapter listener) {
        View target = view.get();
        if (target != null) {
            // Unlike androidx, whose listener also hears onAnimationCancel, a cancel reaches this
            // listener only as onAnimationEnd.
            target.animate().setListener(listener == null ? null : new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onAnimationStart();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd();
                }
            });
        }
        return this;
    }
}
