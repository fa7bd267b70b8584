/*
 * Serves as both an ad-shown and an ad-load-failed callback, with the behaviour of each picked by
 * the integer type given at construction. In each callback a switch on type reads the DEFAULT_FLAG
 * constant of one screen class into a local and returns. logSettingsFetchError writes an exception
 * to the error log.
 */
package app.actions;

import android.util.Log;

import app.ads.AdLoadFailListener;
import app.ads.AdShownListener;
import app.screens.HostScreen;
import com.pelvavex.statusdownloader.photo.video.MyActivity.IntroActivity;
import com.pelvavex.statusdownloader.photo.video.MyActivity.PermissionFirstOpenActivity;
import com.pelvavex.statusdownloader.photo.video.MyActivity.ProfileFinderActivity;
import com.pelvavex.statusdownloader.photo.video.MyActivity.Selector.ProfessionSelectorActivity;
import com.pelvavex.statusdownloader.photo.video.stylishtext.activities.ShowActivity;
import com.pelvavex.statusdownloader.photo.video.stylishtext.activities.StylishTextMainActivity;

public final class ActionDispatcher implements AdShownListener, AdLoadFailListener {
    /**
     * Chooses the branch in both callbacks, and because the field is final one instance keeps the
     * same type for its whole life.
     */
    public final int type;

    public ActionDispatcher(int type) {
        this.type = type;
    }

    @Override
    public void onAdLoadFailed() {
        // Only type 1 reads IntroActivity's flag here; every other value, including 0 and 8, goes
        // to ProfessionSelectorActivity's.
        switch (type) {
            case 1:
                int i = IntroActivity.DEFAULT_FLAG;
                return;
            default:
                int i3 = ProfessionSelectorActivity.DEFAULT_FLAG;
                return;
        }
    }

    @Override
    public void onAdShown() {
        // Types 0, 2, 3, 5, 6 and 8 each map to their own screen class; 1, 4, 7 and any other
        // value fall to the StylishTextMainActivity branch.
        switch (type) {
            case 0:
                int i = IntroActivity.DEFAULT_FLAG;
                return;
            case 2:
                int i2 = PermissionFirstOpenActivity.DEFAULT_FLAG;
                return;
            case 3:
                int i3 = ProfileFinderActivity.DEFAULT_FLAG;
                return;
            case 5:
                int i4 = HostScreen.DEFAULT_FLAG;
                return;
            case 6:
                int i5 = ProfessionSelectorActivity.DEFAULT_FLAG;
                return;
            case 8:
                int i6 = ShowActivity.DEFAULT_FLAG;
                return;
            default:
                int i7 = StylishTextMainActivity.DEFAULT_FLAG;
                return;
        }
    }

    public void logSettingsFetchError(Exception exc) {
        // Logs at error level with the stack trace of exc and does not rethrow, so the caller
        // carries on.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }
}
