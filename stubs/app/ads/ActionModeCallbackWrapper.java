// Stand-in for appcompat internals (the delegate's action-mode callback wrapper), which the
// library keeps package-private.
package app.ads;

public final class ActionModeCallbackWrapper {
    // The activity delegate that owns the action mode.
    public Object delegate;
}
