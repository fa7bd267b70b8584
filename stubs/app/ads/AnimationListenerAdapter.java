// Stand-in for androidx core internals (the animator listener adapter of the action-mode fade),
// which the library keeps out of its public API under this shape.
package app.ads;

public abstract class AnimationListenerAdapter {
    public void onAnimationStart() {
    }

    public void onAnimationEnd() {
    }
}
