/*
 * Closes the host TextRepeaterMainActivity once an ad is dismissed or fails to show, so the screen
 * closes even when the ad never appears.
 */
package app.repeater.ui;

import app.ads.AdDismissListener;
import app.ads.AdShowFailListener;

import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.TextRepeaterMainActivity;

public final class TextRepeaterMainExitListener implements AdDismissListener, AdShowFailListener {

  public final TextRepeaterMainActivity activity;

  public TextRepeaterMainExitListener(TextRepeaterMainActivity hostActivity) {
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
