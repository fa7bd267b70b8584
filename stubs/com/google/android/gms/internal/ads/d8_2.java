// Stand-in for Google Mobile Ads internals (the SDK's flag definitions), which no registry here
// serves.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class d8_2 {
    // Whether initialization may leave the calling thread.
    public static final Y7_2 hb = new Y7_2("gads:init:background_thread", Boolean.FALSE);

    // Flags have no server here, so there is nothing to load for the context.
    public static void a(Context context) {
    }
}
