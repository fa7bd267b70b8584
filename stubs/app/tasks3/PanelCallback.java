// Stand-in for appcompat internals (the window callback that fills the options panel), which the
// library keeps restricted.
package app.tasks3;

import android.view.Menu;
import android.view.View;

public interface PanelCallback {
    boolean onCreatePanelMenu(int featureId, Menu menu);

    boolean onPreparePanel(int featureId, View view, Menu menu);
}
