/*
 * Shows a full-screen loading screen that waits a remote-configured delay before handing control
 * to a UiTask built with a NativeAdHelper. Also supplies launchNextActivity, which picks the
 * screen to open next. First-time users go to the language picker only when the remote ad switch
 * is on; everyone else goes to the home screen. Either way the next screen opens as the root of a
 * fresh task.
 */
package com.pelvavex.statusdownloader.photo.video.MyActivity;

import app.click.AppUtils;

import prefs.EmotiLoader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelvavex.statusdownloader.photo.video.R;

import app.tasks3.AppActivity;

import config.RemoteConfig;

import nativeads.NativeAdHelper;

import tasks.UiTask;

import analytics.AnalyticsTracker;

public class ActivityLoadingAd extends AppActivity {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public static void launchNextActivity(Activity activity) {
        // The new EmotiLoader is not kept; the next line reads the class's static preferences
        // field instead.
        new EmotiLoader(activity);
        Intent intent;
        // A missing firstTimeOpenApp key counts as true, so on a fresh install the choice depends
        // only on Ad_status_on.
        if (EmotiLoader.preferences.getBoolean("firstTimeOpenApp", true) && RemoteConfig.getInstance().getBoolean("Ad_status_on")) {
            intent = new Intent(activity, MultiLanguageActivity.class);
        } else {
            intent = new Intent(activity, HomeActivity.class);
        }
        // NEW_TASK combined with CLEAR_TASK empties the current task, so Back from the next screen
        // cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AnalyticsTracker analyticsTracker = AppUtils.errorReporter;
        View decorView = getWindow().getDecorView();
        // Lets the layout draw behind the status and navigation bars; with both bar colours set to
        // 0 (fully transparent) below, the content shows through.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Clears the translucent bar flags while keeping every other flag already set.
        attributes.flags &= ~(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setAttributes(attributes);
        getWindow().setStatusBarColor(0);
        getWindow().setNavigationBarColor(0);
        setContentView(R.layout.activity_loading_ad);
        final NativeAdHelper nativeAdHelper = new NativeAdHelper(this);
        EmotiLoader emotiLoader = new EmotiLoader(this);
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        long delay = remoteConfig.getLong("ad_loading_screen_delay_in_milliseconds");
        // The delay comes straight from remote config, and a value of 0 or less runs the task as
        // soon as the main looper is free.
        new Handler(Looper.getMainLooper()).postDelayed(new UiTask(this, nativeAdHelper), delay);
    }
}
