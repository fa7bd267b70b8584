// Stand-in for Google Mobile Ads internals (the parameters of an ad request), which no registry here
// serves.
package adrequest;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public final class RequestParams {
    public final Set<String> testDevices = new HashSet<>();
    // Extras by mediation adapter class name.
    public final Bundle networkExtras = new Bundle();
}
