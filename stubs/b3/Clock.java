// Stand-in for Firebase internals (the clock; time comes from the system), which no registry here
// serves.
package b3;

public final class Clock {
}
