// Stand-in for Firebase internals (the connector to Analytics), which no registry here serves: the
// events go to logcat.
package app.analytics;

import android.os.Bundle;
import android.util.Log;

public final class AnalyticsBridgeImpl implements AnalyticsBridge {
    public void logEvent(String origin, String name, Bundle params) {
        Log.d("FA", origin + " event " + name + " " + params);
    }
}
