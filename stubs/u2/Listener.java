// Stand-in for Google Mobile Ads internals (the listener of an ad's paid events), which no registry
// here serves.
package u2;

import com.google.android.gms.internal.ads.Ut;

public interface Listener {
    void onPaidEvent(Ut value);
}
