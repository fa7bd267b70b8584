package com.google.android.gms.internal.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.pelvavex.statusdownloader.photo.video.stylishtext.floating.stylish.FloatingStylishService;

/**
 * The app's mover of the floating bubble (filed under this package by its callers): animates the
 * bubble view of FloatingStylishService to a point, along a frame listener of its own, or, after a
 * drag, to the nearer side edge. duration is in ms, interpolator shapes the move, endListener is told
 * when the move has run to its end (not when it is cancelled by cancel()).
 */
public final class BubbleMover extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingStylishService service;
    public final ValueAnimator.AnimatorUpdateListener frameListener;
    public final float fromX;
    public final float fromY;
    public int toX;
    public int toY;
    // Set for the move that ends a drag: the end point becomes the bubble's resting position.
    public final boolean settle;
    public int duration = 250;
    public TimeInterpolator interpolator = new DecelerateInterpolator();
    public Animator.AnimatorListener endListener;
    public ValueAnimator animator;
    public boolean cancelled;

    public BubbleMover(FloatingStylishService service, ValueAnimator.AnimatorUpdateListener frameListener) {
        this.service = service;
        this.frameListener = frameListener;
        // Only the start point is taken here. toX and toY stay unset because frameListener draws
        // every frame.
        this.fromX = service.view.getTranslationX();
        this.fromY = service.view.getTranslationY();
        this.settle = false;
    }

    public BubbleMover(FloatingStylishService service, int x, int y) {
        this.service = service;
        this.frameListener = this;
        this.fromX = service.view.getTranslationX();
        this.fromY = service.view.getTranslationY();
        this.toX = x;
        this.toY = y;
        this.settle = false;
    }

    /**
     * Release after a drag: the bubble keeps some of the finger's last movement, then rests at the
     * side edge it is nearer to, as far out as its first place (homePosition.x).
     */
    public BubbleMover(FloatingStylishService service) {
        this.service = service;
        this.frameListener = this;
        View view = service.view;
        this.fromX = view.getTranslationX();
        this.fromY = view.getTranslationY();
        this.settle = true;
        // The release keeps some momentum: ten times the average per-event delta is added. For
        // example, bubbleX 400 with an average of 12 gives 520.
        float projectedX = service.bubbleX + FloatingStylishService.averageXDelta(service) * 10.0f;
        float projectedY = service.bubbleY + FloatingStylishService.averageYDelta(service) * 10.0f;
        int width = view.getWidth();
        int margin = service.homePosition.x;
        // The side is chosen from the projected centre. With width 100 on a 1080 screen,
        // projectedX 430 puts the centre at 480, left of 540, so the bubble rests at margin.
        if (projectedX + (width / 2) < service.getScreenWidth() / 2) {
            toX = margin;
        } else {
            toX = service.getScreenWidth() - width - margin;
        }
        int maxY = service.getUsableHeight() - view.getHeight() - service.paddingMargin;
        // y is clamped between paddingMargin and maxY. If maxY falls below paddingMargin,
        // paddingMargin wins because max is applied last.
        toY = (int) Math.max(service.paddingMargin, Math.min(maxY, projectedY));
    }

    /** Cancels the move; the end listener is not told. */
    public final void cancel() {
        // The flag is set before animator.cancel, because ValueAnimator.cancel also fires
        // onAnimationEnd, which must see the flag and skip.
        cancelled = true;
        if (animator != null) {
            animator.cancel();
        }
    }

    /** Starts the move. */
    public final void start() {
        // The flag is reset so that an earlier cancel does not silence this move's end.
        cancelled = false;
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(frameListener);
        // This object listens for the end even when frameListener is some other object.
        animator.addListener(this);
        animator.start();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view = service.view;
        if (view == null || service.destroyed) {
            return;
        }
        float fraction = (Float) valueAnimator.getAnimatedValue();
        view.setTranslationX(fromX + (toX - fromX) * fraction);
        view.setTranslationY(fromY + (toY - fromY) * fraction);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (cancelled || service.destroyed) {
            return;
        }
        // Only the drag-release move stores its end point as the resting position and hands the
        // bubble back to the small window.
        if (settle) {
            service.setBubblePosition(toX, toY);
            service.updatePosition();
        }
        if (endListener != null) {
            endListener.onAnimationEnd(animation);
        }
    }
}
