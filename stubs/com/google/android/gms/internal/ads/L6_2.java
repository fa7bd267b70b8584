// Stand-in for Google Mobile Ads internals (one ad event: format, ad key, event name, error code),
// which no registry here serves.
package com.google.android.gms.internal.ads;

public final class L6_2 {
    public final String format;
    public Long x;
    public String z;
    public Integer A;

    public L6_2(String format) {
        this.format = format;
    }

    @Override
    public String toString() {
        return format + " ad " + x + ": " + z + (A != null ? " (" + A + ")" : "");
    }
}
