// Stand-in for Firebase internals (an operation a context component runs), which no registry here
// serves.
package analytics;

public final class Operation {
    public final int kind;

    public Operation(int kind) {
        this.kind = kind;
    }
}
