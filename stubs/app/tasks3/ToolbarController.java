// Stand-in for appcompat internals (the action bar a toolbar provides: its toolbar wrapper and
// window callback), which the library keeps restricted.
package app.tasks3;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarController {
    public final DecorToolbar decorToolbar;
    public final PanelWindowCallback windowCallback;

    public ToolbarController(Toolbar toolbar, PanelWindowCallback windowCallback) {
        this.decorToolbar = new DecorToolbar(toolbar);
        this.windowCallback = windowCallback;
    }

    public static final class DecorToolbar {
        public final Toolbar toolbar;

        DecorToolbar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
