/*
 * Finishes the host RepeatedTextActivity after its ad is dismissed or fails to show, so the screen
 * closes on either outcome.
 */
package app.repeater.ui;

import app.ads.AdDismissListener;
import app.ads.AdShowFailListener;

import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.RepeatedTextActivity;

public final class RepeatedTextExitListener implements AdDismissListener, AdShowFailListener {

  public final RepeatedTextActivity activity;

  public RepeatedTextExitListener(RepeatedTextActivity hostActivity) {
    activity = hostActivity;
  }

  @Override
  public void onAdDismissed() {
    activity.finish();
  }

  @Override
  public void onAdShowFailed() {
    activity.finish();
  }
}
