// Stand-in for androidx fragment internals (a fragment waiting for a result: its id and request
// code), which the library keeps package-private.
package fragments;

public final class LaunchedFragment {
    public final String who;
    public final int requestCode;

    public LaunchedFragment(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
