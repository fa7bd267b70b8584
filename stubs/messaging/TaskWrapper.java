// Stand-in for Firebase Cloud Messaging internals (the store of the last registration token), which
// no registry here serves.
package messaging;

public final class TaskWrapper {
    public String token;
}
