// Stand-in for Firebase Analytics internals (the binder of the measurement service), which no
// registry here serves.
package service;

import measurement.MeasurementHost;

public final class MeasurementBinder {
    public final Object host;

    public MeasurementBinder(MeasurementHost host) {
        this.host = host;
    }
}
