/*
 * Main screen: a ViewPager2 of status pages kept in step with a bottom navigation bar, plus ad
 * loading, save-folder setup, a permission launcher, an app-rating prompt, a Play update check and
 * cache clearing. onCreate publishes the static instance, optionally loads a bottom native ad, and
 * preloads the exit native ads high-floor first, which showExitPrompt later reads from
 * exitNativeAdHighFloor and exitNativeAd. It then links nav and pager through
 * HomeActivityCallbacks and HomePageChangeListener, and runs the launch-counting rating prompt.
 * onStart does its work once per activity instance: when more than three whole days have passed
 * since the stored timestamps, it requests update info and empties the cache directory. onResume
 * reselects selectedItemId on each return.
 */
package com.pelvavex.statusdownloader.photo.video.MyActivity;

import listeners.BackPressCallback;

import app.click.AppUtils;
import app.click.DialogClickHandler;
import app.click.MediaPaths;

import prefs.EmotiLoader;

import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import app.media.adapter.StatusPagerAdapter;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.measurement.AdsUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.pelvavex.statusdownloader.photo.video.R;

import styles.NativeAdStyle;

import listeners.NoOpClickListener;

import catalog.SharedHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import nativeads.NativeAdHelper;

import app.actions.LocaleActivity;
import app.actions.HomeActivityCallbacks;
import app.actions.HomePageChangeListener;
import app.actions.HomeExitAdLoadCallback;

import analytics.AnalyticsTracker;

import config.RemoteConfig;

public class HomeActivity extends LocaleActivity {
    /**
     * Re-applied to the bottom bar on every onResume; starts at R.id.nav_whatsApp.
     */
    public int selectedItemId = R.id.nav_whatsApp;
    /**
     * Limits the onStart checks to the first start of this activity object; a recreated activity
     * starts again at true.
     */
    public boolean isFirstStart = true;
    /**
     * Set at the start of onCreate; onCreate and onStart use it as the Context for EmotiLoader and
     * resources.
     */
    public static HomeActivity instance;
    public BackPressCallback backCallback;
    public ViewPager2 viewPager;
    public BottomNavigationView bottomNav;
    public AnalyticsTracker crashReporter;
    public RemoteConfig remoteConfig;
    public MenuItem menuItem;
    /**
     * Both exit ads are null until loaded; showExitPrompt prefers the high-floor one and shows no
     * ad when both are null.
     */
    public NativeAd exitNativeAd;
    public NativeAd exitNativeAdHighFloor;
    /**
     * Static, and reassigned on every onCreate, so it always refers to the launcher registered by
     * the latest HomeActivity; registration must happen in onCreate, before the activity is
     * started.
     */
    public static ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * Created only in onStart when an update check is due, so startUpdateFlow relies on onStart
     * having created it first.
     */
    public AppUpdateManager appUpdateManager;

    /**
     * Launches the update flow at most once per AppUpdateInfo; Play Core marks it used before
     * sending so a repeated call does nothing.
     */
    public final void startUpdateFlow(AppUpdateInfo updateInfo) {
        try {
            // IMMEDIATE requests the blocking full-screen update flow; 124 is the request code the
            // result comes back with.
            appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, this, 124);
        } catch (IntentSender.SendIntentException exception) {
            Log.e("HomeActivity", "startUpdateFlow: ", exception);
            crashReporter.recordException(exception);
        }
    }
    public NativeAdHelper adManager;
    @Override public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);
        instance = this;
        this.crashReporter = AnalyticsTracker.getInstance();
        this.remoteConfig = RemoteConfig.getInstance();
        adManager = new NativeAdHelper(this);
        boolean bannerEnabled = remoteConfig.getBoolean("Banner_bottom_entire_app");
        // The bottom ad and the edge-to-edge setup need both ad availability and the
        // "Banner_bottom_entire_app" flag; otherwise the ad view is removed from layout with GONE.
        if (AdsUtils.isAvailable(this)&&bannerEnabled) {
            NativeAdStyle nativeAdStyle = new NativeAdStyle(28);
            adManager.loadNativeAd(
                    findViewById(R.id.adMobView),
                    1,
                    0,
                    nativeAdStyle, false,
                    SharedHelpers.getAdUnitId(adManager, "banner_ad_unit_id_high_floor"), null,
                    SharedHelpers.getAdUnitId(adManager, "banner_ad_unit_id")
            );
            AppUtils.setupEdgeToEdge(this);
        }
        else {
            findViewById(R.id.adMobView).setVisibility(View.GONE);
        }

        //exitNative
        boolean isNativeExit = remoteConfig.getBoolean("native_exit");

        // Only the high-floor loader is started here; the regular loader is built but handed to
        // HomeExitAdLoadCallback, which gets the high-floor loader's ad events.
        if (AdsUtils.isAvailable(this) && isNativeExit) {
            String nativeAdUnitId = SharedHelpers.getAdUnitId(adManager, "native_ad_unit_id");
            AdLoader.Builder exitAdBuilder = new AdLoader.Builder(this, nativeAdUnitId);
            HomeActivityCallbacks nativeAdListener = new HomeActivityCallbacks(this, 3);
            AdLoader exitAdLoader = exitAdBuilder.forNativeAd(nativeAdListener).build();
            AdLoader.Builder highFloorBuilder = new AdLoader.Builder(this, SharedHelpers.getAdUnitId(adManager, "native_ad_unit_id_high_floor"));
            highFloorBuilder.forNativeAd(new HomeActivityCallbacks(this, 4));
            highFloorBuilder.withAdListener(new HomeExitAdLoadCallback(exitAdLoader));
            AdLoader exitAdLoaderHigh = highFloorBuilder.build();
            AdRequest adRequest = new AdRequest.Builder().build();
            exitAdLoaderHigh.loadAd(adRequest);
        }

        // Bottom Navigation & Status
        this.bottomNav = findViewById(R.id.bottom_navigation);
        // Clearing before inflating keeps the menu from holding duplicate items if the bar already
        // had entries.
        bottomNav.getMenu().clear();
        bottomNav.inflateMenu(R.menu.nav_bottom_menu);
        bottomNav.setBackgroundColor(getResources().getColor(R.color.bg_home));
        bottomNav.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);
        // The item count is handed to the page listener so it can map pager positions onto nav
        // items.
        int bottomNavSize = bottomNav.getMenu().size();
        this.viewPager = findViewById(R.id.view_pager);
        StatusPagerAdapter adapter = new StatusPagerAdapter(this);
        viewPager.setAdapter(adapter);
        // Keeps up to four pages on each side of the current one alive instead of recreating them
        // on every swipe.
        viewPager.setOffscreenPageLimit(4);
        bottomNav.setOnItemSelectedListener(new HomeActivityCallbacks(this, 2));
        viewPager.registerOnPageChangeCallback(new HomePageChangeListener(this, bottomNavSize));
        // Default save folder: the public Pictures directory plus the app name, used only when no
        // "storage_chooser_path" preference is stored.
        String defaultPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + instance.getResources().getString(R.string.app_name);
        EmotiLoader.getInstance(instance);
        // MediaPaths.currentPath is static, so every screen that reads it sees the folder chosen
        // here.
        MediaPaths.currentPath = EmotiLoader.preferences.getString("storage_chooser_path", defaultPath);
        File directory = new File(MediaPaths.currentPath);
        // The result of mkdirs is ignored; a folder that already exists is fine, and a failure is
        // not reported.
        directory.mkdirs();

        String buildPath = SharedHelpers.buildPath("/WhatsApp/Media/.Statuses/", new StringBuilder());
        File file = new File(buildPath);

        // mkdir creates only the last path segment, so nothing is created when a parent folder is
        // missing.
        if (!file.isDirectory()) {
            file.mkdir();
        }
        // HomeActivityCallbacks kind 0 receives the map of permission grants after a request.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new HomeActivityCallbacks(this, 0));
        //make backbutton
        backCallback = new BackPressCallback(this, 14);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        final long daysUntilPrompt = remoteConfig.getLong("app_rater_days_until_prompt");
        final long launchesUntilPrompt = remoteConfig.getLong("app_rater_launches_until_prompt");
        final SharedPreferences prefs = getSharedPreferences("apprater", Context.MODE_PRIVATE);

        // Once "dontshowagain" is set, the method returns here, so launch counting also stops and
        // the rest of onCreate is skipped.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();
        // A missing count reads as 0, so the first launch stores 1.
        long launchCount = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launchCount);
        long firstLaunchDate = prefs.getLong("date_firstlaunch", 0);
        // 0 means no first-launch time is stored yet; the current time is recorded once and kept
        // on later launches.
        if (firstLaunchDate == 0) {
            firstLaunchDate =  System.currentTimeMillis();
            editor.putLong("date_firstlaunch", firstLaunchDate);
        }
        // Both limits must be met: with launches 7 and days 3, the dialog appears from the 7th
        // launch on, once 3 × 86,400,000 = 259,200,000 ms have passed since the first launch; the
        // product is computed in long, so it does not overflow int.
        if (launchCount >= launchesUntilPrompt) {
            if (System.currentTimeMillis() >= firstLaunchDate +
                    (daysUntilPrompt * 24 * 60 * 60 * 1000)) {

                Resources resources = getResources();
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        this, R.style.ThemeOverlay_Material_Dialog_Alert);
                builder.setTitle(resources.getString(R.string.dialog_rate_title));
                builder.setMessage(resources.getString(R.string.dialog_rate_message));
                // The same editor is given to the button handlers, which record the choice in it.
                builder.setPositiveButton(resources.getString(R.string.dialog_ok_button), new DialogClickHandler(this, 1, editor));
                builder.setNegativeButton(resources.getString(R.string.dialog_no_button), new DialogClickHandler(this, 0, editor));
                builder.setNeutralButton(resources.getString(R.string.dialog_cancel_button), new NoOpClickListener(1));
                builder.create().show();
            }
        }
        // The updated count, and the first-launch time if new, are saved whether or not the dialog
        // was shown; apply writes asynchronously.
        editor.apply();
    }

    @Override public final void onResume() {
        super.onResume();
        bottomNav.setSelectedItemId(this.selectedItemId);
    }

    /**
     * The exit prompt of the back button (BackPressCallback kind 14): it holds the preloaded exit
     * native ad, the high-floor one first, when one has loaded; confirming leaves the app.
     */
    public final void showExitPrompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ThemeOverlay_Material_Dialog_Alert);
        builder.setTitle(R.string.exit_title);
        builder.setMessage(R.string.exit_message);
        NativeAd nativeAd = exitNativeAdHighFloor != null ? exitNativeAdHighFloor : exitNativeAd;
        if (nativeAd != null) {
            NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.dialog_exit_native_ad, null);
            populateNativeAd(nativeAd, adView);
            builder.setView(adView);
        }
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity.
        builder.setPositiveButton(R.string.exit_button, (dialog, which) -> finishAffinity());
        builder.setNegativeButton(R.string.dialog_cancel_button, new NoOpClickListener(1));
        builder.create().show();
    }

    /**
     * Registers each asset view from the dialog_exit_native_ad layout before filling it, and calls
     * setNativeAd last so the SDK binds the ad to the already registered views. A missing body or
     * call to action becomes INVISIBLE and keeps its space, while a missing icon becomes GONE and
     * its space collapses. The headline and media views must exist in the layout, or
     * requireNonNull throws.
     */
    public static void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.primary));
        adView.setBodyView(adView.findViewById(R.id.body));
        adView.setCallToActionView(adView.findViewById(R.id.cta));
        adView.setIconView(adView.findViewById(R.id.icon));

        ((TextView)Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
        ((MediaView)Objects.requireNonNull(adView.getMediaView())).setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
            ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView)Objects.requireNonNull(adView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);

    }
    @Override public final void onStart() {
        super.onStart();
        if (this.isFirstStart) {
            Calendar calendar = Calendar.getInstance();
            EmotiLoader.getInstance(instance);
            long lastUpdateCheck = EmotiLoader.preferences.getLong("TODAY_DATE_UP", 0);
            // DAYS.convert truncates, so 3 days 23 hours gives 3 and no check runs; the check
            // starts only after 4 full days. With no stored value (0), the difference is the whole
            // epoch time and the check runs.
            if (((int) TimeUnit.DAYS.convert(calendar.getTimeInMillis() - lastUpdateCheck, TimeUnit.MILLISECONDS)) > 3) {
                AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
                this.appUpdateManager = appUpdateManager;
                Task<AppUpdateInfo> updateInfo = appUpdateManager.getAppUpdateInfo();
                HomeActivityCallbacks onSuccessListener = new HomeActivityCallbacks(this, 1);
                // The success callback (HomeActivityCallbacks kind 1) runs on the main thread;
                // failures have no listener.
                updateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccessListener);
                EmotiLoader.getInstance(instance);
                long updateCheckTime = calendar.getTimeInMillis();
                SharedPreferences.Editor editor = EmotiLoader.preferences.edit();
                // The timestamp is saved as soon as the request is sent, whether or not update
                // info later arrives.
                editor.putLong("TODAY_DATE_UP", updateCheckTime);
                editor.apply();
            }
            Calendar calendarCache = Calendar.getInstance();
            EmotiLoader.getInstance(instance);
            long lastCacheClear = EmotiLoader.preferences.getLong("TODAY_DATE", 0);
            if (((int) TimeUnit.DAYS.convert(calendarCache.getTimeInMillis() - lastCacheClear, TimeUnit.MILLISECONDS)) > 3) {
                try {
                    // A failure while deleting is logged and reported, and the timestamp below is
                    // still saved, so the next attempt waits for the same number of days.
                    deleteRecursively(instance.getCacheDir());
                } catch (Exception e) {
                    SharedHelpers.logError(e, new StringBuilder("deleteCache Error: "), "HomeActivity");
                    this.crashReporter.recordException(e);
                }
                EmotiLoader.getInstance(instance);
                long cacheClearTime = calendarCache.getTimeInMillis();
                SharedPreferences.Editor editor2 = EmotiLoader.preferences.edit();
                editor2.putLong("TODAY_DATE", cacheClearTime);
                editor2.apply();
            }
            this.isFirstStart = false;
        }
    }
    /**
     * Deletes the children depth-first and then the directory itself. It stops at the first child
     * that cannot be deleted and returns false, leaving the rest in place. If list() returns null,
     * it only tries to delete the directory. It returns false for null and for a path that is
     * neither a directory nor a file.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] list = file.list();
            if (list != null) {
                for (String str : list) {
                    if (!deleteRecursively(new File(file, str))) {
                        return false;
                    }
                }
            }
            return file.delete();
        }
        return file != null && file.isFile() && file.delete();
    }
}
