// Stand-in for Google Mobile Ads internals (one rewarded ad: its key and its event sink), which no
// registry here serves.
package com.google.android.gms.internal.ads;

public final class Kl {
    public final long a;
    public final Vt b;

    public Kl(long a, Vt b) {
        this.a = a;
        this.b = b;
    }
}
