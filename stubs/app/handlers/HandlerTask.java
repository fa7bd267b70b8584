// Stand-in for androidx core internals (the main-thread steps of activity recreation), which the
// library keeps package-private.
package app.handlers;

import android.app.Application;

import app.recreate.ActivityCallbacks;

public final class HandlerTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public HandlerTask(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    // Kind 4 hands the watcher its activity's token; any other kind unregisters the watcher.
    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((ActivityCallbacks) target).token = arg;
                return;
            default:
                ((Application) target).unregisterActivityLifecycleCallbacks((ActivityCallbacks) arg);
                return;
        }
    }
}
