/*
 * Forwards the load outcome of a rewarded ad to the event sink in the wrapped Kl. Each callback
 * builds an L6_2 tagged "rewarded", copies kl.a into it and posts it through kl.b.n. Both failure
 * callbacks emit "onRewardedAdFailedToLoad" with a numeric code, whether the code arrives inside a
 * LoadError or as a bare int.
 */
package com.google.android.gms.internal.ads;

import adclient.LoadError;

public final class Il extends gd {
    public final Kl rewardedAd;

    public Il(Kl kl) {
        this.rewardedAd = kl;
    }

    @Override
    public final void f() {
        Kl kl = this.rewardedAd;
        Vt events = kl.b;
        L6_2 event = new L6_2("rewarded");
        event.x = kl.a;
        event.z = "onRewardedAdLoaded";
        events.n(event);
    }

    @Override
    public final void r(LoadError error) {
        Kl kl = this.rewardedAd;
        Vt events = kl.b;
        int code = error.code;
        L6_2 event = new L6_2("rewarded");
        event.x = kl.a;
        event.z = "onRewardedAdFailedToLoad";
        event.A = code;
        events.n(event);
    }

    @Override
    public final void x(int errorCode) {
        Kl kl = this.rewardedAd;
        Vt events = kl.b;
        L6_2 event = new L6_2("rewarded");
        event.x = kl.a;
        event.z = "onRewardedAdFailedToLoad";
        event.A = errorCode;
        events.n(event);
    }
}
