// Stand-in for Google Mobile Ads internals (one SDK flag and its default), which no registry here
// serves.
package com.google.android.gms.internal.ads;

public final class Y7_2 {
    public final String key;
    public final Object defaultValue;

    public Y7_2(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
