/*
 * Runs the splash screen. It reads three splash-interstitial switches from remote config, shows an
 * animation and a shimmer with the start button disabled, schedules a periodic background worker,
 * and asks the User Messaging Platform for the ad consent status, whose results go to a
 * ConsentManager holding a SplashCallback. The observe methods attach LiveData observers to an
 * AdLoadState; a path either ends at once in onSplashFinished, which clears the placeholders and
 * enables the start button, or waits on those observers.
 */
package com.pelvavex.statusdownloader.photo.video.MyActivity;

import app.ads.AdLoadState;
import app.click.AppUtils;

import app.stylish.ButtonClickListener;

import splashads.ConsentCallback;

import prefs.EmotiLoader;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.tasks3.AppActivity;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.pelvavex.statusdownloader.photo.video.R;
import com.pelvavex.statusdownloader.photo.video.services.NotificationsWorker;

import config.RemoteConfig;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import model.ConsentManager;
import nativeads.NativeAdHelper;

import app.actions.SplashAdObserver;
import app.actions.SplashCallback;
import app.actions.SplashNavigationObserver;

public class ActivitySplash extends AppActivity {
    /**
     * Static, so this state outlives any single activity instance and can be reached from any
     * class.
     */
    public static AdLoadState primarySplashViewModel;

    public static AdLoadState secondarySplashViewModel;
    public NativeAdHelper interstitialLoader;
    /**
     * The three inter_splash flags are read once in onCreate and are not refreshed afterwards.
     */
    public boolean interSplashEnabled;
    public boolean interSplashHighEnabled;
    public boolean interSplashMediumEnabled;
    public RemoteConfig remoteConfig;
    public EmotiLoader prefsHelper;
    public LottieAnimationView splashAnimation;
    public ShimmerFrameLayout shimmerLayout;
    public TextView titleText;
    public MaterialCardView startButtonCard;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AppUtils.setupEdgeToEdge(this);
        prefsHelper = new EmotiLoader(this);

        remoteConfig = RemoteConfig.getInstance();
        interSplashHighEnabled = remoteConfig.getBoolean("inter_splash_high");
        interSplashMediumEnabled = remoteConfig.getBoolean("inter_splash_medium");
        interSplashEnabled = remoteConfig.getBoolean("inter_splash");

        ImageView gifImageView = findViewById(R.id.dpjhsbrl);
        splashAnimation = findViewById(R.id.anim_splash);
        titleText = findViewById(R.id.text_app_title);
        startButtonCard = findViewById(R.id.btn_start);
        shimmerLayout = findViewById(R.id.shimmer);

        splashAnimation.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        // The button stays disabled until onSplashFinished enables it, so it cannot be tapped
        // while the splash is still waiting.
        startButtonCard.setEnabled(false);
        startButtonCard.setOnClickListener(new ButtonClickListener(11, this));

        // Schedule the notification worker every two hours, while the device is online.
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        // The two-hour period is above WorkManager's 15-minute minimum interval, so it is used as
        // given.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(NotificationsWorker.class, 2L, TimeUnit.HOURS)
                .setConstraints(constraints)
                .addTag("copier")
                .build();
        // KEEP leaves an already enqueued "copier" work in place, so reopening the splash does not
        // restart the two-hour schedule.
        WorkManager.getInstance(getApplicationContext()).enqueueUniquePeriodicWork("copier", ExistingPeriodicWorkPolicy.KEEP, request);

        // Request consent information before loading ads
        ConsentManager consentManager
                = new ConsentManager(this);
        // Set before the request is sent, so it is in place when either ConsentCallback reports
        // back through this manager.
        consentManager.callback = new SplashCallback(this, 1);
        ConsentRequestParameters requestParameters = new ConsentRequestParameters.Builder().build();
        ConsentInformation consentState = UserMessagingPlatform.getConsentInformation(this);
        consentManager.consentInformation = consentState;
        ConsentCallback successCallback
                = new ConsentCallback(consentManager);
        ConsentCallback failureCallback = new ConsentCallback(consentManager);
        // The request is asynchronous; onCreate returns before either listener is called.
        consentState.requestConsentInfoUpdate(this, requestParameters, successCallback, failureCallback);

    }

    /**
     * Swaps the waiting placeholders for an active start button: hides the animation, stops the
     * shimmer and clears its configuration.
     */
    public final void onSplashFinished() {
        splashAnimation.setVisibility(View.GONE);
        shimmerLayout.stopShimmer();
        shimmerLayout.setShimmer(null);
        startButtonCard.setEnabled(true);
    }

    /**
     * With no default ad id there is nothing to wait for, so the splash finishes at once.
     */
    public final void observeDefaultAd(AdLoadState viewModel, AtomicBoolean shouldProceed) {
        if (viewModel.defaultAdId == null || viewModel.defaultAdId.isEmpty()) {
            onSplashFinished();
            return;
        }

        // Both observers are bound to this activity's lifecycle, so LiveData removes them once the
        // activity is destroyed.
        viewModel.defaultAdLoaded.observe(this, new SplashAdObserver(this, shouldProceed, 0));
        viewModel.defaultAdFailed.observe(this, new SplashCallback(this, 0));
    }

    /**
     * Falls back to the default ad when no medium-floor id is set; shouldProceed is
     * shared across both observers.
     */
    public final void observeMediumFloorAd(AdLoadState viewModel, AtomicBoolean shouldProceed) {
        // An empty id is treated the same as a missing one.
        if (viewModel.mediumFloorAdId == null || viewModel.mediumFloorAdId.isEmpty()) {
            observeDefaultAd(viewModel, shouldProceed);
            return;
        }

        viewModel.mediumFloorAdLoaded.observe(this, new SplashAdObserver(this, shouldProceed, 2));

        // Unlike the loaded observer, the failure observer also receives the view model, alongside
        // the same shared flag.
        viewModel.mediumFloorAdFailed.observe(this, new SplashNavigationObserver(this, viewModel, shouldProceed, 0));
    }

}
