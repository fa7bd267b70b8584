/*
 * Handles a tap on a DocumentAdapter thumbnail by either toggling that row's selection or opening
 * the file bound there. In selection mode it hands the row to the SavedFilesFragment behind the
 * adapter's host. Otherwise the file's path decides the viewer: audio goes to AudioActivity
 * through the adapter's intent, images and videos go to FullStatusVideoActivity, and anything else
 * goes to a system chooser over a FileProvider content URI. Launch failures for audio and for the
 * chooser are logged and sent to the adapter's tracker.
 */
package app.media.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import app.media.MediaCompat;
import app.click.AppUtils;
import app.status.SavedFilesFragment;
import app.tasks3.TaskRunnable;
import com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusVideoActivity;
import analytics.AnalyticsTracker;

import java.io.File;

public final class OpenFileClickListener implements View.OnClickListener {
    public final DocumentAdapter adapter;
    /**
     * Captured when the row was bound, so it is only as current as the adapter's last bind.
     */
    public final int position;
    public final DocumentViewHolder holder;
    public final File file;

    public OpenFileClickListener(DocumentAdapter adapter, int position, DocumentViewHolder holder, File file) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.file = file;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.disableTemporarily(v);

        // Checked first, so during selection a tap on any file type only toggles selection and
        // never opens it.
        if (adapter.inSelectionMode) {
            View itemLayout = this.holder.itemLayout;

            // Assumes the host task's target is a SavedFilesFragment; any other target throws
            // ClassCastException.
            SavedFilesFragment fragment = (SavedFilesFragment) ((TaskRunnable) adapter.host.task).target;
            fragment.toggleSelection(itemLayout, position);
        } else if (MediaCompat.isAudioPath(file.getAbsolutePath())) {
            try {
                adapter.activity.startActivity(adapter.createAudioIntent(file));
            } catch (Exception e) {
                Log.e("w", "Audio Exception: " + e.getMessage());
                AnalyticsTracker tracker = adapter.errorReporter;
                tracker.recordException(e);
            }
        } else if (MediaCompat.isImagePath(file.getAbsolutePath()) || MediaCompat.isVideoPath(file.getAbsolutePath())) {
            Intent targetActivityIntent = new Intent(adapter.activity, FullStatusVideoActivity.class);
            // Passes the row's position in the adapter's full file list, plus the file path.
            targetActivityIntent.putExtra("POSITION", position);
            targetActivityIntent.putExtra("FILE_PATH", file.getPath());
            adapter.activity.startActivity(targetActivityIntent);
        } else {
            Intent openFileIntent = new Intent(Intent.ACTION_VIEW);
            String packageName = adapter.activity.getPackageName() + ".provider";
            // The authority is the package name plus ".provider". getUriForFile throws
            // IllegalArgumentException if the file lies outside the paths that provider shares,
            // and nothing here catches it.
            Uri fileUri = FileProvider.getUriForFile(adapter.activity, packageName, new File(file.getAbsolutePath()));
            File file = new File(this.file.getAbsolutePath());
            Uri typeUri;
            // typeUri is used only to derive the extension: a content URI from N onward, a file
            // URI before that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                typeUri = FileProvider.getUriForFile(adapter.activity, adapter.activity.getPackageName() + ".provider", file);
            } else {
                typeUri = Uri.fromFile(file);
            }
            String uriString = typeUri.toString();
            String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uriString)).toString());
            String mimeType = null;
            // An unknown extension makes getMimeTypeFromExtension return null, so the intent then
            // carries the content URI with no type.
            if (extension != null) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            }
            openFileIntent.setDataAndType(fileUri, mimeType);

            // setFlags replaces all earlier flags, so the read grant must be added afterwards with
            // addFlags or it would be wiped out.
            openFileIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // Only ActivityNotFoundException is caught here; other failures propagate to the
                // caller.
                adapter.activity.startActivity(Intent.createChooser(openFileIntent, "Open File"));
            } catch (ActivityNotFoundException e) {
                Log.e("w", "ActivityNotFoundException: " + e.getMessage());
                AnalyticsTracker tracker2 = adapter.errorReporter;
                tracker2.recordException(e);
            }
        }
    }
}
