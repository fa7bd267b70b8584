// Stand-in for Google Mobile Ads internals (the ad event sink), which no registry here serves: the
// events go to logcat.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class Vt {
    public void n(L6_2 event) {
        Log.d("Ads", event.toString());
    }
}
