// Stand-in for Google Mobile Ads internals (its null-safe equality helper), which no registry here
// serves.
package com.google.android.gms.internal.ads;

public final class nu {
    public static boolean A(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
