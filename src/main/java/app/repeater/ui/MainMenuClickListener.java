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

/**
 * One listener instance per menu button; the action id picks the screen, and any id above 6 opens
 * RepeatedLettersActivity.
 */
public final class MainMenuClickListener implements View.OnClickListener {

  public final TextRepeaterMainActivity activity;
  public final int action;

  public MainMenuClickListener(TextRepeaterMainActivity hostActivity, int actionId) {
    action=actionId;
    activity=hostActivity;
  }

  @Override
  public void onClick(View v) {
    switch (action){
      case 0:
        Intent intent  = new Intent(activity,RepeatedTextActivity.class);
        // CLEAR_TOP reuses an existing instance of the target if it is already on the back stack,
        // closing the screens above it instead of stacking duplicates.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // The interstitial is requested after the target has started, so the ad does not hold up
        // navigation.
        TextRepeaterMainActivity.showInterstitialThen(activity);
        break;

      case 1:
        Intent intent3  = new Intent(activity,RandomTextActivity.class);
        intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent3);
        TextRepeaterMainActivity.showInterstitialThen(activity);
        break;

      case 2:
        Intent intent4  = new Intent(activity,ASCIIEmoticonsActivity.class);
        intent4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent4);
        TextRepeaterMainActivity.showInterstitialThen(activity);
        break;

      case 3:
        Intent intent5  = new Intent(activity, BlankTextActivity.class);
        intent5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent5);
        TextRepeaterMainActivity.showInterstitialThen(activity);
        break;

      case 4:
        Intent intent6  = new Intent(activity,CrazyTextActivity.class);
        intent6.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent6);
        TextRepeaterMainActivity.showInterstitialThen(activity);
        break;

      case 5:
        Intent intent7  = new Intent(activity,EmojiTranslatorActivity.class);
        intent7.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent7);
        TextRepeaterMainActivity.showInterstitialThen(activity);
        break;

      case 6:
        Intent intent8  = new Intent(activity,FBInstaActivity.class);
        intent8.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent8);
        TextRepeaterMainActivity.showInterstitialThen(activity);
        break;

      // Every unlisted id lands here, so a wrong id still opens a screen.
      default:
        Intent intent2  = new Intent(activity,RepeatedLettersActivity.class);
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent2);
        TextRepeaterMainActivity.showInterstitialThen(activity);
        break;
    }

  }
}
