/*
 * Closes the host RepeatedLettersActivity once its ad finishes, whether the user dismisses it or
 * it fails to show, so both outcomes leave the screen the same way.
 */
package app.repeater.ui;

import app.ads.AdDismissListener;
import app.ads.AdShowFailListener;

import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.RepeatedLettersActivity;

public final class RepeatedLettersExitListener implements AdDismissListener, AdShowFailListener {

  public final RepeatedLettersActivity activity;

  public RepeatedLettersExitListener(RepeatedLettersActivity hostActivity) {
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
