/*
 * Shows one status file full screen, taking its path from the "FILE_PATH" intent extra. Paths
 * ending in .mp4, .3gp or .mkv play in the JzvdStd player, and any other path is loaded into the
 * zoomable PhotoView through Glide. onCreate also paints the status bar and action bar black with
 * a white title and arrow, loads a native ad and an interstitial when remote-config flags allow,
 * and wires three action buttons and a back-press callback. The up button goes through that same
 * callback. onPause pauses playback only for video paths, and onDestroy releases every Jzvd
 * player.
 */
package com.pelvavex.statusdownloader.photo.video.MyActivity;

import listeners.BackPressCallback;

import app.click.AppUtils;
import app.media.MediaCompat;

import app.ads.AdLoadState;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.cardview.widget.CardView;

import app.actions.FullStatusVideoCallbacks;
import app.actions.LocaleActivity;
import app.actions.StatusActionClickListener;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.internal.measurement.AdsUtils;
import com.pelvavex.statusdownloader.photo.video.R;
import com.pelvavex.statusdownloader.photo.video.util.JzvdStd;

import styles.NativeAdStyle;

import catalog.SharedHelpers;

import java.io.File;
import java.util.Objects;

import nativeads.NativeAdHelper;

import analytics.AnalyticsTracker;

import config.RemoteConfig;

public class FullStatusVideoActivity extends LocaleActivity {
    public static final int DEFAULT_FLAG;
    /**
     * Self-reference set in onCreate; onActivityResult finishes the screen through it.
     */
    public FullStatusVideoActivity activity;
    public ImageView topButton, middleButton,bottomButton;
    /**
     * Stays null when the intent has no "FILE_PATH" extra; then nothing is shown and onPause still
     * consults it.
     */
    public String filePath;
    public JzvdStd videoPlayer;
    public PhotoView photoView;
    public BackPressCallback backCallback;
    public RemoteConfig remoteConfig;
    public AnalyticsTracker crashReporter;
    public NativeAdHelper adManager;
    /**
     * Set only when the "inter_full_video" flag is on; otherwise it stays null.
     */
    public AdLoadState interstitialAd;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_full_video);
        int statusBarColor = getResources().getColor(R.color.black);
        AnalyticsTracker tracker = AppUtils.errorReporter;
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the status bar colour set below is ignored.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(0);
        getWindow().setStatusBarColor(statusBarColor);
        this.activity = this;
        crashReporter = AnalyticsTracker.getInstance();
        remoteConfig = RemoteConfig.getInstance();
        this.videoPlayer = findViewById(R.id.videoPlayer);
        this.topButton = findViewById(R.id.topButton);
        this.middleButton = findViewById(R.id.middleButton);
        this.bottomButton = findViewById(R.id.bottomButton);
        this.photoView = findViewById(R.id.photoView);
        adManager = new NativeAdHelper(this);
        // native Ad
        if (AdsUtils.isAvailable(this)) {
            boolean isNativeFullStatus = remoteConfig.getBoolean("Native_full_status");
            boolean isNativeFullStatusHigh = remoteConfig.getBoolean("Native_full_status_high");
            if (isNativeFullStatusHigh || isNativeFullStatus) {
                CardView cardView = findViewById(R.id.adContainer);
                cardView.setVisibility(View.VISIBLE);
                View adView = getLayoutInflater().inflate(R.layout.my_template_medium, null, false);
                cardView.addView(adView);
                NativeAdStyle nativeAdStyle = new NativeAdStyle(26);
                // Each ad unit slot gets null when its flag is off: with only Native_full_status
                // on, the high-floor slot is null and only "native_ad_unit_id" is passed.
                adManager.loadNativeAd(
                        adView, 2, 2, nativeAdStyle, true,
                        isNativeFullStatusHigh ? SharedHelpers.getAdUnitId(adManager, "native_ad_unit_id_high_floor") : null, null,
                        isNativeFullStatus ? SharedHelpers.getAdUnitId(adManager, "native_ad_unit_id") : null
                );
            }
        }
        //Interstitial
        if (remoteConfig.getBoolean("inter_full_video")) {
            // Unlike the native ad, this depends only on the remote flag and not on
            // AdsUtils.isAvailable; the high-floor id is read straight from remote config, while
            // the regular id goes through SharedHelpers.getAdUnitId.
            this.interstitialAd = adManager.loadInterstitial(
                    new FullStatusVideoCallbacks(this),
                    new NativeAdStyle(26),
                    new NativeAdStyle(27),
                    RemoteConfig.getInstance().getString("interstitial_ad_unit_id_high_floor"), null,
                    SharedHelpers.getAdUnitId(adManager, "interstitial_ad_unit_id")
            );
        }
        //top Bar
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // Placeholder title; when a file path is present it is replaced below by the file's
            // name.
            supportActionBar.setTitle("Stories");
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setBackgroundDrawable(
                    new ColorDrawable(getColor(R.color.black))
            );
            // Re-wraps the title just set so the whole text is drawn white.
            SpannableString spannableString = new SpannableString(supportActionBar.getTitle().toString());
            spannableString.setSpan(
                    new ForegroundColorSpan(Color.WHITE),
                    0,
                    spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            supportActionBar.setTitle(spannableString);
            Drawable drawable = getDrawable(R.drawable.ic_arrow_back_svg);
            // Fails fast with NullPointerException if the arrow drawable cannot be loaded, instead
            // of failing inside setColorFilter.
            Objects.requireNonNull(drawable);
            // SRC_ATOP paints white only over the icon's opaque pixels, so its shape and
            // transparency are kept.
            drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            supportActionBar.setHomeAsUpIndicator(drawable);
        }
        //Play Full View
        filePath = getIntent().getStringExtra("FILE_PATH");
        if (filePath != null) {
            if (supportActionBar != null) {
                supportActionBar.setTitle(new File(filePath).getName());
            }
            // Matching is case-sensitive and looks only at the suffix, so "a.mp4" plays as video
            // while "a.MP4" or "a.webm" is handed to Glide as an image.
            if (!filePath.endsWith(".mp4")&&!filePath.endsWith(".3gp")&&!filePath.endsWith(".mkv")) {
                // shows an image in full view with Glide
                RequestManager requestManager = Glide.with(this);
                ((RequestBuilder) ((RequestBuilder) requestManager.asDrawable().load(filePath).fitCenter()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(photoView);
            } else {
                //this else condition handle the full view of video by using JzvdStd
                videoPlayer.setVisibility(View.VISIBLE);
                // The player is made visible before setup; it starts in normal (non-fullscreen)
                // mode with JZMediaSystem as the playback engine, and startVideo begins playback
                // at once.
                videoPlayer.setUp(new JZDataSource(filePath), Jzvd.SCREEN_NORMAL, JZMediaSystem.class);
                videoPlayer.startVideo();
            }
        }
        // All three buttons share one listener class and are told apart only by the index 0, 1 or
        // 2.
        topButton.setOnClickListener(new StatusActionClickListener(this, 0));
        middleButton.setOnClickListener(new StatusActionClickListener(this, 1));
        bottomButton.setOnClickListener(new StatusActionClickListener(this, 2));
        this.backCallback = new BackPressCallback(this, 13);
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, this.backCallback);
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 566 is the request code this screen checks; the viewer closes only after a successful
        // result.
        if (requestCode == 566 && resultCode == RESULT_OK) {
            this.activity.finish();
        }
    }
    @Override public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so that no Jzvd player keeps playing or holding media
        // resources once the screen is gone.
        Jzvd.releaseAllVideos();
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The up arrow behaves exactly like the system back gesture because both go through
            // backCallback; the superclass result is returned afterwards as usual.
            backCallback.handleOnBackPressed();
            return super.onOptionsItemSelected(menuItem);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override public final void onPause() {
        super.onPause();
        // Skips images, and any case where MediaCompat.isVideoPath rejects the path, so pausing is
        // attempted only while a video could be playing.
        if (this.videoPlayer == null || !MediaCompat.isVideoPath(filePath)) {
            return;
        }
        try {
            // An IndexOutOfBoundsException here is logged and reported to the crash tracker, and
            // the pause continues without rethrowing.
            Jzvd.goOnPlayOnPause();
        } catch (IndexOutOfBoundsException e) {
            Log.e("FullStatusVideoActivity", "onPause: ", e);
            crashReporter.recordException(e);
        }
    }
}
