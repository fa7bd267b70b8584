// Stand-in for Google Mobile Ads internals (the SDK's feature switches), which no registry here
// serves.
package com.google.android.gms.internal.ads;

public final class B8 {
    public static final B8 a = new B8(Boolean.FALSE);
    public static final B8 b = new B8(Boolean.FALSE);

    private final Object value;

    public B8(Object value) {
        this.value = value;
    }

    public Object s() {
        return value;
    }
}
