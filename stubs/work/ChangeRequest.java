// Stand-in for WorkManager internals (the token of one run of a work item), which the library's
// version here does not have.
package work;

import workmodel.ChangeEvent;

public final class ChangeRequest {
    public final ChangeEvent id;

    public ChangeRequest(ChangeEvent id) {
        this.id = id;
    }
}
