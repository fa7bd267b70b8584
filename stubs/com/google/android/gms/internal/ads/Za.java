// Stand-in for Google Mobile Ads internals (the adapter provider handed to the ad service), which no
// registry here serves: it provides no adapters.
package com.google.android.gms.internal.ads;

public final class Za {
}
