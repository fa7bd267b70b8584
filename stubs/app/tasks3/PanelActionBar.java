// Stand-in for appcompat internals (the action bar a toolbar provides, with its options menu),
// which the library keeps restricted.
package app.tasks3;

import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

public final class PanelActionBar {
    public final Toolbar toolbar;
    public final PanelCallback windowCallback;

    public PanelActionBar(Toolbar toolbar, PanelCallback windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
    }

    public Menu getMenu() {
        return toolbar.getMenu();
    }
}
