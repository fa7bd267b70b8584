package app.actions;

import android.util.Log;

import app.ads.AdLoadCallback;
import app.ads.AdLoader;
import app.ads.AdRequest;
import app.ads.LoadAdError;
import app.tasks3.AdErrorCode;

import com.pelvavex.statusdownloader.photo.video.MyActivity.HomeActivity;

/**
 * When the high-floor exit ad fails, this asks the same loader for another ad.
 */
public final class HomeExitAdLoadCallback extends AdLoadCallback {
    public final AdLoader adLoader;


    public HomeExitAdLoadCallback(AdLoader adLoader) {
        this.adLoader = adLoader;
    }


    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        HomeActivity homeActivity = HomeActivity.instance;
        Log.d("HomeActivity", "Main Exit High Floor Ad Failed to Load");
        // The request is built with AdErrorCode(16). Each failure issues one more request, so
        // repeated failures keep retrying.
        AdErrorCode adErrorCode = new AdErrorCode(16);
        AdRequest adRequest = new AdRequest(adErrorCode);
        this.adLoader.loadAd(adRequest);
    }
}
