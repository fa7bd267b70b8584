/*
 * Handles buttons of dialogs opened from SavedFilesFragment, chosen by kind. Kind 0 closes the
 * read-permission dialog and asks for access: on Android 13 and up through the fragment's
 * launcher, below that with request code 12 for the legacy read and write permissions. Kind 1
 * deletes the selected files from disk, resets the selection, reloads the list and finishes the
 * shared action mode. Other kinds only close the dialog, recording any failure.
 */
package app.status;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.pelvavex.statusdownloader.photo.video.R;

import java.io.File;
import java.util.ArrayList;

import app.click.AppUtils;
import catalog.SharedHelpers;

public final class StatusDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final SavedFilesFragment fragment;
    public final Dialog dialog;

    public StatusDialogClickListener(SavedFilesFragment fragment, Dialog dialog, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SavedFilesFragment fragment;
        Dialog currentDialog;

        fragment = this.fragment;
        currentDialog = this.dialog;

        switch (this.kind) {
            case 0:
                AppUtils.startAnimation(fragment.activity, view);
                AppUtils.disableTemporarily(view);
                currentDialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // onCreateView fills mediaPermissions for Android 13 and up, which matches
                    // this branch.
                    fragment.permissionLauncher.launch(fragment.mediaPermissions);
                } else {
                    Context context = fragment.activity;
                    // With no context both stay denied, so both permissions are requested.
                    int write = PackageManager.PERMISSION_DENIED;
                    int read = PackageManager.PERMISSION_DENIED;

                    if (context != null) {
                        write = context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
                        read = fragment.activity.checkCallingOrSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
                    }

                    ArrayList<String> perms = new ArrayList<>();
                    // Only permissions not yet granted are requested; if both
                    // are held nothing is asked.
                    if (read != PackageManager.PERMISSION_GRANTED) perms.add("android.permission.READ_EXTERNAL_STORAGE");
                    if (write != PackageManager.PERMISSION_GRANTED) perms.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    if (!perms.isEmpty()) {
                        // Code 12 is what the fragment's onRequestPermissionsResult handles. READ
                        // is added first, so when both are missing its result is at index 0 and
                        // WRITE's at index 1.
                        fragment.requestPermissions(perms.toArray(new String[0]), 12);
                    }
                }
                return;

            case 1:
                AppUtils.startAnimation(fragment.activity, view);
                AppUtils.disableTemporarily(view);
                currentDialog.dismiss();

                // With nothing selected, the dialog only closes.
                if (!fragment.selectedIndices.isEmpty()) {
                    for (int i = 0; i < fragment.selectedIndices.size(); i++) {
                        int index = fragment.selectedIndices.get(i);
                        // Each stored position is used as an index into the adapter's file list,
                        // and that file is deleted from disk.
                        File file = fragment.adapter.files.get(index);
                        file.delete();
                        fragment.adapter.files.remove(fragment.selectedIndices.get(i));
                        fragment.items.remove(fragment.selectedIndices.get(i));
                    }
                    // The selection is reset before the reload so the next pick starts from zero.
                    fragment.selectedIndices = new ArrayList<>();
                    fragment.loadStatuses();

                    // The static action mode is finished directly, so this path relies on it being
                    // open while files are selected.
                    SavedFilesFragment.actionMode.finish();
                    // The toast is skipped when the activity is already finishing.
                    if (!fragment.activity.isFinishing()) {
                        Toast.makeText(fragment.activity, fragment.getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();
                    }
                }
                return;

            default:
                AppUtils.startAnimation(fragment.activity, view);
                AppUtils.disableTemporarily(view);
                try {
                    // A failed dismiss is logged under the tag "q" and recorded through the
                    // fragment's analytics.
                    currentDialog.dismiss();
                } catch (Exception e) {
                    StringBuilder sb = new StringBuilder("Error: ");
                    SharedHelpers.logError(e, sb, "q");
                    fragment.analytics.recordException(e);
                }
        }
    }
}
