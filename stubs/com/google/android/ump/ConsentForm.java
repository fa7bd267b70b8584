// Stand-in for Google's User Messaging Platform consent form (see ConsentInformation): the
// stand-in has no form, so it is never loaded and never shows anything.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
