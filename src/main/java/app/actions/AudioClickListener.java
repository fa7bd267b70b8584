/*
 * Handles taps on the audio player's buttons, with one listener per action code, all acting on the
 * AudioActivity it was built with. Codes 1 and 2 move position through the activity's files list
 * and play the new entry. Codes 4 and 5 share the file at position, 6 saves it and any other code
 * deletes it, so position must index files whenever these run. Every branch first runs the tap
 * animation, and the share, save and delete branches also pass the view to disableTemporarily.
 * Failures in the save and delete branches are logged and sent to the activity's crash reporter
 * and do not leave onClick.
 */
package app.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import com.pelvavex.statusdownloader.photo.video.MyActivity.AudioActivity;

import app.click.AppUtils;
import app.tasks3.AppActivity;
import app.media.MediaCompat;
import catalog.SharedHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.concurrent.Executors;
import com.pelvavex.statusdownloader.photo.video.R;

public final class AudioClickListener implements View.OnClickListener {
    public final AudioActivity activity;
    /**
     * Fixed per instance: 0 toggles playback, 1 goes to the previous file, 2 to the next, 3 goes
     * back, 4 shares, 5 shares to the com.whatsapp package and 6 saves. Every other value runs the
     * delete branch.
     */
    public final int action;

    public AudioClickListener(AudioActivity audioActivity, int action) {
        this.action = action;
        this.activity = audioActivity;
    }

    @Override
    public final void onClick(View view) {
        // Stays null, so when isUri is false playMusic gets a null uri and only the path string
        // passed beside it.
        Uri uri = null;
        String fallbackText = "";
        AudioActivity audioActivity = activity;
        switch (action) {
            case 0:
                AppUtils.startAnimation(audioActivity.activity, view);
                // After this check isPaused is true whatever it was before, so togglePlayback
                // always runs with it set.
                if (!audioActivity.isPaused) {
                    audioActivity.isPaused = true;
                }
                audioActivity.togglePlayback();
                return;
            case 1:
                AppUtils.startAnimation(audioActivity.activity, view);
                int position = audioActivity.position;
                // There is no wrap-around, so at position 0 the tap only animates. For example,
                // position 3 becomes 2 and the file at index 2 is played.
                if (position > 0) {
                    int previous = position - 1;
                    audioActivity.position = previous;
                    audioActivity.playMusic(audioActivity.isUri ? AppUtils.getUriFromPath(audioActivity.activity, (String) audioActivity.files.get(previous)) : uri, (String) audioActivity.files.get(audioActivity.position));
                    return;
                }
                return;
            case 2:
                AppUtils.startAnimation(audioActivity.activity, view);
                // Advances only while a later index exists. With 5 files, position 3 moves to 4,
                // but at 4 the test 4 > 4 fails and nothing plays.
                if (audioActivity.files.size() - 1 > audioActivity.position) {
                    int next = audioActivity.position + 1;
                    audioActivity.position = next;
                    // When isUri is set the path is turned into a content uri for playback; the
                    // path at the new position is passed as well either way.
                    audioActivity.playMusic(audioActivity.isUri ? AppUtils.getUriFromPath(audioActivity.activity, (String) audioActivity.files.get(next)) : uri, (String) audioActivity.files.get(audioActivity.position));
                    return;
                }
                return;
            case 3:
                AppUtils.startAnimation(audioActivity.activity, view);
                audioActivity.backCallback.handleOnBackPressed();
                return;
            case 4:
                AppUtils.startAnimation(audioActivity.activity, view);
                AppUtils.disableTemporarily(view);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // Grants the receiver read access to the shared uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("audio/*");
                // TextUtils.isEmpty("") is always true, so the share text always comes from
                // getShareText and fallbackText is never used.
                intent.putExtra("android.intent.extra.TEXT", TextUtils.isEmpty("") ? AppUtils.getShareText(audioActivity) : fallbackText);
                // With isUri set, the stored string is resolved through getUriFromPath. Otherwise
                // it is a file path wrapped by FileProvider under the authority package name plus
                // .provider, which must match a provider declared in the manifest or getUriForFile
                // throws.
                intent.putExtra("android.intent.extra.STREAM", audioActivity.isUri ? AppUtils.getUriFromPath(audioActivity.activity, (String) audioActivity.files.get(audioActivity.position)) : FileProvider.getUriForFile(audioActivity, audioActivity.getApplicationContext().getPackageName() + ".provider", new File((String) audioActivity.files.get(audioActivity.position))));
                audioActivity.startActivity(Intent.createChooser(intent, "Share With"));
                return;
            case 5:
                AppUtils.startAnimation(audioActivity.activity, view);
                AppUtils.disableTemporarily(view);
                try {
                    Intent intent2 = new Intent();
                    intent2.setAction("android.intent.action.SEND");
                    intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent2.setType("audio/*");
                    // Restricting the intent to com.whatsapp limits targets to that package;
                    // everything else matches the plain share in action 4.
                    intent2.setPackage("com.whatsapp");
                    intent2.putExtra("android.intent.extra.TEXT", TextUtils.isEmpty("") ? AppUtils.getShareText(audioActivity) : fallbackText);
                    intent2.putExtra("android.intent.extra.STREAM", audioActivity.isUri ? AppUtils.getUriFromPath(audioActivity.activity, (String) audioActivity.files.get(audioActivity.position)) : FileProvider.getUriForFile(audioActivity, audioActivity.getApplicationContext().getPackageName() + ".provider", new File((String) audioActivity.files.get(audioActivity.position))));
                    audioActivity.startActivity(Intent.createChooser(intent2, "Share With"));
                    return;
                } catch (Exception ex) {
                    AppActivity hostActivity = audioActivity.activity;
                    Toast.makeText(hostActivity, hostActivity.getResources().getString(R.string.whatsapp_not_installed_message), Toast.LENGTH_SHORT).show();
                    Log.d("AudioActivity", "WhatsApp not installed");
                    return;
                }
            case 6:
                AppUtils.startAnimation(audioActivity.activity, view);
                AppUtils.disableTemporarily(view);
                try {
                    // Without scoped storage, or when isOlder is set, the save runs off the main
                    // thread through DownloadTask with code 1. A new single-thread executor is
                    // created on every tap and replaces the one held in backgroundExecutor.
                    if (!MediaCompat.isScopedStorage() || audioActivity.isOlder) {
                        audioActivity.backgroundExecutor = Executors.newSingleThreadExecutor();
                        audioActivity.backgroundExecutor.execute(new DownloadTask(audioActivity, 1));
                        return;
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (audioActivity.hasMediaPermission()) {
                            AudioActivity ownerActivity = audioActivity.activity;
                            if (DocumentFile.fromSingleUri(ownerActivity, AppUtils.getUriFromPath(ownerActivity, (String) audioActivity.files.get(audioActivity.position))).exists()) {
                                audioActivity.transferFiles();
                                return;
                            }
                            return;
                        }
                        // The result comes back in AudioPermissionHandler.onActivityResult, which retries the
                        // transfer once every permission is granted.
                        audioActivity.permissionLauncher.launch(audioActivity.permissions);
                        return;
                    } else {
                        // Below API 33 under scoped storage, WRITE_EXTERNAL_STORAGE is requested
                        // with request code 202 and this tap does no saving.
                        if (ContextCompat.checkSelfPermission(audioActivity.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                            audioActivity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 202);
                            return;
                        }
                        AudioActivity ownerActivity2 = audioActivity.activity;
                        if (DocumentFile.fromSingleUri(ownerActivity2, AppUtils.getUriFromPath(ownerActivity2, (String) audioActivity.files.get(audioActivity.position))).exists()) {
                            audioActivity.transferFiles();
                            return;
                        }
                        return;
                    }
                } catch (Exception e3) {
                    SharedHelpers.logError(e3, new StringBuilder("Download Exception: "), "AudioActivity");
                    audioActivity.crashReporter.recordException(e3);
                    return;
                }
            default:
                AppUtils.startAnimation(audioActivity.activity, view);
                AppUtils.disableTemporarily(view);
                try {
                    Activity activity = audioActivity.activity;
                    // On API 30 and later, deletion goes through a MediaStore delete request,
                    // which shows a system confirmation. Its outcome arrives in the activity's
                    // onActivityResult with request code 566.
                    if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        ArrayList<Uri> deleteUris = new ArrayList<>();
                        // If the path is null, the file is gone or MediaStore has no entry for it,
                        // deleteUris stays empty but the request is still built. The missing-entry
                        // case also shows a toast.
                        if (audioActivity.files.get(audioActivity.position) != null) {
                            File file = new File((String) audioActivity.files.get(audioActivity.position));
                            if (file.exists()) {
                                Uri mediaUri = AppUtils.getMediaUri(audioActivity.activity, file.getPath());
                                if (mediaUri != null) {
                                    deleteUris.add(mediaUri);
                                } else {
                                    Context context = audioActivity.activity;
                                    Toast.makeText(context, context.getString(R.string.file_not_found_in_media), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        try {
                            audioActivity.startIntentSenderForResult(MediaStore.createDeleteRequest(audioActivity.activity.getContentResolver(), deleteUris).getIntentSender(), 566, null, 0, 0, 0, null);
                            return;
                        } catch (IntentSender.SendIntentException | NoSuchElementException e4) {
                            Log.e("AudioActivity", "Delete Exception: " + e4.getMessage());
                            audioActivity.crashReporter.recordException(e4);
                            return;
                        }
                    }
                    // Below API 30 deletion is confirmed through the activity's own dialog, which
                    // is skipped if the activity is already finishing.
                    if (!activity.isFinishing()) {
                        audioActivity.showDeleteDialog(audioActivity.activity);
                        return;
                    }
                    return;
                } catch (Exception e5) {
                    SharedHelpers.logError(e5, new StringBuilder("Delete Exception: "), "AudioActivity");
                    audioActivity.crashReporter.recordException(e5);
                    return;
                }
        }
    }
}
