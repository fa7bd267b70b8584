/*
 * Runnable that does one of two jobs, chosen by kind. Kind 0 formats byteCount as a size string
 * and shows it in the SettingsFragment title view. Any other kind casts the target to
 * JZMediaSystem and calls seekTo on its mediaPlayer with byteCount cast to int.
 */
package app.status;

import android.widget.TextView;

import cn.jzvd.JZMediaSystem;

public final class ByteCountRunnable implements Runnable {
    public final long byteCount;
    public final Object target;
    /**
     * 0 means format a size for SettingsFragment; every other value means seek the player.
     */
    public final int kind;

    public ByteCountRunnable(Object target, long byteCount, int kind) {
        this.kind = kind;
        this.target = target;
        this.byteCount = byteCount;
    }

    @Override
    public final void run() {
        long bytes = this.byteCount;
        Object target = this.target;
        switch (kind) {
            case 0:
                TextView textView = ((SettingsFragment) target).titleView;
                String sizeText = "";
                double unit = (double) 1024;
                double kilobytes = ((double) bytes) / unit;
                double megabytes = kilobytes / unit;
                double gigabytes = megabytes / unit;
                // Each unit boundary is a power of 1024, and values from KB up get two decimals.
                // For example, 1536 gives 1.50 KB, 5242880 gives 5.00 MB, and 1000 gives 1000
                // Bytes.
                if (bytes < 1024) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(bytes);
                    sb.append(" Bytes");
                    sizeText = sb.toString();
                } else if (bytes >= 1024 && bytes < 1048576) {
                    sizeText = String.format("%.2f", Double.valueOf(kilobytes)) + " KB";
                } else if (bytes >= 1048576 && bytes < 1073741824) {
                    sizeText = String.format("%.2f", Double.valueOf(megabytes)) + " MB";
                } else if (bytes >= 1073741824 && bytes < 1099511627776L) {
                    sizeText = String.format("%.2f", Double.valueOf(gigabytes)) + " GB";
                } else if (bytes >= 1099511627776L) {
                    // TB divides the gigabyte value by 1024 once more.
                    sizeText = String.format("%.2f", Double.valueOf(gigabytes / unit)) + " TB";
                }
                textView.setText(sizeText);
                // Returning here keeps kind 0 out of the seek branch.
                return;
            default:
                ((JZMediaSystem) target).mediaPlayer.seekTo((int) bytes);
        }
    }
}
