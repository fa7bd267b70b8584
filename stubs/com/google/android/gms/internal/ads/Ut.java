// Stand-in for Google Mobile Ads internals (the value an ad earned: currency and micro-units), which
// no registry here serves.
package com.google.android.gms.internal.ads;

public final class Ut {
    public final String a;
    public final long b;

    public Ut(String a, long b) {
        this.a = a;
        this.b = b;
    }
}
