// Stand-in for Firebase Analytics internals (the logger of events and user properties), which no
// registry here serves: what would be logged goes to logcat.
package analytics;

import android.os.Bundle;
import android.util.Log;

public final class EventLogger {
    public void setUserProperty(long time, Object value, String origin, String name) {
        Log.v("FA", "User property " + name + " = " + value + " (" + origin + ", " + time + ")");
    }

    public void logEvent(long time, Bundle params, String origin, String name) {
        Log.v("FA", "Event " + name + " " + params + " (" + origin + ", " + time + ")");
    }
}
