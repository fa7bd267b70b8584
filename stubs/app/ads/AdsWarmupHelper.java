// Stand-in for Google Mobile Ads internals (a helper started with the SDK), which no registry here
// serves: with no ad service there is nothing to warm up.
package app.ads;

import android.content.Context;

public final class AdsWarmupHelper {
    public final Context context;

    public AdsWarmupHelper(Context context) {
        this.context = context;
    }
}
