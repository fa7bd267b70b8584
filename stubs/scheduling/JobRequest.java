// Stand-in for Google datatransport internals (the transport context of an upload: backend and
// priority), which no registry here serves.
package scheduling;

import priority.Priority;

public final class JobRequest {
    public final String backendName;
    public final Priority priority;

    public JobRequest(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public JobRequest build(Priority priority) {
        return new JobRequest(backendName, priority);
    }
}
