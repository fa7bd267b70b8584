/*
 * Links the audio screen to two flows. Both ad callbacks call stopAndExit on the activity, and
 * onActivityResult completes the save that AudioClickListener's save branch began with a
 * permission request.
 */
package app.actions;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.documentfile.provider.DocumentFile;
import com.pelvavex.statusdownloader.photo.video.MyActivity.AudioActivity;

import app.ads.AdDismissListener;
import app.ads.AdShowFailListener;
import app.click.AppUtils;

import java.util.Map;
import java.util.Set;

public final class AudioPermissionHandler implements AdDismissListener, ActivityResultCallback, AdShowFailListener {
    public final AudioActivity activity;

    public AudioPermissionHandler(AudioActivity audioActivity) {
        this.activity = audioActivity;
    }

    @Override
    public void onAdDismissed() {
        activity.stopAndExit();
    }

    @Override
    public void onActivityResult(Object result) {
        // The result maps each requested permission to whether it was granted.
        Map map = (Map) result;
        AudioActivity audioActivity = this.activity;
        boolean allGranted = true;
        // One denied entry is enough to abort: {A: true, B: false} returns without saving. An
        // empty map leaves allGranted true and goes on to the file check.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (!((Boolean) entry.getValue()).booleanValue()) {
                allGranted = false;
            }
        }
        if (!allGranted) {
            return;
        }
        AudioActivity ownerActivity = audioActivity.activity;
        // The file is the one at the current position, so position has to be a valid index into
        // files.
        Uri uriFromPath = AppUtils.getUriFromPath(ownerActivity, (String) audioActivity.files.get(audioActivity.position));
        // transferFiles runs only when a document exists at the current path; otherwise the grant
        // is accepted but nothing is saved.
        if (DocumentFile.fromSingleUri(ownerActivity, uriFromPath).exists()) {
            audioActivity.transferFiles();
        }
    }

    @Override
    public void onAdShowFailed() {
        activity.stopAndExit();
    }
}
