package bubble;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.pelvavex.statusdownloader.photo.video.stylishtext.floating.stylish.FloatingStylishService;

/**
 * End of the panel's fade-out: the panel is hidden, or, with destroy, removed so that the next
 * dock builds it anew (after a configuration change).
 */
public final class HideListener extends AnimatorListenerAdapter {
    public final FloatingStylishService service;
    public final boolean destroy;

    public HideListener(FloatingStylishService service, boolean destroy) {
        this.service = service;
        this.destroy = destroy;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View panel = service.panelView;
        // Nothing happens if the panel is already gone, or if the bubble docked again during the
        // fade and the panel must stay.
        if (panel == null || service.docked) {
            return;
        }
        panel.setVisibility(View.GONE);
        if (destroy) {
            if (service.overlayView != null) {
                service.overlayView.removeView(panel);
            }
            // Every panel view and helper is cleared together, so showPanel's single null check on
            // panelView rebuilds all of them.
            service.panelView = null;
            service.editText = null;
            service.recyclerView = null;
            service.styleAdapter = null;
            service.textFormatter = null;
        }
    }
}
