/*
 * Turns a tap on one of the main menu's entries into a launch of the matching feature screen. Each
 * listener instance is built with the host TextRepeaterMainActivity and a fixed action number.
 * onClick picks the target activity from that number, starts it with FLAG_ACTIVITY_CLEAR_TOP and
 * then passes the host to TextRepeaterMainActivity.showInterstitial. Actions 0 to 6 name seven
 * screens, and every other number, negative ones included, falls through to
 * RepeatedLettersActivity.
 */
package app.repeater.ui;

import android.content.Intent;
import android.view.View;

import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.ASCIIEmoticonsActivity;
import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.BlankTextActivity;
import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.CrazyTextActivity;
import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.EmojiTranslatorActivity;
import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.FBInstaActivity;
import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.RandomTextActivity;
import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.RepeatedLettersActivity;
import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.RepeatedTextActivity;
import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.TextRepeaterMainActivity;

public final class MainMenuClickListener implements View.OnClickListener {

  /**
   * Host screen: the Context for each Intent and the activity that starts it.
   */
  public final TextRepeaterMainActivity activity;
  /**
   * Chosen at construction and never changed, so one listener always opens the same screen.
   */
  public final int action;

  public MainMenuClickListener(TextRepeaterMainActivity hostActivity, int actionId) {
    action=actionId;
    activity=hostActivity;
  }

  @Override
  public void onClick(View v) {
    // Every branch follows the same order: build an explicit Intent, set CLEAR_TOP so that if the
    // target is already in the task the activities above it are removed instead of a new copy
    // being stacked on top, start it, then call showInterstitial.
    switch (action){
      case 0:
        Intent repeatedTextIntent  = new Intent(activity,RepeatedTextActivity.class);
        repeatedTextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(repeatedTextIntent);
        TextRepeaterMainActivity.showInterstitial(activity);
        break;

      case 1:
        Intent randomTextIntent  = new Intent(activity,RandomTextActivity.class);
        randomTextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(randomTextIntent);
        TextRepeaterMainActivity.showInterstitial(activity);
        break;

      case 2:
        Intent asciiEmoticonsIntent  = new Intent(activity,ASCIIEmoticonsActivity.class);
        asciiEmoticonsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(asciiEmoticonsIntent);
        TextRepeaterMainActivity.showInterstitial(activity);
        break;

      case 3:
        Intent blankTextIntent  = new Intent(activity, BlankTextActivity.class);
        blankTextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(blankTextIntent);
        TextRepeaterMainActivity.showInterstitial(activity);
        break;

      case 4:
        Intent crazyTextIntent  = new Intent(activity,CrazyTextActivity.class);
        crazyTextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(crazyTextIntent);
        TextRepeaterMainActivity.showInterstitial(activity);
        break;

      case 5:
        Intent emojiTranslatorIntent  = new Intent(activity,EmojiTranslatorActivity.class);
        emojiTranslatorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(emojiTranslatorIntent);
        TextRepeaterMainActivity.showInterstitial(activity);
        break;

      case 6:
        Intent fbInstaIntent  = new Intent(activity,FBInstaActivity.class);
        fbInstaIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(fbInstaIntent);
        TextRepeaterMainActivity.showInterstitial(activity);
        break;

      // Catches 7 and any number outside 0..6, for example -1 or 42, so every tap opens some
      // screen.
      default:
        Intent repeatedLettersIntent  = new Intent(activity,RepeatedLettersActivity.class);
        repeatedLettersIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(repeatedLettersIntent);
        TextRepeaterMainActivity.showInterstitial(activity);
        break;
    }

  }
}
