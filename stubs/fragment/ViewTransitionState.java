// Stand-in for androidx fragment internals (a view leaving its container under an animation),
// which the library keeps package-private.
package fragment;

import android.view.View;
import android.view.ViewGroup;

public final class ViewTransitionState {
    public final ViewGroup container;
    public final View view;
    public final AnimationState animationState;

    public ViewTransitionState(ViewGroup container, View view, AnimationState animationState) {
        this.container = container;
        this.view = view;
        this.animationState = animationState;
    }

    // The animation of one fragment operation; done once completed.
    public static final class AnimationState {
        public boolean completed;

        public void complete() {
            completed = true;
        }
    }
}
