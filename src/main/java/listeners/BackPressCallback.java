package listeners;

import androidx.activity.OnBackPressedCallback;

import android.app.Activity;

import app.repeater.ui.RepeatedLettersExitListener;
import app.repeater.ui.RepeatedTextExitListener;
import app.repeater.ui.TextRepeaterMainExitListener;
import app.stylish.InterstitialAds;

import com.pelvavex.statusdownloader.photo.video.MyActivity.HomeActivity;
import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.RepeatedLettersActivity;
import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.RepeatedTextActivity;
import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.TextRepeaterMainActivity;

/**
 * Back handling of several screens; kind tells which screen (target) it serves.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    /**
     * This is cast to the screen class that kind names; a mismatched pair throws
     * ClassCastException on back.
     */
    public final Object target;
    public final int kind;

    public BackPressCallback(Object target, int kind) {
        // Enabled from construction, so it takes every back press while its owner is started.
        super(true);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        // An unknown kind does nothing. The callback stays enabled, so the system's default back
        // is not run either.
        switch (kind) {
            case 12: {
                // Full-screen status viewer: its interstitial first when one was requested; the
                // screen closes when the ad is gone, or at once without an ad.
                com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusActivity activity =
                        (com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusActivity) target;
                // The viewer's ad is null when none was requested, so back closes it directly.
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                } else {
                    activity.finish();
                }
                break;
            }
            case 10: {
                // The audio player leaves behind its interstitial (whose listener stops playback and
                // finishes), or at once when none was asked for.
                com.pelvavex.statusdownloader.photo.video.MyActivity.AudioActivity audio =
                        (com.pelvavex.statusdownloader.photo.video.MyActivity.AudioActivity) target;
                if (audio.interstitialAd != null) {
                    audio.interstitialAd.show(audio);
                } else {
                    audio.stopAndExit();
                }
                break;
            }
            case 13: {
                // The saved-file viewer likewise; its interstitial listener finishes it.
                com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusVideoActivity viewer =
                        (com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusVideoActivity) target;
                if (viewer.interstitialAd != null) {
                    viewer.interstitialAd.show(viewer);
                } else {
                    viewer.finish();
                }
                break;
            }
            case 14:
                // Home: the exit prompt, with the preloaded exit native ad when one has loaded.
                ((HomeActivity) target).showExitPrompt();
                break;
            case 15:
                // The language picker opens the first run on a task of its own: back leaves the app.
                ((Activity) target).finish();
                break;
            case 11: {
                // Direct chat closes behind the interstitial, or at once when none is loaded.
                app.actions.DirectChatCloseListener exit = new app.actions.DirectChatCloseListener(
                        (com.pelvavex.statusdownloader.photo.video.MyActivity.DirectChatActivity) target);
                // One listener serves both outcomes: the ad dismissed, or no ad to show.
                InterstitialAds.show((Activity) target, exit, exit);
                break;
            }
            case 16: {
                // The profile finder likewise; its handler finishes the screen for both outcomes.
                app.actions.ProfileFinderCloseHandler exit = new app.actions.ProfileFinderCloseHandler(
                        (com.pelvavex.statusdownloader.photo.video.MyActivity.ProfileFinderActivity) target);
                // Here the no-ad outcome goes to a separate method of the handler.
                InterstitialAds.show((Activity) target, exit, exit::onAdLoadFailed);
                break;
            }
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // Text-repeater tools (ASCII emoticons, blank, crazy, emoji translator, name maker,
                // random text) close at once.
                ((Activity) target).finish();
                break;
            case 6: {
                // Kinds 6 to 8 close behind the interstitial: the exit listener finishes the
                // screen when it is gone, or at once when there is none.
                RepeatedLettersExitListener exit = new RepeatedLettersExitListener((RepeatedLettersActivity) target);
                InterstitialAds.show((Activity) target, exit, exit);
                break;
            }
            // Same as kind 6, for the repeat-text screen.
            case 7: {
                RepeatedTextExitListener exit = new RepeatedTextExitListener((RepeatedTextActivity) target);
                InterstitialAds.show((Activity) target, exit, exit);
                break;
            }
            case 8: {
                // The text-repeater menu closes the same way; this is its kind 8.
                TextRepeaterMainExitListener exit = new TextRepeaterMainExitListener((TextRepeaterMainActivity) target);
                InterstitialAds.show((Activity) target, exit, exit);
                break;
            }
        }
    }
}
