/*
 * Copies one status into MediaPaths.currentPath. The source is read as a plain file when the path
 * names one; otherwise it is read through the content resolver for the Uri that AppUtils derives
 * from the path. After a complete copy, run() asks the media scanner to index the new file and
 * posts TaskRunnable kind 22 to the main looper. A failed open, read or write is logged and
 * reported, and run() returns without scanning or posting.
 */
package app.tasks;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.click.AppUtils;
import app.click.MediaPaths;
import styles.NativeAdStyle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves one status (a file path, or the path of a granted document) into the save folder under its
 * own name, tells the media scanner, then offers the rating prompt on the main thread.
 */
public final class StatusSaveTask implements Runnable {
    public final Context context;
    public final String path;
    public final NativeAdStyle adStyle;
    public final int kind;

    public StatusSaveTask(Context context, String path, NativeAdStyle adStyle, int kind) {
        this.context = context;
        this.path = path;
        this.adStyle = adStyle;
        this.kind = kind;
    }

    @Override
    public void run() {
        File source = new File(path);
        // The copy keeps the source's name, so saving the same status twice overwrites the earlier
        // copy.
        File savedFile = new File(MediaPaths.currentPath, source.getName());
        // Resources open in order, so if the source can't be opened the output is never created
        // and no empty file is left.
        try (InputStream in = source.isFile() ? new FileInputStream(source) : openDocument();
             OutputStream out = new FileOutputStream(savedFile)) {
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 only at the end of the stream, and only the len bytes it filled are
            // written.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException | SecurityException e) {
            // A failure midway leaves the partly written file in place.
            Log.e("ActivityContextHolder", "save: " + e.getMessage());
            AppUtils.errorReporter.recordException(e);
            return;
        }
        // The scan follows the try block, so it only runs once both streams are closed and the
        // file is complete.
        MediaScannerConnection.scanFile(context, new String[]{savedFile.getAbsolutePath()}, null, null);
        // The prompt is posted to the main looper because run() may execute on a worker thread.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(22, this));
    }

    private InputStream openDocument() throws IOException {
        Uri uri = AppUtils.getUriFromPath(context, path);
        InputStream in = context.getContentResolver().openInputStream(uri);
        // A null stream is turned into an IOException so that run()'s single catch handles it like
        // any other failed open.
        if (in == null) {
            throw new IOException("No stream for " + uri);
        }
        return in;
    }
}
