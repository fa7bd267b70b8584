// Stand-in for androidx core internals (ViewCompat's per-level helpers), which the library keeps
// package-private.
package coreview;

import android.view.View;

public final class ViewCompatApi {
    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
