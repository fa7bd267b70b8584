package bubble;

import android.view.View;

import com.pelvavex.statusdownloader.photo.video.stylishtext.floating.stylish.FloatingStylishService;

/**
 * Second half of handing the bubble between the two windows, run a moment after the other window
 * shows it so it never blinks: kind 0 hides the full-screen overlay (the small window has the
 * bubble), kind 1 hides the small window (the overlay has it).
 */
public final class VisibilityToggle implements Runnable {
    public final FloatingStylishService service;
    public final int kind;

    public VisibilityToggle(FloatingStylishService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (service.destroyed) {
            return;
        }
        switch (kind) {
            case 0:
                // A drag or the panel may have taken the overlay again meanwhile.
                if (!service.docked && service.containerLayout.getVisibility() == View.VISIBLE) {
                    service.overlayView.setVisibility(View.GONE);
                }
                return;
            default:
                // The small window is hidden only if the overlay is showing. Otherwise the bubble
                // would vanish from both windows.
                if (service.overlayView.getVisibility() == View.VISIBLE) {
                    service.containerLayout.setVisibility(View.INVISIBLE);
                }
                return;
        }
    }
}
