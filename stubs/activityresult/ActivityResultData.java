// Stand-in for androidx activity internals (an activity result: code and data), under the name the
// first commit gives it.
package activityresult;

import android.content.Intent;

public final class ActivityResultData {
    public final int resultCode;
    public final Intent data;

    public ActivityResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
