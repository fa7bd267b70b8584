package bubble;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.view.View;

import com.pelvavex.statusdownloader.photo.video.stylishtext.floating.stylish.FloatingStylishService;

/**
 * Frames of the pull into the trash: moves the bubble from where it was to the trash target, which
 * is read again on every frame because it follows the trash menu's drag offset.
 */
public final class TrashPullUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingStylishService service;
    public final float fromX;
    public final float fromY;

    public TrashPullUpdateListener(FloatingStylishService service, float fromX, float fromY) {
        this.service = service;
        this.fromX = fromX;
        this.fromY = fromY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        View view = service.view;
        // Frames that arrive after the bubble or overlay has been removed are ignored.
        if (view == null || service.overlayView == null) {
            return;
        }
        float fraction = (Float) animation.getAnimatedValue();
        Point target = service.getBubbleTarget();
        // This is a linear blend toward a target that may move. For example, fromX 100, target.x
        // 300 and fraction 0.5 give 200.
        view.setTranslationX(fromX + (target.x - fromX) * fraction);
        view.setTranslationY(fromY + (target.y - fromY) * fraction);
    }
}
