// Stand-in for Google datatransport internals (the request to upload a backend's pending events),
// which no registry here serves.
package jobs;

import preferences.PreferencesWriter;

public final class JobRequester {
    public final PreferencesWriter writer;

    public JobRequester(PreferencesWriter writer) {
        this.writer = writer;
    }
}
