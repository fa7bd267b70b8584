package com.pelvavex.statusdownloader.photo.video.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;

import analytics.AnalyticsTracker;

import app.click.ForegroundObserver;

import com.pelvavex.statusdownloader.photo.video.R;

import config.RemoteConfig;

/**
 * Holds the app-open ad manager, the activity on screen and the crash reporter, and watches the
 * app coming back to the foreground.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, Configuration.Provider {
    public AppOpenAdManager appOpenAdManager;
    /**
     * This holds the last activity started while no app-open ad was showing.
     */
    public Activity currentActivity;
    public AnalyticsTracker crashReporter;

    @Override
    public void onCreate() {
        super.onCreate();
        // Remote config is set up first, ahead of the ad manager and observer that read it.
        // Defaults apply until fetched values arrive.
        RemoteConfig.initializeApp(this);
        RemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        crashReporter = AnalyticsTracker.getInstance();
        appOpenAdManager = new AppOpenAdManager();
        registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner reports the whole app's foreground changes, not a single
        // activity's.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ForegroundObserver(this));
    }

    /** WorkManager starts on first use with the default configuration. */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // An app-open ad on screen is not the activity that the ad returns to.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
