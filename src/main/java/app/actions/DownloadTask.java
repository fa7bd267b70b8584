/*
 * Runs one of three jobs for the audio screen, chosen by mode. Mode 0 wires the player to the UI:
 * the duration label, the seek bar range, a progress timer and the seek listener. The other modes
 * copy the current audio into a folder named after the app under the public Downloads directory,
 * as a new .mp3 file. Mode 1 reads the File in currentFile, and the rest read the path at position
 * through the content resolver. Each copy then posts a ScanResultTask to the UI thread with the
 * new file, or null when nothing was written.
 */
package app.actions;

import android.os.Environment;
import android.util.Log;

import app.click.AppUtils;
import app.click.PlaybackProgressTask;
import app.media.MediaCompat;
import com.pelvavex.statusdownloader.photo.video.MyActivity.AudioActivity;
import com.pelvavex.statusdownloader.photo.video.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;

public final class DownloadTask implements Runnable {
    public final AudioActivity activity;
    public final int mode;

    public DownloadTask(AudioActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        File outputFile = null;
        AudioActivity activity = this.activity;
        FileOutputStream outputStream = null;

        switch (mode) {
            case 0:
                // formatDuration splits the duration in milliseconds into a pair, which is shown
                // as first:second.
                activity.pendingPair = AppUtils.formatDuration(activity.mediaPlayer.getDuration());
                activity.totalDuration.setText(activity.pendingPair.first + ":" + activity.pendingPair.second);
                // The seek bar works in milliseconds, so its maximum is the full duration and its
                // progress maps directly to seekTo.
                activity.mSeekBar.setMax(activity.mediaPlayer.getDuration());
                final Timer myTimer = new Timer();
                // Starts a timer with no delay that runs PlaybackProgressTask every 50 ms, about
                // 20 times a second.
                myTimer.scheduleAtFixedRate(new PlaybackProgressTask(activity, 2), 0, 50);
                activity.mSeekBar.setOnSeekBarChangeListener(new SeekBarListener(0, activity));
                break;

            case 1:
                try {
                    // Nothing is copied when the list holds null at the current position.
                    if (activity.files.get(activity.position) != null) {
                        Log.e("file_p", activity.currentFile.getAbsolutePath());
                        // Image and video files are skipped, which leaves outputFile null so the
                        // result task does nothing.
                        if (!MediaCompat.isImageFile(activity.currentFile) && !MediaCompat.isVideoFile(activity.currentFile)) {
                            File output = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), activity.activity.getResources().getString(R.string.app_name));
                            if (!output.exists()) {
                                output.mkdirs();
                            }
                            File file = activity.currentFile;
                            // The path rebuilt from its parent and name and then resolved must
                            // stay under the parent. Otherwise an IllegalArgumentException is
                            // thrown, which the IOException handler does not catch, so run ends
                            // without posting a result.
                            String canonicalPath = new File(file.getParent(), file.getName()).getCanonicalPath();
                            String parent = file.getParent();
                            Objects.requireNonNull(parent);
                            if (!canonicalPath.startsWith(parent)) {
                                throw new IllegalArgumentException();
                            }
                            // Names the copy by the current time in milliseconds, so a time of
                            // 1234 gives 1234.mp3 in the output folder.
                            outputFile = new File(output, String.format(Locale.getDefault(), "%d.mp3", new Object[]{System.currentTimeMillis()}));
                            outputStream = new FileOutputStream(outputFile);
                            try (InputStream inputStream = new FileInputStream(activity.currentFile)) {
                                byte[] buf = new byte[1024];
                                // Copies in 1024-byte chunks until read returns -1 at the end of
                                // the stream.
                                while (true) {
                                    int len = inputStream.read(buf);
                                    if (len <= 0) {
                                        break;
                                    }
                                    outputStream.write(buf, 0, len);
                                }
                            }
                        }
                    }
                    // The output is closed here on the normal path, and in the catch below if
                    // copying throws.
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                } catch (IOException e) {
                    Log.e("AudioActivity", "Download Exception: " + e.getMessage());
                    activity.crashReporter.recordException(e);
                    // Clearing outputFile on failure makes the result task skip the scan and the
                    // success toast.
                    outputFile = null;
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                // The result handler runs on the UI thread even after a failure, with outputFile
                // null if the copy failed or nothing was opened.
                activity.activity.runOnUiThread(new ScanResultTask(activity, outputFile, 1));
                break;

            default:
                try {
                    if (activity.files.get(activity.position) != null) {
                        File outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), activity.activity.getResources().getString(R.string.app_name));
                        if (!outputDir.exists()) {
                            outputDir.mkdirs();
                        }
                        // This branch tests the stored path string rather than a File, and reads
                        // through a content Uri built from that path.
                        if (!MediaCompat.isImagePath(activity.files.get(activity.position))
                                && !MediaCompat.isVideoPath(activity.files.get(activity.position))) {
                            outputFile = new File(outputDir, String.format(Locale.getDefault(), "%d.mp3", new Object[]{System.currentTimeMillis()}));
                            outputStream = new FileOutputStream(outputFile);
                            try (InputStream in = activity.activity.getApplicationContext().getContentResolver().openInputStream(AppUtils.getUriFromPath(activity.activity, activity.files.get(activity.position)))) {
                                byte[] buf2 = new byte[1024];
                                while (true) {
                                    int len = in.read(buf2);
                                    if (len <= 0) {
                                        break;
                                    }
                                    outputStream.write(buf2, 0, len);
                                }
                            }
                        }
                    }
                    if (outputStream != null) {
                        outputStream.flush();
                        outputStream.close();
                    }
                } catch (IOException e) {
                    Log.e("AudioActivity", "Download Exception: " + e.getMessage());
                    activity.crashReporter.recordException(e);
                    outputFile = null;
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                // Reports with ScanResultTask mode 0 here and mode 1 above; both modes handle the
                // file the same way.
                activity.activity.runOnUiThread(new ScanResultTask(activity, outputFile, 0));
                break;
        }
    }
}
