// Stand-in for OneSignal internals (the activity that asks for a permission), which no registry here
// serves.
package com.onesignal.core.activities;

import android.app.Activity;
import android.util.Log;

public final class PermissionsActivity extends Activity {
    // The answer is logged and the activity closes.
    public static void a(PermissionsActivity activity, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            Log.d("OneSignal", permissions[i] + (grantResults[i] == 0 ? " granted" : " denied"));
        }
        activity.finish();
    }
}
