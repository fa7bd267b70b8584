/*
 * Handles the share and delete buttons of FullStatusVideoActivity, acting on the file at the
 * activity's filePath. Actions 0 and 1 build an ACTION_SEND intent carrying a FileProvider content
 * URI, share text and a MIME type picked from the path. Action 0 pins the intent to one package
 * and shows a toast if that package is missing. Any other action deletes the file. On API 30 and
 * up it looks the file up in MediaStore and asks the system for a delete request, which answers
 * the activity with request code 566. Below that it shows a confirm dialog wired to
 * DeleteConfirmClickListener.
 */
package app.actions;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.click.AppUtils;
import app.media.MediaCompat;
import app.tasks3.AppActivity;

import com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusVideoActivity;
import com.pelvavex.statusdownloader.photo.video.R;

import java.io.File;
import java.util.ArrayList;
import java.util.NoSuchElementException;

public final class StatusActionClickListener implements View.OnClickListener {
    // 0: share to WhatsApp, 1: share to any app, otherwise: delete
    public final int action;
    public final FullStatusVideoActivity activity;

    public StatusActionClickListener(FullStatusVideoActivity fullStatusVideoActivity, int action) {
        this.action = action;
        this.activity = fullStatusVideoActivity;
    }


    @Override
    public final void onClick(View view) {
        // shareText starts empty, so both share branches always take the else branch and use
        // AppUtils.getShareText.
        String shareText = "";
        FullStatusVideoActivity fullStatusVideoActivity = this.activity;
        switch (this.action) {
            case 0:
                AppUtils.startAnimation(fullStatusVideoActivity.activity, view);
                AppUtils.disableTemporarily(view);
                // A null filePath leaves only the animation and the disabled view, and nothing is
                // shared.
                if (fullStatusVideoActivity.filePath != null) {
                    try {
                        // A content URI from FileProvider is used because file URIs cannot be
                        // passed to other apps on newer Android; the authority string must match
                        // the app's declared provider, or getUriForFile throws
                        // IllegalArgumentException.
                        Uri uriForFile = FileProvider.getUriForFile(fullStatusVideoActivity.activity, "com.pelvavex.statusdownloader.photo.video.provider", new File(fullStatusVideoActivity.filePath));
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.SUBJECT", "Share Files.");
                        if (!TextUtils.isEmpty(shareText)) {
                            shareText = shareText;
                        } else {
                            shareText = AppUtils.getShareText(fullStatusVideoActivity.activity);
                        }
                        intent.putExtra("android.intent.extra.TEXT", shareText);
                        // The MIME type follows the path: the video check comes first, then the
                        // image check, and a path neither check accepts leaves the type unset.
                        if (MediaCompat.isVideoPath(fullStatusVideoActivity.filePath)) {
                            intent.setType("video/*");
                        } else if (MediaCompat.isImagePath(fullStatusVideoActivity.filePath)) {
                            intent.setType("image/*");
                        }
                        // Pinning the package means startActivity throws ActivityNotFoundException
                        // when that app is absent, and the catch below turns that into a toast.
                        intent.setPackage("com.whatsapp");
                        intent.putExtra("android.intent.extra.STREAM", uriForFile);
                        fullStatusVideoActivity.startActivity(intent);
                        return;
                    }
                    catch (ActivityNotFoundException unused) {
                        AppActivity appActivity = fullStatusVideoActivity.activity;
                        Toast.makeText(appActivity, appActivity.getResources().getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                return;
            // Builds the same intent as action 0 but without a package, so the system may offer
            // any app that accepts the type.
            case 1:
                AppUtils.startAnimation(fullStatusVideoActivity.activity, view);
                AppUtils.disableTemporarily(view);
                if (fullStatusVideoActivity.filePath != null) {
                    Uri uriForFile2 = FileProvider.getUriForFile(fullStatusVideoActivity.activity, "com.pelvavex.statusdownloader.photo.video.provider", new File(fullStatusVideoActivity.filePath));
                    Intent intent2 = new Intent();
                    intent2.setAction("android.intent.action.SEND");
                    intent2.putExtra("android.intent.extra.SUBJECT", "Share Files.");
                    if (!TextUtils.isEmpty(shareText)) {
                        shareText = shareText;
                    } else {
                        shareText = AppUtils.getShareText(fullStatusVideoActivity.activity);
                    }
                    intent2.putExtra("android.intent.extra.TEXT", shareText);
                    if (MediaCompat.isVideoPath(fullStatusVideoActivity.filePath)) {
                        intent2.setType("video/*");
                    } else if (MediaCompat.isImagePath(fullStatusVideoActivity.filePath)) {
                        intent2.setType("image/*");
                    }
                    intent2.putExtra("android.intent.extra.STREAM", uriForFile2);
                    fullStatusVideoActivity.startActivity(intent2);
                    return;
                }
                return;
            default:
                AppUtils.startAnimation(fullStatusVideoActivity.activity, view);
                AppUtils.disableTemporarily(view);
                AppActivity appActivity2 = fullStatusVideoActivity.activity;
                // createDeleteRequest exists only from API 30, so the MediaStore path is taken
                // there and the in-app dialog below is used on older versions.
                if (appActivity2 != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ArrayList<Uri> deleteUris = new ArrayList<>();
                    if (fullStatusVideoActivity.filePath != null) {
                        // A file that does not exist skips the lookup, leaving deleteUris empty.
                        File file = new File(fullStatusVideoActivity.filePath);
                        if (file.exists()) {
                            String path = file.getPath();
                            // The file's MediaStore id is found by matching its path against the
                            // _data column of the external Files collection, fetching only _id.
                            Cursor query = fullStatusVideoActivity.activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{"_id"}, "_data=?", new String[]{path}, null);
                            Uri uri = null;
                            if (query != null) {
                                // When several rows match, the id from the last row is kept. The
                                // id is attached to the Images, Audio or Video collection chosen
                                // from the path, and any path that is neither image nor audio is
                                // treated as video.
                                while (query.moveToNext()) {
                                    if (MediaCompat.isImagePath(path)) {
                                        uri = ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), Long.parseLong(query.getString(query.getColumnIndex("_id"))));
                                    } else if (MediaCompat.isAudioPath(path)) {
                                        uri = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external"), Long.parseLong(query.getString(query.getColumnIndex("_id"))));
                                    } else {
                                        uri = ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external"), Long.parseLong(query.getString(query.getColumnIndex("_id"))));
                                    }
                                }
                                query.close();
                            }
                            // No matching row leaves uri null, and the user gets an unable-to-find
                            // toast.
                            if (uri != null) {
                                deleteUris.add(uri);
                            } else {
                                Toast.makeText(fullStatusVideoActivity.activity, fullStatusVideoActivity.activity.getString(R.string.text_unable_to_find_this_file), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    try {
                        // The system shows its own consent prompt for the URIs in the list, and
                        // the user's answer returns to the activity's result handling under
                        // request code 566.
                        fullStatusVideoActivity.startIntentSenderForResult(MediaStore.createDeleteRequest(fullStatusVideoActivity.activity.getContentResolver(), deleteUris).getIntentSender(), 566, null, 0, 0, 0, null);
                        return;
                    }
                    catch (IntentSender.SendIntentException | NoSuchElementException e) {
                        Log.e("FullStatusVideoActivity", "Error deleting file", e);
                        fullStatusVideoActivity.crashReporter.recordException(e);
                        return;
                    }
                }
                // Below API 30 the confirmation happens in-app, and only while the activity is not
                // finishing.
                if (!appActivity2.isFinishing()) {
                    AppActivity appActivity3 = fullStatusVideoActivity.activity;
                    Dialog dialog = new Dialog(appActivity3);
                    dialog.setContentView(R.layout.dialog_save);
                    // A transparent window background lets the layout draw its own shape; the
                    // width fills the screen while the height wraps the content.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.setCancelable(true);
                    // The delete-for-all option is hidden because this dialog covers one file.
                    dialog.findViewById(R.id.deleteForAll).setVisibility(View.GONE);
                    ((TextView) dialog.findViewById(R.id.title)).setText(appActivity3.getResources().getString(R.string.are_you_sure_you_want_to_delete_this_file));
                    ((TextView) dialog.findViewById(R.id.textViewDelete)).setText(appActivity3.getResources().getString(R.string.are_you_sure_you_want_to_delete));
                    // The view with id yes is labelled no and gets the cancel action 1, while
                    // negativeBtn is labelled yes-delete and gets the confirm action 0; keep ids,
                    // labels and actions together when changing the layout.
                    TextView textView = dialog.findViewById(R.id.yes);
                    textView.setText(appActivity3.getResources().getString(R.string.no));
                    TextView textView2 = dialog.findViewById(R.id.negativeBtn);
                    textView2.setText(appActivity3.getResources().getString(R.string.yes_delete));
                    textView2.setOnClickListener(new DeleteConfirmClickListener(fullStatusVideoActivity, dialog, 0));
                    textView.setOnClickListener(new DeleteConfirmClickListener(fullStatusVideoActivity, dialog, 1));
                    // The file itself is removed only when the delete button's
                    // DeleteConfirmClickListener runs.
                    dialog.show();
                    return;
                }
                return;
        }
    }
}
