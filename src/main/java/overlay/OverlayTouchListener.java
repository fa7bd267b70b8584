package overlay;

import android.view.MotionEvent;
import android.view.View;

import com.pelvavex.statusdownloader.photo.video.stylishtext.floating.stylish.FloatingStylishService;

/**
 * Set on the overlay while the panel is docked: a touch that neither the bubble nor the panel takes
 * closes the panel.
 */
public final class OverlayTouchListener implements View.OnTouchListener {
    public final int kind;
    public final FloatingStylishService service;

    public OverlayTouchListener(int kind, FloatingStylishService service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the down event hides the panel. Returning true consumes every event, so the rest of
        // the gesture is taken as well.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            service.hide(true, false);
        }
        return true;
    }
}
