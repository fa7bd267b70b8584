// Stand-in for Google Play services tasks internals (a listener of a task's failure), under the name
// the first commit gives it.
package u3;

public interface FailureListener {
}
