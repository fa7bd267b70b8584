// Stand-in for appcompat internals (the window callback behind a toolbar action bar), which the
// library keeps restricted.
package app.tasks3;

import android.view.Window;

public interface PanelWindowCallback extends Window.Callback {
}
