/*
 * Builds a share chooser when a full-screen status's share control is tapped. Under scoped
 * storage, an unsaved status is shared directly, but only after checking that the document at
 * MediaAdapter.currentUri still exists. Every other case first runs the path through the media
 * scanner, and a ShareScanListener builds the chooser once scanning finishes. The
 * ShareScanListener constructor chosen decides whether the file is shared as video or as image.
 */
package app.media.adapter;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.documentfile.provider.DocumentFile;
import com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusActivity;

import java.io.File;

import app.click.AppUtils;
import app.click.MediaPaths;
import app.media.MediaCompat;

public final class ShareClickListener implements android.view.View.OnClickListener {
    public final boolean isSaved;
    public final FullStatusActivity activity;
    public final String path;

    public ShareClickListener(FullStatusActivity activity, boolean isSaved, String path) {
        this.activity = activity;
        this.isSaved = isSaved;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        FullStatusActivity fullStatusActivity = this.activity;
        AppUtils.startAnimation(fullStatusActivity, view);
        AppUtils.disableTemporarily(view);
        // Scoped storage and the saved flag pick the route: an unsaved status under scoped storage
        // goes straight to a chooser, and everything else goes through the scanner.
        boolean useDocumentUri = MediaCompat.isScopedStorage();
        if (useDocumentUri && !this.isSaved) {
            // If the document at currentUri no longer exists, no branch runs and the tap does
            // nothing beyond the animation.
            if (DocumentFile.fromSingleUri(fullStatusActivity, MediaAdapter.currentUri).exists()) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // A path that is neither video nor image leaves the intent's type unset.
                if (MediaCompat.isVideoPath(this.path)) {
                    intent.setType("video/*");
                } else if (MediaCompat.isImagePath(this.path)) {
                    intent.setType("image/*");
                }
                intent.putExtra(Intent.EXTRA_SUBJECT, "Status Saver");
                intent.putExtra(Intent.EXTRA_TITLE, "Status Saver");
                // When AppUtils returns no Uri, a plain file Uri built from the path is attached
                // instead.
                Uri urlFromPath = AppUtils.getUriFromPath(fullStatusActivity, this.path);
                if (urlFromPath != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, urlFromPath);
                } else {
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(this.path)));
                }
                String str = MediaPaths.currentPath;
                intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty("") ? AppUtils.getShareText(fullStatusActivity) : "");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                fullStatusActivity.startActivity(Intent.createChooser(intent, "Share Video"));
                return;
            }
        } else {
            File file = new File(this.path);
            if (MediaCompat.isVideoFile(file)) {
                // The flag-first constructor puts ShareScanListener in video mode; the
                // activity-first call on the image branch puts it in image mode.
                MediaScannerConnection.scanFile(fullStatusActivity, new String[]{this.path}, null, new ShareScanListener(this.isSaved, fullStatusActivity, this.path));
                return;
            }
            // A file that is neither video nor image is not scanned, so nothing is shared.
            if (MediaCompat.isImageFile(file)) {
                MediaScannerConnection.scanFile(fullStatusActivity, new String[]{this.path}, null, new ShareScanListener(fullStatusActivity, this.isSaved, this.path));
            }
        }
    }
}
