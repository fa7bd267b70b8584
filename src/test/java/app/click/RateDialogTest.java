/*
 * Checks the rating dialog on a Robolectric host activity. rate() opens the dialog through
 * AppUtils.showRatingDialog, sets the star count on its rating bar, and waits until the host has
 * started some activity, which each test then takes and inspects. Three stars end in a mail
 * chooser and four in the store page. Both mark IS_REVIEW_GIVEN in EmotiLoader's preferences,
 * which changes what the next dialog shows.
 */
package app.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.pelvavex.statusdownloader.photo.video.MyActivity.HowToSaveStatusActivity;
import com.pelvavex.statusdownloader.photo.video.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.status.Device;
import prefs.EmotiLoader;

/** The rate-us dialog that the status screens show after a save or delete. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    private Activity host;

    @Before
    public void start() {
        host = Robolectric.buildActivity(HowToSaveStatusActivity.class).setup().get();
    }

    private Dialog rate(float stars) {
        AppUtils.showRatingDialog(host);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SimpleRatingBar) dialog.findViewById(R.id.simple_rating)).setRating(stars);
        // The review request of high ratings answers on a binder thread.
        Device.idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        // idleUntil only peeks, so the started intent stays queued for the test's
        // getNextStartedActivity; if nothing starts in time, the test fails with "timed out".
        return dialog;
    }

    @Test
    public void lowRatingsMailFeedbackAndTheNextDialogAsksNoMore() {
        Dialog dialog = rate(3);
        assertFalse(dialog.isShowing());
        Intent chooser = shadowOf(host).getNextStartedActivity();
        // The started intent is a chooser; the mail intent it offers travels in its EXTRA_INTENT
        // extra.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("feedback@example.com", mail.getData().getSchemeSpecificPart());
        assertTrue(EmotiLoader.preferences.getBoolean("IS_REVIEW_GIVEN", false));

        AppUtils.showRatingDialog(host);
        Dialog again = ShadowDialog.getLatestDialog();
        // Once the preference is set, a fresh dialog hides both the rating bar and the rate
        // button.
        assertEquals(View.GONE, again.findViewById(R.id.simple_rating).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.btnRate).getVisibility());
    }

    @Test
    public void highRatingsAskForAReviewAndFallBackToTheStorePage() {
        // Four stars, one above the mail case, takes the review path.
        Dialog dialog = rate(4);
        assertFalse(dialog.isShowing());
        // Without the store's review service the request fails, so the store page opens.
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals("market://details?id=" + host.getPackageName(), store.getDataString());
        assertTrue(EmotiLoader.preferences.getBoolean("IS_REVIEW_GIVEN", false));
    }
}
