/*
 * Handles the share button (kind 0) and the save button (any other kind) of a StatusGridAdapter
 * row whose data is a File or a Uri. Both branches first record the row's path, File and URI in
 * the adapter's lastPath, lastFile and lastUri fields and read them back within the same click,
 * then animate the button and briefly disable it. Sharing goes straight to a chooser under scoped
 * storage, or through a media scan otherwise; saving goes through MediaAdapter.saveMedia.
 */
package app.media.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.click.AppUtils;
import app.click.MediaPaths;
import app.media.MediaCompat;
import androidx.documentfile.provider.DocumentFile;
import com.pelvavex.statusdownloader.photo.video.MyActivity.HomeActivity;

import java.io.File;
import java.util.Objects;

public final class ShareOrSaveClickListener implements View.OnClickListener {
    /**
     * Must be a File or a Uri; anything else throws ClassCastException on click.
     */
    public final Object data;
    public final StatusGridAdapter owner;
    public final int kind;

    public ShareOrSaveClickListener(StatusGridAdapter owner, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(View v) {

        Object data = this.data;

        StatusGridAdapter owner = this.owner;

        switch (kind) {

            case 0: {
                if (data instanceof File) {
                    owner.lastPath = ((File) data).getAbsolutePath();
                } else {
                    // Uri.getPath returns null for an opaque URI, and requireNonNull below then
                    // throws NullPointerException.
                    owner.lastPath = ((Uri) data).getPath();
                }
                // lastFile is updated only without scoped storage. Otherwise it keeps the File from
                // an earlier click.
                if (owner.lastPath != null && !MediaCompat.isScopedStorage() && !owner.lastPath.isEmpty()) {
                    owner.lastFile = new File(owner.lastPath);
                }
                Objects.requireNonNull(owner.lastPath);
                Context context = owner.hostActivity;
                // The URI is rebuilt from the path by AppUtils instead of reusing data, so a Uri
                // passed in is first reduced to its path.
                owner.lastUri = AppUtils.getUriFromPath(context, owner.lastPath);
                AppUtils.startAnimation(context, v);
                AppUtils.disableTemporarily(v);
                // Under scoped storage the item is shared through its URI right away and the media
                // scan is skipped.
                if (MediaCompat.isScopedStorage()) {
                    // A missing document ends the click here without sharing or any message.
                    if (DocumentFile.fromSingleUri(context, owner.lastUri).exists()) {
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        // A path that is neither a video nor an image leaves the intent with no
                        // type set.
                        if (MediaCompat.isVideoPath(owner.lastPath)) {
                            shareIntent.setType("video/*");
                        } else if (MediaCompat.isImagePath(owner.lastPath)) {
                            shareIntent.setType("image/*");
                        }
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Status Saver");
                        shareIntent.putExtra(Intent.EXTRA_TITLE, "Status Saver");
                        if (owner.lastUri != null) {
                            shareIntent.putExtra(Intent.EXTRA_STREAM, owner.lastUri);
                        } else {
                            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(owner.lastPath)));
                        }
                        String captionSocial = MediaPaths.currentPath;
                        shareIntent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty("") ? AppUtils.getShareText(context) : "");
                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        context.startActivity(Intent.createChooser(shareIntent, "Share Video"));
                    }
                    return;
                }
                // Without scoped storage the file is scanned first and the scan callback then
                // shares it, as a video for kind 1 or an image for kind 0.
                if (MediaCompat.isVideoFile(owner.lastFile)) {
                    // No MIME types are given, so the scanner works them out from the path, and
                    // sharing happens later in the scan callback, after this method has returned.
                    MediaScannerConnection.scanFile(context, new String[]{owner.lastPath}, null, new ScanCompletedListener(1, owner, owner.lastPath));
                    return;
                } else if (MediaCompat.isImageFile(owner.lastFile)) {
                    MediaScannerConnection.scanFile(context, new String[]{owner.lastPath}, null, new ScanCompletedListener(0, owner, owner.lastPath));
                }
                // A file that is neither a video nor an image returns without scanning or sharing.
                return;
            }

            default: {
                if (data instanceof File) {
                    owner.lastPath = ((File) data).getAbsolutePath();
                } else {
                    owner.lastPath = ((Uri) data).getPath();
                }

                if (owner.lastPath != null && !MediaCompat.isScopedStorage() && !owner.lastPath.isEmpty()) {
                    owner.lastFile = new File(owner.lastPath);
                }
                Objects.requireNonNull(owner.lastPath);
                Activity activity = owner.hostActivity;
                owner.lastUri = AppUtils.getUriFromPath(activity, owner.lastPath);

                AppUtils.startAnimation(activity, v);
                AppUtils.disableTemporarily(v);

                // IS_OLDER is read from the host activity's launch intent and defaults to false,
                // and HomeActivity.permissionLauncher is passed rather than MediaAdapter's static
                // launcher.
                MediaAdapter.saveMedia(
                        activity,
                        owner.lastUri,
                        owner.lastPath,
                        activity.getIntent().getBooleanExtra("IS_OLDER", false),
                        HomeActivity.permissionLauncher,
                        null);
                return;
            }
        }
    }
}
