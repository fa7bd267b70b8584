// Stand-in for Google Mobile Ads internals (a provider interface), which no registry here serves.
package com.google.android.gms.internal.ads;

public interface xt {
}
