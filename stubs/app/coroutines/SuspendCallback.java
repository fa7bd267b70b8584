// Stand-in for OneSignal internals (the continuation a suspending call resumes), which no registry
// here serves.
package app.coroutines;

public interface SuspendCallback {
}
