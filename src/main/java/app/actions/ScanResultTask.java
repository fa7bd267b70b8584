/*
 * Finishes a save on the UI thread. Given the written file, it asks the media scanner to index it,
 * logs its path, shows a success toast and opens the rating prompt. Both modes do the same steps.
 * A null file, meaning the save failed or was skipped, does nothing.
 */
package app.actions;

import android.media.MediaScannerConnection;
import android.util.Log;
import android.widget.Toast;

import app.click.AppUtils;
import com.pelvavex.statusdownloader.photo.video.MyActivity.AudioActivity;
import com.pelvavex.statusdownloader.photo.video.R;

import java.io.File;

/**
 * Runnable that adds a saved file to the media scanner and notifies the user
 */
public final class ScanResultTask implements Runnable {
    public final AudioActivity activity;
    public final File file;
    /**
     * Mode only picks the branch; 0 and any other value behave alike.
     */
    public final int mode;

    public ScanResultTask(AudioActivity activity, File outputFile, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.file = outputFile;
    }

    @Override
    public void run() {
        File outputFile = this.file;
        AudioActivity activity = this.activity;

        switch (mode) {
            case 0:
                // Returning early on null means no success message appears for a failed or skipped
                // copy.
                if (outputFile == null) {
                    return;
                }
                if (activity.activity != null) {
                    String[] paths = new String[1];
                    paths[0] = outputFile.getAbsolutePath();
                    // Null MIME types let the scanner infer the type from the file extension, and
                    // with a null callback no completion notice is received.
                    MediaScannerConnection.scanFile(activity.activity, paths, null, null);
                }
                Log.e("result", outputFile.getAbsolutePath());
                Toast.makeText(activity.activity, activity.activity.getString(R.string.download_success), Toast.LENGTH_LONG).show();
                AppUtils.showRatingDialog(activity.activity);
                break;

            default:
                if (outputFile != null) {
                    if (activity.activity != null) {
                        String[] scanPaths = new String[1];
                        scanPaths[0] = outputFile.getAbsolutePath();
                        MediaScannerConnection.scanFile(activity.activity, scanPaths, null, null);
                    }
                    Log.e("result", outputFile.getAbsolutePath());
                    Toast.makeText(activity.activity, activity.activity.getString(R.string.download_success), Toast.LENGTH_LONG).show();
                    AppUtils.showRatingDialog(activity.activity);
                    break;
                }
                break;
        }
    }
}
