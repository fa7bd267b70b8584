// Stand-in for Google datatransport internals (the priority of an upload), which no registry here
// serves.
package priority;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
