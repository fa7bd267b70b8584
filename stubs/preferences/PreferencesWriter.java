// Stand-in for Google datatransport internals (the upload request of one backend), which no
// registry here serves.
package preferences;

import scheduling.JobRequest;

public final class PreferencesWriter {
    public final JobRequest factory;

    public PreferencesWriter(JobRequest factory) {
        this.factory = factory;
    }
}
