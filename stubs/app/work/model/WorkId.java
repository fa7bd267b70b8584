// Stand-in for WorkManager internals (the id of a work item), which the library's version here does
// not have.
package app.work.model;

public final class WorkId {
    public final String workSpecId;

    public WorkId(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
