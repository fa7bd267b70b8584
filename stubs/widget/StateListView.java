// Stand-in for appcompat internals (a list view whose drawable-state refresh is posted), which the
// library keeps restricted.
package widget;

import android.content.Context;
import android.widget.ListView;

public final class StateListView extends ListView {
    public Runnable pendingRunnable;

    public StateListView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
