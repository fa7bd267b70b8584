package animutil;

import android.animation.ValueAnimator;

import com.pelvavex.statusdownloader.photo.video.stylishtext.floating.stylish.FloatingStylishService;

/**
 * Frames of the trash menu sliding in: the animated value runs 0..100 and the menu rises from
 * menuOffsetY below its place to its place.
 */
public final class TrashMenuSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final FloatingStylishService service;

    public TrashMenuSlideListener(int kind, FloatingStylishService service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The menu can be gone while the animation still runs; that frame is skipped.
        if (service.menuContent == null) {
            return;
        }
        int value = (Integer) animation.getAnimatedValue();
        // With menuOffsetY 300 and value 40, the menu sits 300 * 60 / 100 = 180 px below its
        // place.
        service.menuContent.setTranslationY(service.menuOffsetY * (100 - value) / 100.0f);
    }
}
