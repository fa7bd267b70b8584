// Stand-in for Google Play services internals (a counted wake lock released on a timeout), which no
// registry here serves; it holds a platform wake lock.
package wakelock;

import android.content.Context;
import android.os.PowerManager;

public final class TimedWakeLock {
    public final Object lock = new Object();
    public final String tag;
    public int heldCount;
    private final PowerManager.WakeLock wakeLock;

    public TimedWakeLock(Context context, String tag) {
        this.tag = tag;
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        this.wakeLock.setReferenceCounted(false);
    }

    public boolean isHeld() {
        synchronized (lock) {
            return heldCount > 0;
        }
    }

    // Drops one acquire from the count, as the tracked release of one holder.
    public void releaseTracked() {
        synchronized (lock) {
            if (heldCount > 0) {
                heldCount--;
            }
            if (heldCount == 0 && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    public void release() {
        releaseTracked();
    }
}
