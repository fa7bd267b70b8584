/*
 * Click listener for two dialogs, picked by the constructor used. Kind 0 confirms the settings
 * language dialog: it dismisses the dialog and reads the static LanguageAdapter.selectedPosition.
 * If a language is selected, it builds a localized context for that code, saves the code, a
 * first-time flag and the index through EmotiLoader, and restarts HomeActivity when an instance
 * exists. Kind 1 hides the preview holder and hands the font name to the FontAdapter's listener.
 */
package app.status;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.pelvavex.statusdownloader.photo.video.MyActivity.HomeActivity;

import java.io.Serializable;
import java.util.ArrayList;

import app.click.AppUtils;
import app.emoticon.adapter.PreviewItemHolder;
import app.font.FontListener;
import app.media.adapter.FontAdapter;
import app.media.adapter.LanguageAdapter;
import app.model.LanguageItem;
import prefs.EmotiLoader;

public final class DialogActionClickListener implements View.OnClickListener {

    public final Serializable payload;
    public final int kind;
    public final Object other;
    /**
     * FontAdapter or SettingsFragment, depending on kind.
     */
    public final Object target;

    public DialogActionClickListener(FontAdapter fontAdapter, PreviewItemHolder previewItemHolder, String font) {
        this.kind = 1;
        this.target = fontAdapter;
        this.other = previewItemHolder;
        this.payload = font;
    }

    public DialogActionClickListener(SettingsFragment fragment, Dialog dialog, ArrayList items, LanguageAdapter statusListAdapter) {
        this.kind = 0;
        this.target = fragment;
        this.other = dialog;
        this.payload = items;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SettingsFragment fragment = (SettingsFragment) this.target;
                AppUtils.startAnimation(fragment.host, view);
                AppUtils.disableTemporarily(view);
                ((Dialog) this.other).dismiss();

                ArrayList items = (ArrayList) this.payload;

                // With an empty list, or with selectedPosition at -1, the dialog only closes and
                // nothing is saved. The selected index is used directly as a position in items, so
                // it must be in range.
                if (!items.isEmpty() && LanguageAdapter.selectedPosition != -1) {
                    SettingsFragment.loadingProgress.setVisibility(View.VISIBLE);

                    AppUtils.createLocalizedContext(fragment.host, ((LanguageItem) items.get(LanguageAdapter.selectedPosition)).code);

                    EmotiLoader.getInstance(fragment.host);
                    EmotiLoader.putString("selected_language", ((LanguageItem) items.get(LanguageAdapter.selectedPosition)).code);

                    EmotiLoader.getInstance(fragment.host);
                    EmotiLoader.saveFlag("language_selected_first_time");

                    EmotiLoader.getInstance(fragment.host);
                    // The same index is stored so the picker can preselect it the next time it
                    // opens.
                    Integer num = LanguageAdapter.selectedPosition;
                    EmotiLoader.putInt("selected_language_index", num);

                    // A new HomeActivity is started and the host finished only when
                    // HomeActivity.instance is set. Otherwise the choice is saved without a
                    // restart.
                    if (HomeActivity.instance != null) {
                        fragment.startActivity(new Intent(fragment.host, HomeActivity.class));
                        fragment.host.finish();
                        return;
                    }
                    return;
                }
                return;

            default:
                // The listener is cast to FontListener, so the adapter's listener must implement
                // it.
                FontListener fontListener = (FontListener) ((FontAdapter) this.target).listener;
                ((PreviewItemHolder) this.other).hide();
                fontListener.onFontSelected((String) this.payload);
                return;
        }
    }
}
