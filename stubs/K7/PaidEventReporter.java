// Stand-in for Google Mobile Ads internals (the reporter of an interstitial's paid events), which no
// registry here serves.
package K7;

import android.content.Context;

public final class PaidEventReporter {
    public final Holder holder;

    public PaidEventReporter(Context context) {
        this.holder = new Holder(context);
    }

    // extra: the context the events are logged in.
    public static final class Holder {
        public final Object extra;

        Holder(Context extra) {
            this.extra = extra;
        }
    }
}
