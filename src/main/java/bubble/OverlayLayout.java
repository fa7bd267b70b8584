package bubble;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.pelvavex.statusdownloader.photo.video.stylishtext.floating.stylish.FloatingStylishService;

/**
 * Root of the full-screen overlay window (bubble while dragged or docked, trash menu, panel). The
 * window takes key focus for the panel's text field, so back closes the docked panel here.
 */
public final class OverlayLayout extends FrameLayout {
    public final FloatingStylishService service;

    public OverlayLayout(FloatingStylishService service, Context context) {
        super(context);
        this.service = service;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While docked, both the down and up events are consumed, so back goes no further. Only
        // the up event closes the panel, so it closes once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && service.docked) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                service.hide(true, false);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
