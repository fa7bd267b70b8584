/*
 * Completes a share started by ShareClickListener once the media scanner has finished with a file.
 * The constructor chosen fixes mode: the one taking the saved flag first sets 0 and shares as
 * video, and the one taking the activity first sets 1 and shares as image. onScanCompleted builds
 * an ACTION_SEND intent with subject, title, share text and a stream Uri. It then grants read
 * access and opens a chooser.
 */
package app.media.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusActivity;

import java.io.File;

import app.click.AppUtils;
import app.click.MediaPaths;

public final class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * 0 selects the video branch; any other value, including the 1 set by the activity-first
     * constructor, takes the image branch.
     */
    public final int mode;
    public final boolean isSaved;
    public final FullStatusActivity activity;
    public final String path;

    /**
     * Image-mode constructor; the activity comes before the flag, which is the only thing
     * distinguishing it from the video-mode one.
     */
    public ShareScanListener(FullStatusActivity activity, boolean isSaved, String path) {
        this.mode = 1;
        this.activity = activity;
        this.isSaved = isSaved;
        this.path = path;
    }

    @Override
    public void onScanCompleted(String scannedPath, Uri uri) {
        String path = this.path;
        boolean isSaved = this.isSaved;
        Context context = this.activity;
        String emptyText = "";
        Intent intent;
        switch (this.mode) {
            case 0:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("video/*");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Status Saver ");
                intent.putExtra(Intent.EXTRA_TITLE, "Status Saver ");
                // Prefers the scanner's Uri; with no scanner Uri, saved files and others alike go
                // through the FileProvider, since a file Uri may not leave the app.
                if (uri != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                } else if (isSaved) {
                    // FileProvider.getUriForFile throws IllegalArgumentException when the path
                    // lies outside the roots configured for this authority, so a scan that yields
                    // no Uri for such a path fails here.
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.pelvavex.statusdownloader.photo.video.provider", new File(path)));
                } else {
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.pelvavex.statusdownloader.photo.video.provider", new File(path)));
                }
                // Video mode checks context for null before adding the share text and before
                // launching; with a null activity, it builds the intent and returns without
                // starting anything.
                if (context != null) {
                    String str2 = MediaPaths.currentPath;
                    intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty("") ? AppUtils.getShareText(context) : emptyText);
                }
                // The receiving app may read the content Uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                if (context != null) {
                    context.startActivity(Intent.createChooser(intent, "Share Video"));
                }
                return;
            // The image branch adds the share text before the stream, but it carries the same
            // extras and flags as the video branch; only the type and the chooser title differ.
            default:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Status Saver");
                intent.putExtra(Intent.EXTRA_TITLE, "Status Saver");
                String str3 = MediaPaths.currentPath;
                intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty("") ? AppUtils.getShareText(context) : emptyText);
                // Same Uri precedence as the video branch: the scanner's content Uri first, then a
                // FileProvider Uri for the path.
                if (uri != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                } else if (isSaved) {
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.pelvavex.statusdownloader.photo.video.provider", new File(path)));
                } else {
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.pelvavex.statusdownloader.photo.video.provider", new File(path)));
                }
                // The receiving app may read the content Uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                context.startActivity(Intent.createChooser(intent, "Share Image"));
                return;
        }
    }

    /**
     * Video-mode constructor, taking the saved flag before the activity.
     */
    public ShareScanListener(boolean isSaved, FullStatusActivity activity, String path) {
        this.mode = 0;
        this.isSaved = isSaved;
        this.activity = activity;
        this.path = path;
    }
}
