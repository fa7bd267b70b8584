package app.actions;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import com.pelvavex.statusdownloader.photo.video.MyActivity.HomeActivity;

/**
 * When the high-floor exit ad fails, this asks the normal-floor loader for an ad.
 */
public final class HomeExitAdLoadCallback extends AdListener {
    public final AdLoader adLoader;


    public HomeExitAdLoadCallback(AdLoader adLoader) {
        this.adLoader = adLoader;
    }


    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("HomeActivity", "Main Exit High Floor Ad Failed to Load");
        // The normal-floor loader has no ad listener, so its own failure ends the chain.
        AdRequest adRequest = new AdRequest.Builder().build();
        this.adLoader.loadAd(adRequest);
    }
}
