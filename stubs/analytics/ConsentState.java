// Stand-in for Firebase Analytics internals (a consent state), which no registry here serves.
package analytics;

public enum ConsentState {
    UNINITIALIZED, POLICY, DENIED, GRANTED
}
