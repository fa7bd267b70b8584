// Stand-in for Google Mobile Ads internals (a listener of ad view events), which no registry here
// serves.
package app.viewevents;

import android.view.View;

public interface ViewListener {
    void onEvent(ViewEvent event, View view, boolean visible);
}
