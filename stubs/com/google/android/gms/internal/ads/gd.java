// Stand-in for Google Mobile Ads internals (the rewarded ad load callback), which no registry here
// serves.
package com.google.android.gms.internal.ads;

import adclient.LoadError;

public abstract class gd {
    // The ad loaded.
    public abstract void f();

    public abstract void r(LoadError error);

    public abstract void x(int errorCode);
}
