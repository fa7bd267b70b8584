package bubble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelvavex.statusdownloader.photo.video.stylishtext.floating.stylish.FloatingStylishService;

/**
 * Broadcasts for the floating bubble: kind 0 (system dialogs closing, e.g. home pressed) closes the
 * docked panel; kind 1 (configuration changed) puts the resting bubble back inside the new screen.
 */
public final class ServiceReceiver extends BroadcastReceiver {
    public final FloatingStylishService service;
    public final int kind;

    public ServiceReceiver(FloatingStylishService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts can still arrive after destroy. The service's views are not touched then.
        if (service.destroyed) {
            return;
        }
        switch (kind) {
            case 0:
                // The arguments match OverlayLayout's back handling, so home and back close the
                // panel the same way.
                service.hide(true, false);
                return;
            default:
                // Only the resting bubble; the docked one is handled by onConfigurationChanged.
                if (service.overlayView.getVisibility() == View.GONE) {
                    service.updatePosition();
                }
                return;
        }
    }
}
