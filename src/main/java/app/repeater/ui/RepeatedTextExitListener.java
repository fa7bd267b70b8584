package app.repeater.ui;

import callbacks.CloseCallback;
import callbacks.DismissCallback;

import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.RepeatedTextActivity;

/**
 * Both the close and dismiss callbacks end the activity the same way.
 */
public final class RepeatedTextExitListener implements CloseCallback, DismissCallback {

  public final RepeatedTextActivity activity;

  public RepeatedTextExitListener(RepeatedTextActivity hostActivity) {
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
