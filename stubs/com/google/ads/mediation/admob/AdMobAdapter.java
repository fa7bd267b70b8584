// Stand-in for Google Mobile Ads internals (the AdMob mediation adapter, named by its extras), which
// no registry here serves.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
