package app.repeater.ui;

import android.util.Log;

import com.pelvavex.statusdownloader.photo.video.util.AppOpenAdManager;

/** Told when an app-open ad is over (kind 11: at the splash, 12: on return to the app). */
public final class AppOpenAdCallback implements AppOpenAdManager.OnShowAdCompleteListener {
    public final int kind;

    public AppOpenAdCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onShowAdComplete() {
        // Any kind other than 11 logs as the resume case, unknown kinds included.
        Log.d("MyApplication", kind == 11 ? "Splash app-open ad complete" : "Resume app-open ad complete");
    }
}
