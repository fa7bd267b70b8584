package app.stylish;

import android.view.View;

import app.ads.AdLoadState;

import com.pelvavex.statusdownloader.photo.video.MyActivity.ActivityLoadingAd;
import com.pelvavex.statusdownloader.photo.video.MyActivity.ActivitySplash;

/**
 * Click listener of several buttons; kind tells which button and target is its screen.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Kinds not listed here do nothing.
        switch (kind) {
            case 18:
            case 20: {
                // The close icon of the style list (18) and of the cipher (20): a tap deletes the
                // last character; a long press clears the field.
                android.widget.EditText input = kind == 18 ? ((app.asciiart.StyleListFragment) target).inputText
                        : (android.widget.EditText) ((binding.CipherBinding) target).input;
                int length = input.getText().length();
                if (length > 0) {
                    // One code point is removed, not one char, so a surrogate pair goes whole. For
                    // "a𝐁", length 3 steps back to 1, and chars 1 to 3 go.
                    input.getText().delete(Character.offsetByCodePoints(input.getText(), length, -1), length);
                }
                return;
            }
            case 6: {
                // The storage warning of a status list: asks for the missing permission, or once it
                // is held shows the folder-access prompt again.
                app.status.StatusListFragment fragment = (app.status.StatusListFragment) target;
                if (!fragment.hasMediaPermission()) {
                    fragment.requestStoragePermission();
                } else {
                    // Both flags are reset so the folder-access prompt can be shown again.
                    app.status.StatusFragment.accessDialogShown = false;
                    fragment.uriPickerShown = false;
                    // onResume starts a new folder watcher, so the current one stops first.
                    if (fragment.fileObserver != null) {
                        fragment.fileObserver.stopWatching();
                    }
                    fragment.onResume();
                }
                return;
            }
            case 5: {
                // A tapped language row becomes the one selection, then the list's listener is told.
                app.media.adapter.ItemViewHolder holder = (app.media.adapter.ItemViewHolder) target;
                // A row that is no longer bound gives NO_POSITION (-1), the value case 14 reads as
                // nothing chosen.
                int position = holder.getBindingAdapterPosition();
                app.media.adapter.LanguageAdapter.selectedPosition = position;
                holder.adapter.refresh();
                holder.adapter.listener.onItemClick(view, position);
                return;
            }
            case 14: {
                // Done on the language picker: the tapped language is saved where LocaleActivity
                // reads it, then the onboarding pages follow. Until a language is tapped it does
                // nothing.
                com.pelvavex.statusdownloader.photo.video.MyActivity.MultiLanguageActivity activity =
                        (com.pelvavex.statusdownloader.photo.video.MyActivity.MultiLanguageActivity) target;
                int position = app.media.adapter.LanguageAdapter.selectedPosition;
                // -1 means no language has been tapped yet.
                if (position == -1) {
                    return;
                }
                prefs.EmotiLoader.getInstance(activity);
                prefs.EmotiLoader.putString("selected_language", ((app.model.LanguageItem) activity.languages.get(position)).code);
                activity.startActivity(new android.content.Intent(activity,
                        com.pelvavex.statusdownloader.photo.video.MyActivity.IntroActivity.class));
                // The picker is finished so Back does not return to it.
                activity.finish();
                return;
            }
            case 11: {
                // Start on the splash: the splash interstitial, then the next screen.
                ActivitySplash activitySplash = (ActivitySplash) target;
                AdLoadState splashAd = ActivitySplash.secondarySplashViewModel;
                // With no ad state, the next screen opens at once.
                if (splashAd == null) {
                    ActivityLoadingAd.launchNextActivity(activitySplash);
                } else {
                    splashAd.show(activitySplash);
                }
                return;
            }
            case 15: {
                // Floating bubble: the trampoline asks for the overlay permission, then starts it.
                app.asciiart.ButtonPanelFragment panel = (app.asciiart.ButtonPanelFragment) target;
                panel.startActivity(new android.content.Intent(panel.requireContext(),
                        com.pelvavex.statusdownloader.photo.video.stylishtext.floating.stylish.FloatingStylishOpenShortCutActivity.class));
                return;
            }
        }
    }
}
