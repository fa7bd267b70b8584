/*
 * Button listener for a JzvdStd player's Wi-Fi warning dialog: type 0 confirms playback and any
 * other type cancels it. Both paths dismiss the dialog before doing anything else.
 */
package app.click;

import android.content.DialogInterface;

import cn.jzvd.Jzvd;

import com.pelvavex.statusdownloader.photo.video.util.JzvdStd;

public final class VideoDialogClickListener implements DialogInterface.OnClickListener {
    public final int taskType;
    public final JzvdStd player;

    public VideoDialogClickListener(JzvdStd player, int taskType) {
        this.taskType = taskType;
        this.player = player;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (taskType) {
            case 0: confirmStart(dialog);
                break;
            default: cancelStart(dialog);
                break;
        }
    }

    private void cancelStart(DialogInterface dialog) {
        JzvdStd jzvdStd = this.player;
        dialog.dismiss();
        // Cancelling releases every Jzvd player, not just this one, and then clears the floating
        // screen.
        Jzvd.releaseAllVideos();
        jzvdStd.clearFloatScreen();
    }

    private void confirmStart(DialogInterface dialog) {
        JzvdStd jzvdStd = this.player;
        dialog.dismiss();
        // While this static flag is true, the connectivity receiver no longer pauses playback and
        // prompts again.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        // When paused the start button resumes; otherwise a fresh start is made.
        if (jzvdStd.state == Jzvd.STATE_PAUSE) {
            jzvdStd.startButton.performClick();
        } else {
            jzvdStd.startVideo();
        }
    }
}
