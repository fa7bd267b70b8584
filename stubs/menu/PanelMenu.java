// Stand-in for appcompat internals (a menu whose change reports can be held back), under the name
// the first commit gives it; it is appcompat's own menu.
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public final class PanelMenu extends MenuBuilder {
    public PanelMenu(Context context) {
        super(context);
    }

    public void suspendUpdates() {
        stopDispatchingItemsChanged();
    }

    public void resumeUpdates() {
        startDispatchingItemsChanged();
    }
}
