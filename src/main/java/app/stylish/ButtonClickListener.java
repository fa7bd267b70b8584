package app.stylish;

import android.view.View;

import app.ads.AdLoadState;

import com.pelvavex.statusdownloader.photo.video.MyActivity.ActivityLoadingAd;
import com.pelvavex.statusdownloader.photo.video.MyActivity.ActivitySplash;

/**
 * Click listener of several buttons; kind tells which button and target is its screen.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 11: {
                // Start on the splash: the splash interstitial, then the next screen.
                ActivitySplash activitySplash = (ActivitySplash) target;
                AdLoadState splashAd = ActivitySplash.secondarySplashViewModel;
                if (splashAd == null) {
                    ActivityLoadingAd.launchNextActivity(activitySplash);
                } else {
                    splashAd.show(activitySplash);
                }
                return;
            }
        }
    }
}
