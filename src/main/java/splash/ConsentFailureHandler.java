package splash;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import model.ConsentManager;

/** A consent form that cannot be loaded does not hold the app back. */
public final class ConsentFailureHandler implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final ConsentManager repo;

    public ConsentFailureHandler(ConsentManager repo) {
        this.repo = repo;
    }

    /**
     * Whatever the FormError holds, a form that fails to load only sends the user on to the app.
     */
    @Override
    public void onConsentFormLoadFailure(FormError error) {
        repo.continueToApp();
    }
}
