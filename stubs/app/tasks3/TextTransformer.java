// Stand-in for appcompat internals (the activity delegate's window, sub-decor, action-mode view and
// panel state), which the library keeps package-private.
package app.tasks3;

import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import coreview.ViewPropertyAnimatorCompat;

public final class TextTransformer {
    public Window window;
    public ViewGroup subDecor;
    public boolean subDecorInstalled;
    public ActionBarContextView actionModeView;
    public PopupWindow actionModePopup;
    public ViewPropertyAnimatorCompat fadeAnimator;
    // Feature bits waiting for a panel rebuild, and whether the flush is already posted.
    public int invalidatePanelFlags;
    public boolean invalidatePanelPosted;

    public void invalidatePanel(int featureId) {
        window.invalidatePanelMenu(featureId);
    }

    // 108 is the support action bar feature id.
    public void checkCloseActionMenu(MenuBuilder menu) {
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }
}
