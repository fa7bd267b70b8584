/*
 * Shows a swipeable, full-screen pager over the media list passed in FILES_LIST, with arrow
 * buttons for the previous and next items. MediaAdapter gets the list, the IS_OLDER flag and a
 * permission launcher registered here. A posted ActivityTask and MediaPageChangeListener then work
 * with the pager and the arrows through this activity. updateNavigationButtons shows or hides each
 * arrow for a given position. Videos playing through Jzvd are paused in onPause and released in
 * onDestroy, and the native and interstitial ads depend on remote config flags.
 */
package com.pelvavex.statusdownloader.photo.video.MyActivity;

import com.pelvavex.statusdownloader.photo.video.R;

import listeners.BackPressCallback;

import app.click.ActivityTask;
import app.click.ClickHandler;

import app.ads.AdLoadState;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.measurement.AdsUtils;

import styles.NativeAdStyle;

import catalog.SharedHelpers;

import config.RemoteConfig;

import java.util.ArrayList;

import nativeads.NativeAdHelper;

import app.media.adapter.MediaAdapter;

import cn.jzvd.Jzvd;

import app.actions.FullStatusCallbacks;
import app.actions.FullStatusClickListener;
import app.actions.LocaleActivity;
import app.actions.MediaPageChangeListener;

public class FullStatusActivity extends LocaleActivity {
    public static final int DEFAULT_POSITION = 0;
    public int position;
    public ViewPager2 pager;
    public MediaAdapter pagerAdapter;
    public String path;
    public FullStatusActivity activity;
    public AdLoadState interstitialAd;
    /**
     * Starts at Integer.MAX_VALUE and is not changed in this class.
     */
    public int pageLimit = Integer.MAX_VALUE;
    public NativeAdHelper adHelper;
    public RelativeLayout nextBtn, previousBtn;
    public BackPressCallback backCallback;
    public RemoteConfig remoteConfig;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        activity = this;
        remoteConfig = RemoteConfig.getInstance();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.show();
        }

        adHelper = new NativeAdHelper(this);

        // The native ad appears only when ads are available and at least one flag is on; the unit
        // id for a flag that is off stays null.
        if (AdsUtils.isAvailable(this)) {
            boolean fullStatus = remoteConfig.getBoolean("Native_full_status");
            boolean fullStatusHigh = remoteConfig.getBoolean("Native_full_status_high");
            if (fullStatusHigh || fullStatus) {
                CardView cardView = findViewById(R.id.admob_native_ad_layout);
                cardView.setVisibility(View.VISIBLE);
                View nativeAdView = getLayoutInflater().inflate(R.layout.admob_native_ad_view, null, false);
                cardView.addView(nativeAdView);
                String highFloorUnitId = null;
                String unitId = null;
                if(fullStatusHigh) {
                    highFloorUnitId = SharedHelpers.getAdUnitId(adHelper, "native_ad_unit_id_high_floor");
                }
                if (fullStatus){
                    unitId = SharedHelpers.getAdUnitId(adHelper, "native_ad_unit_id");
                }
                adHelper.loadNativeAd(nativeAdView, 2, 2, new NativeAdStyle(24), true, highFloorUnitId, null, unitId);
            }
        }
        // The interstitial depends only on this flag, not on AdsUtils.isAvailable.
        boolean interFullStatus = remoteConfig.getBoolean("inter_full_status");
        if (interFullStatus) {
            interstitialAd = adHelper.loadInterstitial(new FullStatusCallbacks(this), new NativeAdStyle(24), new NativeAdStyle(25),
                    RemoteConfig.getInstance().getString("interstitial_ad_unit_id_high_floor"), null,
                    SharedHelpers.getAdUnitId(adHelper, "interstitial_ad_unit_id"));
        }

        pager = findViewById(R.id.pager);
        ImageView cancelBtn = findViewById(R.id.cancelImage);

        position = getIntent().getIntExtra("POSITION", DEFAULT_POSITION);
        path = getIntent().getStringExtra("PATH");
        boolean isOlder = getIntent().getBooleanExtra("IS_OLDER", false);
        ArrayList<String> filesList = getIntent().getStringArrayListExtra("FILES_LIST");

        // The launcher is registered during onCreate, as registerForActivityResult requires. It is
        // handed to the adapter so that pages can request permissions.
        ActivityResultLauncher<String[]> requestPermissionResult = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new FullStatusCallbacks(this)
        );

        pagerAdapter = new MediaAdapter(this, filesList, isOlder, requestPermissionResult);
        pager.setAdapter(pagerAdapter);
        // ActivityTask code 1 runs on the UI thread after onCreate returns, once the pager already
        // has its adapter.
        pager.post(new ActivityTask(this, 1));

        previousBtn = findViewById(R.id.left_arrow_status_saver);
        previousBtn.setOnClickListener(new FullStatusClickListener(this, 0));

        nextBtn = findViewById(R.id.right_arrow_status_saver);
        // The next arrow uses ClickHandler with code 5 and the list, while the previous arrow and
        // the close button use FullStatusClickListener with the codes 0 and 1.
        nextBtn.setOnClickListener(new ClickHandler(this, 5, filesList));

        cancelBtn.setOnClickListener(new FullStatusClickListener(this, 1));

        pager.registerOnPageChangeCallback(new MediaPageChangeListener(this, filesList));

        backCallback = new BackPressCallback(this, 12);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        // Sets the first arrow state from the pager's current item at this moment, before the
        // posted task has run.
        updateNavigationButtons(pager.getCurrentItem(), filesList);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow goes through the same back callback as the system back button, so
            // both behave the same way.
            backCallback.handleOnBackPressed();
            return true;

        } else
            return super.onOptionsItemSelected(item);
    }

    /**
     * For example, with three items: position 0 hides previous and shows next, position 1 shows
     * both, and position 2 hides next. A null list always hides next. Hidden arrows are GONE, so
     * they give up their space.
     */
    public final void updateNavigationButtons(int position, ArrayList list) {
        if (position > 0) {
            previousBtn.setVisibility(View.VISIBLE);
        } else {
            previousBtn.setVisibility(View.GONE);
        }

        if (list != null && position < list.size() - 1) {
            nextBtn.setVisibility(View.VISIBLE);
        } else {
            nextBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the Jzvd player that is currently playing, so video does not keep running in the
        // background.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases every Jzvd player when the screen is destroyed.
        Jzvd.releaseAllVideos();
    }

}
