package app.actions;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.Toast;

import app.text.TextBuilder;
import app.click.AppUtils;
import com.pelvavex.statusdownloader.photo.video.MyActivity.ProfileFinderActivity;
import catalog.EmoticonCatalog;

import java.util.regex.Pattern;
import com.pelvavex.statusdownloader.photo.video.R;

/**
 * action 0 opens a chat in WhatsApp; any other value opens one in WhatsApp Business
 * (com.whatsapp.w4b). Both paths validate input the same way.
 */
public final class ProfileChatClickListener implements View.OnClickListener {
    public final ProfileFinderActivity activity;
    public final int action;

    public ProfileChatClickListener(ProfileFinderActivity profileFinderActivity, int action) {
        this.action = action;
        this.activity = profileFinderActivity;
    }

    @Override
    public final void onClick(View view) {
        ProfileFinderActivity profileFinderActivity = activity;
        switch (action) {
            case 0:
                AppUtils.startAnimation(profileFinderActivity.activity, view);
                String trim = profileFinderActivity.searchInput.getText().toString();
                // The country code and typed number are joined before any checks, but the result
                // is used only once validation passes.
                String fullNumber = TextBuilder.concat(new StringBuilder(), profileFinderActivity.selectedCountryCode, trim);
                // The country code is checked first, so an empty code gives a toast even when the
                // number field is empty too.
                if (profileFinderActivity.selectedCountryCode.isEmpty()) {
                    Context context = profileFinderActivity.activity;
                    Toast.makeText(context, context.getString(R.string.select_country_code_hint), Toast.LENGTH_SHORT).show();
                    return;
                } else if (trim.isEmpty()) {
                    profileFinderActivity.searchInput.setError(profileFinderActivity.getString(R.string.enter_number));
                    return;
                } else if (!Pattern.matches("[a-zA-Z]+", trim) && trim.length() > 6 && trim.length() <= 13) {
                    try {
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                        intent.putExtra("jid", PhoneNumberUtils.stripSeparators(fullNumber) + "@s.whatsapp.net");
                        profileFinderActivity.startActivity(intent);
                        return;
                    } catch (Exception e) {
                        Toast.makeText(profileFinderActivity.activity, profileFinderActivity.getString(R.string.whatsapp_not_installed_message), Toast.LENGTH_SHORT).show();
                        EmoticonCatalog.logError(e, new StringBuilder("setupDirectChat Whatsapp: "), "ProfileFinderActivity");
                        profileFinderActivity.appConfig.recordException(e);
                        return;
                    }
                } else {
                    profileFinderActivity.searchInput.setError(profileFinderActivity.getString(R.string.invalid_contact_hint));
                    return;
                }
            default:
                AppUtils.startAnimation(profileFinderActivity.activity, view);
                String trim2 = profileFinderActivity.searchInput.getText().toString();
                String fullNumber2 = TextBuilder.concat(new StringBuilder(), profileFinderActivity.selectedCountryCode, trim2);
                if (profileFinderActivity.selectedCountryCode.isEmpty()) {
                    Context context2 = profileFinderActivity.activity;
                    Toast.makeText(context2, context2.getString(R.string.select_country_code_hint), Toast.LENGTH_SHORT).show();
                    return;
                } else if (trim2.isEmpty()) {
                    profileFinderActivity.searchInput.setError(profileFinderActivity.getString(R.string.enter_number));
                    return;
                } else if (!Pattern.matches("[a-zA-Z]+", trim2) && trim2.length() > 6 && trim2.length() <= 13) {
                    try {
                        Intent intent2 = new Intent("android.intent.action.MAIN");
                        // Same component class, but under the Business package.
                        intent2.setComponent(new ComponentName("com.whatsapp.w4b", "com.whatsapp.Conversation"));
                        intent2.putExtra("jid", PhoneNumberUtils.stripSeparators(fullNumber2) + "@s.whatsapp.net");
                        profileFinderActivity.startActivity(intent2);
                        return;
                    } catch (Exception e2) {
                        Toast.makeText(profileFinderActivity.activity, profileFinderActivity.getString(R.string.whatsapp_business_not_installed_message), Toast.LENGTH_SHORT).show();
                        EmoticonCatalog.logError(e2, new StringBuilder("setupDirectChat Whatsapp Business: "), "ProfileFinderActivity");
                        profileFinderActivity.appConfig.recordException(e2);
                        return;
                    }
                } else {
                    profileFinderActivity.searchInput.setError(profileFinderActivity.getString(R.string.invalid_contact_hint));
                    return;
                }
        }
    }
}
