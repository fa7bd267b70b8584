/*
 * Keeps at most one app-open ad, fetched from the unit id in RemoteConfig. Each ad is shown once:
 * when it is dismissed or fails to show, it is dropped, the listener is told and the next ad is
 * requested, so an ad is usually ready for the next show. isLoadingAd and isShowingAd keep loads
 * and shows from overlapping, and MyApplication reads isShowingAd.
 */
package com.pelvavex.statusdownloader.photo.video.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import config.RemoteConfig;

/**
 * Loads one app-open ad ahead and shows it when asked; with no ad loaded, the listener is told at
 * once and the next ad is requested.
 */
public final class AppOpenAdManager {
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    public AppOpenAd appOpenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;

    public void loadAd(Context context) {
        // At most one request is in flight and one ad is held, so a call made while loading or
        // while holding an ad does nothing.
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        // Set before the request starts, so a call made during the asynchronous load is turned
        // away.
        isLoadingAd = true;
        String adUnitId = RemoteConfig.getInstance().getString("app_open_ad_unit_id");
        AppOpenAd.load(context, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                isLoadingAd = false;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // appOpenAd stays null, so the next loadAd or show tries again.
                isLoadingAd = false;
            }
        });
    }

    public void show(Activity activity, OnShowAdCompleteListener listener) {
        // A show requested while an ad is already up is dropped, and its listener is never called.
        if (isShowingAd) {
            return;
        }
        if (appOpenAd == null) {
            listener.onShowAdComplete();
            loadAd(activity);
            return;
        }
        // Both outcomes drop the used ad, tell the listener and fetch the next one, so the
        // listener is called once per ad shown.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                isShowingAd = false;
                listener.onShowAdComplete();
                loadAd(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                appOpenAd = null;
                isShowingAd = false;
                listener.onShowAdComplete();
                loadAd(activity);
            }
        });
        // Set before show so that MyApplication's onActivityStarted, which checks this flag, does
        // not record a screen started while the ad is up as the current activity.
        isShowingAd = true;
        appOpenAd.show(activity);
    }
}
