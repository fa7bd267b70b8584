package splashads;

import android.os.Handler;
import android.os.Looper;

import app.tasks3.TaskRunnable;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import model.ConsentManager;

import splash.ConsentFailureHandler;

/**
 * Consent callbacks of the splash: after the consent information is updated, the form step runs
 * on the main thread (TaskRunnable kind 4); a failed update or a closed form goes on to the app.
 */
public final class ConsentCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener, ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager repo;

    public ConsentCallback(ConsentManager repo) {
        this.repo = repo;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        Object formStep = new ConsentFailureHandler(repo);
        // The form step is posted to the main looper, so it never runs on the thread that
        // delivered this callback.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(4, formStep));
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        // A failed update still lets the app start, without calling finishConsent as a dismissal
        // does.
        repo.continueToApp();
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        // A dismissed form is handled the same whether error is null or not: consent is finished,
        // then the app goes on.
        repo.finishConsent();
        repo.continueToApp();
    }
}
