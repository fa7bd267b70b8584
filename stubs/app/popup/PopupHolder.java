// Stand-in for material internals (a popup kept in place over its anchor), which the library keeps
// package-private.
package app.popup;

import android.widget.PopupWindow;

public final class PopupHolder {
    public final PopupWindow popup;

    public PopupHolder(PopupWindow popup) {
        this.popup = popup;
    }

    // Forced updates also apply while the popup is hidden, so it shows up to date.
    public void update(boolean force) {
        if (force || popup.isShowing()) {
            popup.update();
        }
    }
}
