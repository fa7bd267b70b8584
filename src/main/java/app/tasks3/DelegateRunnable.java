/*
 * Runs deferred work for a TextTransformer, chosen by kind. Kind 0 flushes the queued panel
 * invalidations and resets the queue. Any other kind shows the action-mode popup at the top of the
 * window, then either fades the bar in or shows it at once. The fade goes to an
 * ActionModeFadeListener of kind 0 that holds this runnable, so it reaches the same transformer
 * when the animation ends.
 */
package app.tasks3;

import android.view.Gravity;
import android.view.View;

import coreview.ViewCompat;
import coreview.ViewPropertyAnimatorCompat;

public final class DelegateRunnable implements Runnable {
    public final int kind;
    public final TextTransformer delegate;

    public DelegateRunnable(TextTransformer transformer, int kind) {
        this.kind = kind;
        this.delegate = transformer;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        TextTransformer transformer = this.delegate;
        switch (kind) {
            case 0:
                // Flush the panel invalidations queued as feature bits (0 and 108).
                if ((transformer.invalidatePanelFlags & 1) != 0) {
                    transformer.invalidatePanel(0);
                }
                if ((transformer.invalidatePanelFlags & 4096) != 0) {
                    transformer.invalidatePanel(108);
                }
                // Both fields are reset after the flush, so bits set later start a fresh batch.
                transformer.invalidatePanelPosted = false;
                transformer.invalidatePanelFlags = 0;
                return;
            default:
                // The popup spans the top edge with no offset.
                transformer.actionModePopup.showAtLocation(transformer.actionModeView, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
                // b() is called on any fade already held in fadeAnimator before a new animator may
                // replace it.
                ViewPropertyAnimatorCompat viewPropertyAnimatorCompat = transformer.fadeAnimator;
                if (viewPropertyAnimatorCompat != null) {
                    viewPropertyAnimatorCompat.b();
                }
                boolean installed = transformer.subDecorInstalled;
                // The bar animates only when the sub-decor is installed and has been laid out;
                // otherwise it appears fully opaque at once.
                boolean animate = installed && (transformer.subDecor != null) && installed && transformer.subDecor.isLaidOut();
                if (animate) {
                    transformer.actionModeView.setAlpha(0.0f);
                    ViewPropertyAnimatorCompat viewPropertyAnimatorCompat2 = ViewCompat.a(transformer.actionModeView);
                    viewPropertyAnimatorCompat2.a(1.0f);
                    transformer.fadeAnimator = viewPropertyAnimatorCompat2;
                    viewPropertyAnimatorCompat2.d(new ActionModeFadeListener(0, this));
                    return;
                }
                transformer.actionModeView.setAlpha(1.0f);
                transformer.actionModeView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
