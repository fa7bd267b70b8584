package bubble;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.pelvavex.statusdownloader.photo.video.stylishtext.floating.stylish.FloatingStylishService;

/**
 * End of the pull into the trash: the bubble now sits on the target, then the caller's own end
 * step (if any) runs.
 */
public final class TrashPullEndListener extends AnimatorListenerAdapter {
    public final FloatingStylishService service;
    public final AnimationEndCallback callback;

    public TrashPullEndListener(FloatingStylishService service, AnimationEndCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // snapping is cleared before the callback runs, so the callback's end step already sees
        // the bubble resting on the target.
        service.snapping = false;
        if (callback != null) {
            callback.onAnimationEnd(animation);
        }
    }
}
