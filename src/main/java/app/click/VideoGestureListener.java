/*
 * Gesture callbacks shared by two touch handlers and selected by a type code, with the listener
 * field cast to match. Type 0 serves a JzvdStd player: a confirmed single tap toggles its controls
 * and a double tap toggles play or pause. Type 1 serves a PhotoViewAttacher: long presses go to
 * its long-click listener and flings are refused. Gestures not handled for a type fall back to the
 * superclass behaviour.
 */
package app.click;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.Jzvd;

import com.github.chrisbanes.photoview.PhotoViewAttacher;

import com.pelvavex.statusdownloader.photo.video.util.JzvdStd;

public final class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int gestureType;
    public final View.OnTouchListener listener;

    public VideoGestureListener(View.OnTouchListener listener, int gestureType) {
        super();
        this.gestureType = gestureType;
        this.listener = listener;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        switch (gestureType) {
            case 0: handleSingleTap(e);
                break;
            default: return super.onSingleTapConfirmed(e);
        }
        // The superclass result is returned even after handling type 0, so this method does not
        // report the tap as consumed itself.
        return super.onSingleTapConfirmed(e);
    }

    private void handleSingleTap(MotionEvent e) {
        JzvdStd jzvdStd = (JzvdStd) this.listener;
        // A tap that ends a seek or volume drag does not also toggle the controls.
        if (!jzvdStd.isChangingPosition() && !jzvdStd.isChangingVolume()) {
            jzvdStd.onClickUiToggle();
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
        switch (gestureType) {
            case 1: handleLongPress(e);
                break;
            default: super.onLongPress(e);
                break;
        }
    }

    private void handleLongPress(MotionEvent e) {
        PhotoViewAttacher touchHandler = (PhotoViewAttacher) this.listener;
        // The attacher's long-click listener may be null, and then the long press is dropped.
        View.OnLongClickListener onLongClickListener = touchHandler.longClickListener;
        if (onLongClickListener != null) {
            onLongClickListener.onLongClick(touchHandler.imageView);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (gestureType) {
            // Returning false reports flings on the image as unhandled.
            case 1: return false;
            default: return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        switch (gestureType) {
            case 0: handleDoubleTap(e);
                break;
            default: return super.onDoubleTap(e);
        }
        // The superclass result is returned after the type 0 handling too.
        return super.onDoubleTap(e);
    }

    private void handleDoubleTap(MotionEvent e) {
        JzvdStd jzvdStd = (JzvdStd) this.listener;
        int state = jzvdStd.state;
        // Double tap toggles play or pause only while playing or paused.
        if (state == Jzvd.STATE_PLAYING || state == Jzvd.STATE_PAUSE) {
            Log.d("JZVD", "doublClick [" + hashCode() + "] ");
            jzvdStd.startButton.performClick();
        }
    }
}
