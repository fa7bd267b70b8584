/*
 * Declares a method that captures the last location, plus a getter and setter for a
 * coarse-location flag.
 */
package app.location;

public interface LocationTracker {
    void captureLastLocation();

    boolean getLocationCoarse();

    void setLocationCoarse(boolean locationCoarse);
}
