package com.pelvavex.statusdownloader.photo.video.MyActivity;

import adclient.AdClientFactory;
import adclient.AdClientRegistry;
import adclient.AdClientSettings;
import adclient.AdLoaderBuilderCall;
import adclient.AdLoaderBuilderRemote;
import adclient.AdRequestBuilder;
import adclient.AdRequestData;
import adclient.AdRequestParcels;
import adclient.FallbackAdLoader;
import adclient.FallbackAdLoaderBuilder;
import adclient.PlayLogger;

import adtasks.LoadAdRunnable;

import adutil.AdExecutors;
import adutil.AdLog;

import ui.BackPressedCallback;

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

import androidx.viewpager2.widget.ViewPager2;

import app.media.adapter.StatusPagerAdapter;

import alert.AlertParams;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.B8;
import com.google.android.gms.internal.ads.F9;
import com.google.android.gms.internal.ads.Xb;
import com.google.android.gms.internal.ads.Za;
import com.google.android.gms.internal.ads.d8_2;
import com.google.android.gms.internal.measurement.AdsUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.pelvavex.statusdownloader.photo.video.R;

import styles.NativeAdStyle;
import common.TaskWrapper;

import appupdate.ActivityResultInfo;
import appupdate.AppUpdateManager;
import appupdate.AppUpdateManagerFactory;
import appupdate.ResultHelper;
import appupdate.UpdateRequestRunnable;
import appupdate.UpdateSession;

import playcore.Provider;
import playcore.ServiceConnectionManager;

import inject.ContextHolder;

import updates.UpdateException;

import launcher.ActivityLauncher;

import contracts.IntentSenderContract;

import dialogs.AlertBuilder;

import theme.ThemedContext;

import listeners.NoOpClickListener;

import catalog.EmoticonCatalog;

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

import adloader.AdLoader;
import adloader.AdLoaderBuilder;

import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskExecutors;

import analytics.AnalyticsTracker;

import config.RemoteConfig;

/**
 * Main screen: banner and exit native ads, the bottom-nav and pager of status lists, the save
 * folder, the rate prompt, and update and cache checks run once per instance.
 */
public class HomeActivity extends LocaleActivity {
    public int selectedItemId = R.id.nav_statusPictures;
    public boolean isFirstStart = true;
    /**
     * Static handle to the latest created instance; it is used below in place of this for the
     * context.
     */
    public static HomeActivity instance;
    public BackPressedCallback backCallback;
    public ViewPager2 viewPager;
    public BottomNavigationView bottomNav;
    public AnalyticsTracker crashReporter;
    public RemoteConfig remoteConfig;
    public MenuItem menuItem;
    public Xb exitNativeAd;
    public Xb exitNativeAdHighFloor;
    public static ActivityLauncher updateFlowLauncher;

    public AppUpdateManager appUpdateManager;

    /**
     * Launches the update flow at most once per ActivityResultInfo; updateFlowUsed is set before
     * sending so a repeated call does nothing.
     */
    public final void startUpdateFlow(ActivityResultInfo updateInfo) {
        try {
            ResultHelper.defaultOptions();
            if (updateInfo != null) {
                PendingIntent pendingIntent = updateInfo.pendingIntent;
                if (pendingIntent != null && !updateInfo.updateFlowUsed) {
                    updateInfo.updateFlowUsed = true;
                    // Request code 124 identifies the update flow result.
                    startIntentSenderForResult(pendingIntent.getIntentSender(), 124, null, 0, 0, 0, null);
                }
            }
        } catch (IntentSender.SendIntentException sendIntentExc) {
            Log.e("HomeActivity", "startUpdateFlow: ", sendIntentExc);
            AnalyticsTracker crashReporter = this.crashReporter;

            crashReporter.logException(sendIntentExc);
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
        boolean isBanner = remoteConfig.getBoolean("Banner_bottom_entire_app");
        // The banner is shown only when the check passes and the remote flag is on; otherwise the
        // view is removed from the layout with GONE.
        if (AdsUtils.isAvailable(this)&&isBanner) {
            NativeAdStyle nativeAdStyle = new NativeAdStyle(28);
            adManager.showAd(
                    findViewById(R.id.adMobView),
                    1,
                    0,
                    nativeAdStyle, false,
                    EmoticonCatalog.getAdUnitId(adManager, "banner_ad_unit_id_high_floor"), null,
                    EmoticonCatalog.getAdUnitId(adManager, "banner_ad_unit_id")
            );
            AppUtils.setupEdgeToEdge(this);
        }
        else {
            findViewById(R.id.adMobView).setVisibility(View.GONE);
        }

        //exitNative
        boolean isNativeExit = remoteConfig.getBoolean("native_exit");

        // Preloads the native ads for the exit prompt: a normal-floor loader and a high-floor
        // loader.
        if (AdsUtils.isAvailable(this) && isNativeExit) {
            String nativeAdTag = EmoticonCatalog.getAdUnitId(adManager, "native_ad_unit_id");
            AdClientFactory clientFactory = AdClientRegistry.instance.clientFactory;
            Za za = new Za();
            AdLoaderBuilderRemote builderRemote = (AdLoaderBuilderRemote) new AdLoaderBuilderCall(clientFactory, this, nativeAdTag, za).run(this, false);
            HomeActivityCallbacks nativeAdListener = new HomeActivityCallbacks(this, 3);
            try {
                builderRemote.setNativeAdListener(new F9(1, nativeAdListener));
            } catch (RemoteException e) {
                AdLog.logWarning("Failed to add google native ad listener", e);
            }
            AdLoader exitAdLoader;
            try {
                exitAdLoader = new AdLoader(this, builderRemote.buildLoader());
            } catch (RemoteException e) {
                AdLog.logError("Failed to build AdLoader.", e);
                // If building the loader fails, a fallback loader is used so exitAdLoader is never
                // null.
                exitAdLoader = new AdLoader(this, new FallbackAdLoader(new FallbackAdLoaderBuilder()));
            }
            AdLoaderBuilder highFloorBuilder = new AdLoaderBuilder(this, EmoticonCatalog.getAdUnitId(adManager, "native_ad_unit_id_high_floor"));
            highFloorBuilder.withListener(new HomeActivityCallbacks(this, 4));
            // The normal loader is passed to the high-floor ad listener, so it runs only through
            // that callback, for example after the high-floor request.
            highFloorBuilder.withAdListener(new HomeExitAdLoadCallback(exitAdLoader));
            AdLoader exitAdLoaderHigh = highFloorBuilder.build();
            AdRequestBuilder requestBuilder = new AdRequestBuilder();
            // Adds a test device id to the request.
            requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            AdRequestData adRequest = new AdRequestData(requestBuilder);
            Context loaderContext = exitAdLoaderHigh.context;
            d8_2.a(loaderContext);
            // Both flags must be true to load on the background executor; otherwise the load runs
            // on this thread.
            if ((Boolean) B8.c.s() && (Boolean) AdClientSettings.instance.flags.getValue(d8_2.ib)) {
                // the high floor ad is loaded on a background executor when this flag is on
                AdExecutors.background.execute(new LoadAdRunnable(exitAdLoaderHigh, 13, adRequest));
            } else {
                try {
                    exitAdLoaderHigh.remote.loadAd(AdRequestParcels.create(loaderContext, adRequest));
                } catch (RemoteException e) {
                    AdLog.logError("Failed to load ad.", e);
                }
            }
        }

        // Bottom Navigation & Status
        this.bottomNav = findViewById(R.id.bottom_navigation);
        // Clears the menu before inflating so repeated creation never duplicates items.
        bottomNav.getMenu().clear();
        bottomNav.a(R.menu.nav_bottom_menu);
        bottomNav.setBackgroundColor(getResources().getColor(R.color.bg_home));
        bottomNav.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);
        // The item count is read after inflating and passed to the page listener to map pages to
        // nav items.
        int bottomNavSize = bottomNav.getMenu().size();
        this.viewPager = findViewById(R.id.view_pager);
        StatusPagerAdapter adapter = new StatusPagerAdapter(this);
        viewPager.setAdapter(adapter);
        // A limit of 4 keeps up to four pages on each side alive, so tabs are not rebuilt when
        // switching.
        viewPager.setOffscreenPageLimit(4);
        bottomNav.setOnItemSelectedListener(new HomeActivityCallbacks(this, 2));
        ((ArrayList) viewPager.z.b).add(new HomePageChangeListener(this, bottomNavSize));
        String defaultPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + instance.getResources().getString(R.string.app_name);
        EmotiLoader.getInstance(instance);
        // Saved files go to the chosen "storage_chooser_path", or by default Pictures/<app name>;
        // mkdirs makes missing parents.
        MediaPaths.currentPath = EmotiLoader.preferences.getString("storage_chooser_path", defaultPath);
        File directory = new File(MediaPaths.currentPath);
        directory.mkdirs();

        String buildPath = EmoticonCatalog.buildPath("/WhatsApp/Media/.Statuses/", new StringBuilder());
        File file = new File(buildPath);

        if (!file.isDirectory()) {
            file.mkdir();
        }
        // Registered in onCreate because activity result launchers must be registered before the
        // activity starts.
        updateFlowLauncher = (ActivityLauncher) registerForActivityResult(new IntentSenderContract(0), new HomeActivityCallbacks(this, 0));
        //make backbutton
        backCallback = new BackPressedCallback(this, 14);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        final long daysUntilPrompt = remoteConfig.getLong("app_rater_days_until_prompt");
        final long launchesUntilPrompt = remoteConfig.getLong("app_rater_launches_until_prompt");
        final SharedPreferences prefs = getSharedPreferences("apprater", 0);

        // Once the user opts out, the rate prompt code is skipped, launch counting included.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();
        // Counts this launch; the first time it is seen, the first-launch time is also stored.
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);
        long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        if (date_firstLaunch == 0) {
            date_firstLaunch =  System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }
        if (launch_count >= launchesUntilPrompt) {
            // The prompt needs both limits, e.g. days 3 and launches 5: the fifth launch at least
            // 259,200,000 ms after the first.
            if (System.currentTimeMillis() >= date_firstLaunch +
                    (daysUntilPrompt * 24 * 60 * 60 * 1000)) {

                Resources resources = getResources();
                ThemedContext themedContext = new ThemedContext(
                        this, R.style.ThemeOverlay_Material_Dialog_Alert);
                AlertBuilder builder = new AlertBuilder(themedContext);
                AlertParams params = (AlertParams) builder.params;
                params.title = resources.getString(R.string.dialog_rate_title);
                params.message = resources.getString(R.string.dialog_rate_message);
                params.positiveButtonText = resources.getString(R.string.dialog_ok_button);
                // The same editor is given to the button handlers, presumably to record the
                // choice.
                params.positiveButtonListener = new DialogClickHandler(this, 1, editor);
                params.negativeButtonText = resources.getString(R.string.dialog_no_button);
                params.negativeButtonListener = new DialogClickHandler(this, 0, editor);
                params.neutralButtonText = resources.getString(R.string.dialog_cancel_button);
                params.neutralButtonListener = new NoOpClickListener(1);
                builder.create().show();
            }
        }
        // Saves the launch count and first-launch date whether or not the dialog was shown.
        editor.apply();
    }

    @Override public final void onResume() {
        super.onResume();
        // Restores the nav selection each time the activity resumes, so the pager and bar stay in
        // step.
        bottomNav.setSelectedItemId(this.selectedItemId);
    }

    /**
     * Binds ad assets to the views of the ad layout; missing body or CTA hides the view with
     * INVISIBLE, keeping its space, while a missing icon uses GONE.
     */
    public static void populateNativeAd(Xb nativeAd, NativeAdView adView) {
        adView.setMediaView((MediaView)adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.primary));
        adView.setBodyView(adView.findViewById(R.id.body));
        adView.setCallToActionView(adView.findViewById(R.id.cta));
        adView.setIconView(adView.findViewById(R.id.icon));

        ((TextView)Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.d());
        ((MediaView)Objects.requireNonNull(adView.getMediaView())).setMediaContent(nativeAd.f());
        if (nativeAd.b() == null) {
            ((View)Objects.requireNonNull(adView.getBodyView())).setVisibility(View.INVISIBLE);
        } else {
            ((View)Objects.requireNonNull(adView.getBodyView())).setVisibility(View.VISIBLE);
            ((TextView)adView.getBodyView()).setText(nativeAd.b());
        }
        if (nativeAd.c() == null) {
            ((View)Objects.requireNonNull(adView.getCallToActionView())).setVisibility(View.INVISIBLE);
        } else {
            ((View)Objects.requireNonNull(adView.getCallToActionView())).setVisibility(View.VISIBLE);
            ((Button)adView.getCallToActionView()).setText(nativeAd.c());
        }
        if (nativeAd.c == null) {
            ((View)Objects.requireNonNull(adView.getIconView())).setVisibility(View.GONE);
        } else {
            ((ImageView)Objects.requireNonNull(adView.getIconView())).setImageDrawable((Drawable) nativeAd.c.z);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // setNativeAd comes last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);

    }
    @Override public final void onStart() {
        super.onStart();
        // isFirstStart limits these checks to the first onStart of this instance, not each return
        // to the screen.
        if (this.isFirstStart) {
            Calendar calendar = Calendar.getInstance();
            EmotiLoader.getInstance(instance);
            long j = EmotiLoader.preferences.getLong("TODAY_DATE_UP", 0);
            // Runs when more than 3 whole days have passed since the last check; with 0 stored,
            // the first start always qualifies.
            if (((int) TimeUnit.DAYS.convert(calendar.getTimeInMillis() - j, TimeUnit.MILLISECONDS)) > 3) {
                TaskWrapper component;
                // Lazily creates the shared factory component once under the class lock, so
                // concurrent callers share one instance.
                synchronized (AppUpdateManagerFactory.class) {
                    if (AppUpdateManagerFactory.component == null) {
                        Context applicationContext = getApplicationContext();
                        ContextHolder contextHolder = new ContextHolder(applicationContext == null ? this : applicationContext, 3);
                        AppUpdateManagerFactory.component = new TaskWrapper(contextHolder);
                    }
                    component = AppUpdateManagerFactory.component;
                }
                AppUpdateManager appUpdateManager = (AppUpdateManager) ((Provider) component.provider).get();
                this.appUpdateManager = appUpdateManager;
                String packageName = appUpdateManager.context.getPackageName();
                PlayLogger logger = UpdateSession.logger;
                UpdateSession session = appUpdateManager.service;
                ServiceConnectionManager connection = session.connection;
                Task updateInfo;
                // With no service connection the task fails with error code -9, and the success
                // listener never runs.
                if (connection == null) {
                    // the update service is not available
                    Object[] args = {-9};
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", args));
                    }
                    updateInfo = com.bumptech.glide.d_2.i(new UpdateException(-9));
                } else {
                    logger.info("requestUpdateInfo(%s)", packageName);
                    TaskCompletionSource taskSource = new TaskCompletionSource();
                    UpdateRequestRunnable request = new UpdateRequestRunnable(session, taskSource, packageName, taskSource);
                    UpdateRequestRunnable connectionRequest = new UpdateRequestRunnable(connection, taskSource, taskSource, request);
                    connection.getHandler().post(connectionRequest);
                    updateInfo = taskSource.task;
                }
                HomeActivityCallbacks onSuccessListener = new HomeActivityCallbacks(this, 1);
                updateInfo.addOnSuccessListener(TaskExecutors.MAIN_EXECUTOR, onSuccessListener);
                EmotiLoader.getInstance(instance);
                long jTimeInMillis = calendar.getTimeInMillis();
                SharedPreferences.Editor editor = EmotiLoader.preferences.edit();
                // The date is stored when the request is made, not when it succeeds, so a failed
                // check waits another 3 days.
                editor.putLong("TODAY_DATE_UP", jTimeInMillis);
                editor.apply();
            }
            Calendar calendarCache = Calendar.getInstance();
            EmotiLoader.getInstance(instance);
            long j2 = EmotiLoader.preferences.getLong("TODAY_DATE", 0);
            // Clears the cache directory on the same more-than-3-day schedule, tracked under its
            // own key.
            if (((int) TimeUnit.DAYS.convert(calendarCache.getTimeInMillis() - j2, TimeUnit.MILLISECONDS)) > 3) {
                try {
                    // Failures are reported, and the date is still updated, so a failing delete is
                    // retried only after the interval.
                    deleteRecursively(instance.getCacheDir());
                } catch (Exception e) {
                    EmoticonCatalog.logError(e, new StringBuilder("deleteCache Error: "), "HomeActivity");
                    this.crashReporter.logException(e);
                }
                EmotiLoader.getInstance(instance);
                long jTimeInMillis2Cache = calendarCache.getTimeInMillis();
                SharedPreferences.Editor editor2 = EmotiLoader.preferences.edit();
                editor2.putLong("TODAY_DATE", jTimeInMillis2Cache);
                editor2.apply();
            }
            this.isFirstStart = false;
        }
    }
    /**
     * Deletes depth-first and stops at the first failure, returning false; a null or missing file
     * returns false.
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
            // The directory itself is deleted after its children, since File.delete fails on a
            // directory that is not empty.
            return file.delete();
        }
        return file != null && file.isFile() && file.delete();
    }
}
