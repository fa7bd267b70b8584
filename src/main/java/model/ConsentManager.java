package model;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.ump.ConsentInformation;

import config.RemoteConfig;

import prefs.EmotiLoader;

/**
 * The splash screen's consent step: once consent is settled (or cannot be asked), the remote
 * config is fetched and the callback is told whether the fetch succeeded.
 */
public final class ConsentManager {
    public final Activity activity;
    public final EmotiLoader storage;
    public Observer<Boolean> callback;
    public ConsentInformation consentInformation;
    /**
     * Set on the first call to continueToApp, so the fetch and the callback happen at most once.
     */
    private boolean continued;

    public ConsentManager(Activity activity) {
        this.activity = activity;
        this.storage = new EmotiLoader(activity);
    }

    public void onConsentUnavailable() {
        Log.d("GDPR", "No consent form to show");
    }

    public void finishConsent() {
        // consentInformation must be set before this is called.
        Log.d("GDPR", "Consent finished, ads may be requested: " + consentInformation.canRequestAds());
    }

    /** Runs once: fetches the remote config, then hands the result to the callback. */
    public void continueToApp() {
        if (continued) {
            return;
        }
        continued = true;
        RemoteConfig.getInstance().fetchAndActivate()
                .addOnCompleteListener(task -> callback.onChanged(task.isSuccessful() && Boolean.TRUE.equals(task.getResult())));
    }
}
