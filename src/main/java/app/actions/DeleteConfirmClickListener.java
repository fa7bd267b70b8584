/*
 * Runs the two buttons of the single-file delete confirmation dialog that
 * StatusActionClickListener builds below API 30. Action 0 dismisses the dialog, deletes the
 * activity's file directly and closes the activity, while any other action only dismisses the
 * dialog.
 */
package app.actions;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.click.AppUtils;

import com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusVideoActivity;
import com.pelvavex.statusdownloader.photo.video.R;

import java.io.File;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    // 0: confirm delete, otherwise: cancel
    public final int action;
    public final FullStatusVideoActivity activity;
    public final Dialog dialog;

    public DeleteConfirmClickListener(FullStatusVideoActivity fullStatusVideoActivity, Dialog dialog, int action) {
        this.action = action;
        this.activity = fullStatusVideoActivity;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        int i = this.action;
        FullStatusVideoActivity fullStatusVideoActivity = this.activity;
        switch (i) {
            case 0:
                AppUtils.startAnimation(fullStatusVideoActivity.activity, view);
                AppUtils.disableTemporarily(view);
                // The dialog is dismissed before the delete, so it closes even when filePath is
                // null and nothing else happens.
                this.dialog.dismiss();
                if (fullStatusVideoActivity.filePath != null) {
                    // File.delete returns false rather than throwing when it cannot remove the
                    // file, and that result is not read, so the toast and finish below run either
                    // way.
                    new File(fullStatusVideoActivity.filePath).delete();
                    // The toast is skipped for an activity that is already finishing, but finish
                    // is still called.
                    if (!fullStatusVideoActivity.activity.isFinishing()) {
                        Toast.makeText(fullStatusVideoActivity.activity, fullStatusVideoActivity.getString(R.string.text_file_deleted_successfully), Toast.LENGTH_SHORT).show();
                    }
                    fullStatusVideoActivity.activity.finish();
                    return;
                }
                return;
            default:
                Dialog dialog = this.dialog;
                AppUtils.startAnimation(fullStatusVideoActivity.activity, view);
                AppUtils.disableTemporarily(view);
                // Any exception from dismiss is printed and swallowed, so a cancel tap never
                // propagates an error.
                try {
                    dialog.dismiss();
                    return;
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
