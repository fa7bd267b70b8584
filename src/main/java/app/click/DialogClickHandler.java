/*
 * Dialog button listener whose behaviour depends on an action code. Action 0 composes a feedback
 * email, 1 opens the app's store listing, and any other value shares text through a chooser. Host
 * and payload are untyped and cast for each action, so the caller must pair them correctly.
 * Actions 0 and 1 need a HomeActivity host and a SharedPreferences.Editor payload; the rest need a
 * Context host and a String payload.
 */
package app.click;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import config.RemoteConfig;
import analytics.AnalyticsTracker;

import com.pelvavex.statusdownloader.photo.video.MyActivity.HomeActivity;
import com.pelvavex.statusdownloader.photo.video.R;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int action;
    public final Object host;
    public final Object payload;

    public DialogClickHandler(Object host, int action, Object payload) {
        this.action = action;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: sendFeedback();
                break;
            case 1: openPlayStore();
                break;
            default: shareText();
                break;
        }
    }

    private void shareText() {
        String text = (String) this.payload;
        // The chooser lets the user pick the target app for a plain-text SEND intent carrying the
        // payload text.
        Intent chooser = Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", text), "Share via");
        ((Context) this.host).startActivity(chooser);
    }

    private void openPlayStore() {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.payload;
        HomeActivity homeActivity = (HomeActivity) this.host;
        try {
            // The market: scheme needs an installed store app; if no activity handles it, the
            // catch retries with the http listing URL, which a browser can open.
            homeActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.pelvavex.statusdownloader.photo.video")));
        } catch (ActivityNotFoundException e) {
            homeActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.pelvavex.statusdownloader.photo.video")));
        }
        // The dontshowagain flag is set after either launch, and commit writes it synchronously on
        // this thread.
        editor.putBoolean("dontshowagain", true);
        editor.commit();
    }

    private void sendFeedback() {
        // The single recipient comes from the remote config key app_rater_email_id; SENDTO with
        // mailto: data limits the chooser to email apps.
        String[] recipients = {RemoteConfig.getInstance().getString("app_rater_email_id")};
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", recipients);
        HomeActivity homeActivity = (HomeActivity) this.host;
        intent.putExtra("android.intent.extra.SUBJECT", "Feedback on " + homeActivity.getString(R.string.app_name) + " App");
        intent.putExtra("android.intent.extra.TEXT", "I would like to provide the following feedback:\n\n");
        // A missing email client gives a toast, and any other failure is logged and sent to the
        // analytics tracker; the exception never escapes the listener.
        try {
            homeActivity.startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(homeActivity, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("AppRater", "Error sending feedback email: " + e.getMessage());
            AnalyticsTracker.getInstance().recordException(e);
        }
        // The flag is committed even when the email could not be launched, so a failed attempt
        // still counts as answered.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.payload;
        editor.putBoolean("dontshowagain", true);
        editor.commit();
    }
}
