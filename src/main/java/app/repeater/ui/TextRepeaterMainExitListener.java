package app.repeater.ui;

import callbacks.CloseCallback;
import callbacks.DismissCallback;

import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.TextRepeaterMainActivity;

/**
 * Both the close and dismiss callbacks finish the main activity.
 */
public final class TextRepeaterMainExitListener implements CloseCallback, DismissCallback {

  public final TextRepeaterMainActivity activity;

  public TextRepeaterMainExitListener(TextRepeaterMainActivity hostActivity) {
    activity = hostActivity;
  }

  @Override
  public void onFinishRequested() {
    activity.finish();
  }

  @Override
  public void onExitRequested() {
    activity.finish();
  }
}
