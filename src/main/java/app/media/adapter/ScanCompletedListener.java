/*
 * Finishes a share once a media scan completes, by building a SEND intent for the stored path and
 * opening a chooser. kind selects the variant: 0 shares an image and 1 a video through a
 * StatusGridAdapter's host activity, and any other value sends a video to one fixed target package
 * with owner read as a FullStatusActivity. Each variant prefers the URI the scan hands back and
 * falls back to a FileProvider URI for the stored path.
 */
package app.media.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.click.AppUtils;
import app.click.MediaPaths;
import com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusActivity;

import java.io.File;
import java.util.Objects;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    /**
     * The path given at construction; the scannedPath passed to onScanCompleted is never read.
     */
    public final String path;
    /**
     * Cast according to kind, so an owner of the wrong type throws ClassCastException when the
     * scan completes.
     */
    public final Object owner;
    public final int kind;

    public ScanCompletedListener(int kind, Object owner, String path) {
        this.kind = kind;
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void onScanCompleted(String scannedPath, Uri uri) {
        String emptyText = "";
        String filePath = path;

        switch (kind) {

            case 0: {
                StatusGridAdapter gridAdapter = (StatusGridAdapter) owner;
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Status Saver");
                shareIntent.putExtra(Intent.EXTRA_TITLE, "Status Saver");

                String captionSocial = MediaPaths.currentPath;
                shareIntent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty("") ? AppUtils.getShareText(gridAdapter.hostActivity) : emptyText);
                // Prefers the content URI from the scanner and falls back to the app's FileProvider
                // when the scan returned null, since a file URI may not leave the app.
                if (uri != null) {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                } else {
                    // getUriForFile throws IllegalArgumentException when the file lies outside the
                    // roots configured for that authority.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(gridAdapter.hostActivity, "com.pelvavex.statusdownloader.photo.video.provider", new File(filePath)));
                }
                // Grants the receiving app read access to the URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // FLAG_ACTIVITY_NEW_DOCUMENT is set on the inner intent, not on the chooser intent
                // that is actually started.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                gridAdapter.hostActivity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
                return;
            }

            case 1: {
                StatusGridAdapter gridAdapter = (StatusGridAdapter) owner;
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Status Saver ");
                shareIntent.putExtra(Intent.EXTRA_TITLE, "Status Saver ");
                if (uri != null) {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                } else {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(gridAdapter.hostActivity, "com.pelvavex.statusdownloader.photo.video.provider", new File(filePath)));
                }
                Context context = gridAdapter.hostActivity;
                // A null host activity only skips the share text here, but requireNonNull below
                // then throws NullPointerException, so the chooser never opens without one.
                if (context != null) {
                    String captionSocial = MediaPaths.currentPath;
                    shareIntent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty("") ? AppUtils.getShareText(context) : emptyText);
                }
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                Objects.requireNonNull(context);
                context.startActivity(Intent.createChooser(shareIntent, "Share Video"));
                return;
            }

            default:
                Intent videoIntent = new Intent("android.intent.action.SEND");
                videoIntent.setType("video/*");
                // setPackage restricts the send to that single package, so the chooser offers no
                // other apps.
                videoIntent.setPackage("com.whatsapp");
                videoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Here owner is the activity itself, not an adapter as in kinds 0 and 1.
                FullStatusActivity context = (FullStatusActivity) owner;
                if (uri != null) {
                    videoIntent.putExtra(Intent.EXTRA_STREAM, uri);
                } else {
                    videoIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.pelvavex.statusdownloader.photo.video.provider", new File(filePath)));
                }

                String captionSocial = MediaPaths.currentPath;
                videoIntent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty("") ? AppUtils.getShareText(context) : emptyText);
                // Unlike kinds 0 and 1, no FLAG_ACTIVITY_NEW_DOCUMENT is added.
                context.startActivity(Intent.createChooser(videoIntent, "Share"));
        }
    }
}
