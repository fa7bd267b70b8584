package app.repeater.ui;

import callbacks.CloseCallback;
import callbacks.DismissCallback;

import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.RepeatedLettersActivity;

/**
 * Both the close and dismiss callbacks end the activity the same way.
 */
public final class RepeatedLettersExitListener implements CloseCallback, DismissCallback {

  public final RepeatedLettersActivity activity;

  public RepeatedLettersExitListener(RepeatedLettersActivity hostActivity) {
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
