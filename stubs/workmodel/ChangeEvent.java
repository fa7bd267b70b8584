// Stand-in for WorkManager internals (the id of a work item and its generation), which the
// library's version here does not have.
package workmodel;

public final class ChangeEvent {
    public final String workSpecId;
    public final int generation;

    public ChangeEvent(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }
}
