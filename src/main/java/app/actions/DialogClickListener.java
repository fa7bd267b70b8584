/*
 * Handles the two buttons of the audio delete dialog: mode 0 confirms and any other mode cancels.
 * Both animate the pressed view and briefly disable it before acting.
 */
package app.actions;

import android.app.Dialog;
import android.view.View;

import app.click.AppUtils;
import catalog.SharedHelpers;
import com.pelvavex.statusdownloader.photo.video.MyActivity.AudioActivity;

import java.io.File;

/**
 * Click listener for ok and cancel buttons in the delete dialog
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final AudioActivity activity;
    public final Dialog dialog;

    public DialogClickListener(AudioActivity audioActivity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = audioActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = this.dialog;
        AudioActivity activity = this.activity;

        switch (mode) {
            case 0:
                AppUtils.startAnimation(activity.activity, v);
                AppUtils.disableTemporarily(v);
                dialog.dismiss();
                // Confirming dismisses the dialog, deletes the file at the activity's current
                // position and closes the screen; if that entry is null, only the dialog closes.
                if (activity.files.get(activity.position) != null) {
                    new File(activity.files.get(activity.position)).delete();
                    activity.activity.finish();
                    break;
                }
                break;

            default:
                AppUtils.startAnimation(activity.activity, v);
                AppUtils.disableTemporarily(v);
                // Cancelling only dismisses the dialog; a failing dismiss is logged and recorded
                // instead of escaping from the click handler.
                try {
                    dialog.dismiss();
                    break;
                } catch (Exception e) {
                    SharedHelpers.logError(e, new StringBuilder("Dismiss Dialog Exception: "), "AudioActivity");
                    activity.crashReporter.recordException(e);
                    break;
                }
        }
    }
}
