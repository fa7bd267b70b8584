// Stand-in for Firebase Analytics internals (its utilities: service version, overrides, trigger
// eligibility), which no registry here serves.
package measurement;

import java.util.Map;

public final class MeasurementUtils {
    private final MeasurementHost host;

    public MeasurementUtils(MeasurementHost host) {
        this.host = host;
    }

    public void checkOnWorkerThread() {
        host.scheduler.checkOnWorkerThread();
    }

    // No measurement service is installed.
    public int getServiceVersion() {
        return 0;
    }

    public boolean hasOverride(String packageName, Map overrides) {
        return overrides.containsKey(packageName);
    }

    // Trigger registration needs the ad services API, which is absent (1 would be eligible).
    public long getTriggerEligibility() {
        return 0L;
    }
}
