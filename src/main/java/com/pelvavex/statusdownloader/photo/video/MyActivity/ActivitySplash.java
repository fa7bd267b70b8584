package com.pelvavex.statusdownloader.photo.video.MyActivity;

import app.click.AppUtils;

import app.stylish.ButtonClickListener;

import splashads.ConsentCallback;
import splashads.SplashViewModel;

import collections.CollectionUtils;
import collections.EmptySetHolder;

import consent.RequestParameters;

import prefs.EmotiLoader;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.tasks3.AppActivity;

import workapi.PeriodicRequest;
import workapi.PeriodicRequestBuilder;
import workapi.Tracer;
import workapi.WorkConstraints;
import workapi.WorkLogger;

import checks.ParamChecks;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.ads.Ke;
import com.google.android.gms.internal.measurement.V1;
import com.google.android.material.card.MaterialCardView;
import com.pelvavex.statusdownloader.photo.video.R;
import com.pelvavex.statusdownloader.photo.video.services.NotificationsWorker;

import shimmer.ShimmerEffect;

import executors.TaskExecutorImpl;

import config.RemoteConfig;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import model.MetadataRepo;
import model.NativeAdHelper;
import model.WorkSpecModel;

import network.NetworkRequestHolder;

import consentsdk.ConsentComponent;
import consentsdk.ConsentExecutor;
import consentsdk.ConsentState;
import consentsdk.StateProvider;

import app.actions.SplashAdObserver;
import app.actions.SplashCallback;
import app.actions.SplashNavigationObserver;

import workcore.RequestBuilder;
import workcore.SerialTaskQueue;

import workimpl.EnqueuePeriodicTask;
import workimpl.WorkRunner;

/**
 * Shows the splash screen, schedules the periodic notification worker and starts the consent
 * request that comes before any ad load.
 */
public class ActivitySplash extends AppActivity {
    public static SplashViewModel primarySplashViewModel;

    public static SplashViewModel secondarySplashViewModel;
    public NativeAdHelper interstitialLoader;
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
        ShimmerEffect shimmerEffect = shimmerLayout.y;
        ValueAnimator animator = shimmerEffect.animator;
        // Starts the shimmer only if it is not already running and is attached to a view; calling
        // start twice would restart the animation.
        if (animator != null && !animator.isStarted() && shimmerEffect.getCallback() != null) {
            shimmerEffect.animator.start();
        }
        // Stays disabled until onSplashFinished runs, so the user cannot leave before loading
        // ends.
        startButtonCard.setEnabled(false);
        startButtonCard.setOnClickListener(new ButtonClickListener(11, this));

        // Schedule the notification worker every two hours
        Context applicationContext = getApplicationContext();
        ParamChecks.checkParameter(applicationContext, "context");
        WorkRunner workRunner = WorkRunner.getInstance(applicationContext);
        Object networkTag = NetworkRequestHolder.tag;
        LinkedHashSet triggerSet = new LinkedHashSet<>();
        NetworkRequestHolder networkRequest = new NetworkRequestHolder(null);
        // Content triggers are used only on API 24 and later; older versions get an empty set.
        Set triggers = Build.VERSION.SDK_INT >= 24 ? CollectionUtils.toSet(triggerSet) : EmptySetHolder.INSTANCE;
        WorkConstraints constraints = new WorkConstraints(networkRequest, 1, false, false, false, false, -1L, -1L, triggers);
        TimeUnit unit = TimeUnit.HOURS;
        ParamChecks.checkParameter(unit, "repeatIntervalTimeUnit");
        RequestBuilder builder = new PeriodicRequestBuilder(NotificationsWorker.class);
        WorkSpecModel workSpec = (WorkSpecModel) builder.workSpec;
        // Two hours gives 7,200,000 ms, well above the 900,000 ms minimum, so neither warning
        // fires and the interval stays at 7,200,000.
        long flexMillis = unit.toMillis(2L);
        long minInterval = 900000L;
        String tag = WorkSpecModel.TAG;
        if (flexMillis < 900000L) {
            WorkLogger.get().warning(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        long intervalMillis;
        if (flexMillis < 900000L) {
            intervalMillis = 900000L;
        } else {
            intervalMillis = flexMillis;
        }
        // Flex begins at the interval value; after the checks below, the 2-hour case keeps flex at
        // 7,200,000 ms.
        if (flexMillis < 900000L) {
            flexMillis = 900000L;
        }
        if (intervalMillis < 900000L) {
            WorkLogger.get().warning(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        workSpec.intervalDuration = intervalMillis >= 900000L ? intervalMillis : minInterval;
        if (flexMillis < 300000L) {
            WorkLogger.get().warning(tag, "Flex duration lesser than minimum allowed value; Changed to 300000");
        }
        if (flexMillis > workSpec.intervalDuration) {
            WorkLogger.get().warning(tag, "Flex duration greater than interval duration; Changed to " + intervalMillis);
        }
        // The bounds given here are 300,000 ms and the interval, matching the warnings above.
        workSpec.flexDuration = V1.f(flexMillis, 300000L, workSpec.intervalDuration);
        ((LinkedHashSet) builder.tags).add("copier");
        PeriodicRequest request = (PeriodicRequest) ((PeriodicRequestBuilder) builder.setConstraints(constraints)).build();
        Tracer tracer = workRunner.configuration.tracer;
        // Enqueued as unique periodic work under the "copier" name, so this runs on every launch
        // without stacking duplicate workers.
        String operationName = "enqueueUniquePeriodic_".concat("copier");
        SerialTaskQueue serialExecutor = (SerialTaskQueue) ((TaskExecutorImpl) workRunner.taskExecutor).serialExecutor;
        // Enqueueing needs the serial executor; the check fails at once instead of losing the work
        // without notice.
        ParamChecks.checkExpression(serialExecutor, "workTaskExecutor.serialTaskExecutor");
        V1.q(tracer, operationName, serialExecutor, new EnqueuePeriodicTask(workRunner, request));

        // Request consent information before loading ads
        MetadataRepo metadataRepo
                = new MetadataRepo(this);
        metadataRepo.callback = new SplashCallback(this, 1);
        RequestParameters requestParameters = new RequestParameters(20);
        ConsentState consentState
                = (ConsentState) ((StateProvider) ConsentComponent.get(this).stateProvider).get();
        metadataRepo.consentInformation = consentState;
        ConsentCallback successCallback
                = new ConsentCallback(metadataRepo);
        ConsentCallback failureCallback = new ConsentCallback(metadataRepo);
        // Marks the request as made under the state's lock, so other threads reading the flag see
        // it.
        synchronized (consentState.lock) {
            consentState.requested = true;
        }

        ConsentComponent component = consentState.component;

        Ke ke = new Ke(component, this, requestParameters, successCallback, failureCallback);
        ((ConsentExecutor) component.executor).execute(ke);

    }

    /**
     * Ends the loading look and lets the user press the start button.
     */
    public final void onSplashFinished() {
        splashAnimation.setVisibility(View.GONE);
        shimmerLayout.b();
        shimmerLayout.a(null);
        startButtonCard.setEnabled(true);
    }

    /**
     * With no high-priority ad id there is nothing to wait for, so the splash finishes at once.
     */
    public final void observeHighPriorityAd(SplashViewModel viewModel, AtomicBoolean shouldProceed) {
        if (viewModel.highPriorityAdId == null || viewModel.highPriorityAdId.isEmpty()) {
            onSplashFinished();
            return;
        }

        viewModel.highPriorityAdLoaded.observe(this, new SplashAdObserver(this, shouldProceed, 0));
        viewModel.highPriorityAdFailed.observe(this, new SplashCallback(this, 0));
    }

    /**
     * Falls back to the high-priority ad when no medium-priority id is set; shouldProceed is
     * shared across both observers.
     */
    public final void observeMediumPriorityAd(SplashViewModel viewModel, AtomicBoolean shouldProceed) {
        if (viewModel.mediumPriorityAdId == null || viewModel.mediumPriorityAdId.isEmpty()) {
            observeHighPriorityAd(viewModel, shouldProceed);
            return;
        }

        viewModel.mediumPriorityAdLoaded.observe(this, new SplashAdObserver(this, shouldProceed, 2));

        // On a medium-ad failure, control passes to this observer together with the view model and
        // the shared flag.
        viewModel.mediumPriorityAdFailed.observe(this, new SplashNavigationObserver(this, viewModel, shouldProceed, 0));
    }

}
