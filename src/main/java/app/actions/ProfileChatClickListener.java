/*
 * Opens a chat for a phone number typed into the profile-finder screen, in the com.whatsapp
 * package for action 0 and in com.whatsapp.w4b for any other action. Both branches validate in the
 * same order: a country code must be selected, the number must not be empty, and it must be 7 to
 * 13 characters long and not made only of letters. Each failed check is shown to the user and ends
 * the tap. A valid number is prefixed with the country code and handed to the target app's
 * conversation activity, and a launch failure is reported through a toast, the log and the crash
 * reporter.
 */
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
import catalog.SharedHelpers;

import java.util.regex.Pattern;
import com.pelvavex.statusdownloader.photo.video.R;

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
                String number = profileFinderActivity.searchInput.getText().toString();
                // The country code goes before the typed number with no separator, so code +1 and
                // number 2345678 give +12345678.
                String fullNumber = TextBuilder.concat(new StringBuilder(), profileFinderActivity.selectedCountryCode, number);
                if (profileFinderActivity.selectedCountryCode.isEmpty()) {
                    Context context = profileFinderActivity.activity;
                    Toast.makeText(context, context.getString(R.string.select_country_code_hint), Toast.LENGTH_SHORT).show();
                    return;
                } else if (number.isEmpty()) {
                    profileFinderActivity.searchInput.setError(profileFinderActivity.getString(R.string.enter_number));
                    return;
                } else if (!Pattern.matches("[a-zA-Z]+", number) && number.length() > 6 && number.length() <= 13) {
                    try {
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                        // stripSeparators drops spaces, dashes and similar separators but keeps
                        // digits and +, so +1 234-5678 becomes +12345678 before the fixed suffix
                        // is added.
                        intent.putExtra("jid", PhoneNumberUtils.stripSeparators(fullNumber) + "@s.whatsapp.net");
                        profileFinderActivity.startActivity(intent);
                        return;
                    } catch (Exception e) {
                        Toast.makeText(profileFinderActivity.activity, profileFinderActivity.getString(R.string.whatsapp_not_installed_message), Toast.LENGTH_SHORT).show();
                        SharedHelpers.logError(e, new StringBuilder("setupDirectChat Whatsapp: "), "ProfileFinderActivity");
                        profileFinderActivity.crashReporter.recordException(e);
                        return;
                    }
                } else {
                    profileFinderActivity.searchInput.setError(profileFinderActivity.getString(R.string.invalid_contact_hint));
                    return;
                }
            default:
                AppUtils.startAnimation(profileFinderActivity.activity, view);
                String businessNumber = profileFinderActivity.searchInput.getText().toString();
                String businessFullNumber = TextBuilder.concat(new StringBuilder(), profileFinderActivity.selectedCountryCode, businessNumber);
                if (profileFinderActivity.selectedCountryCode.isEmpty()) {
                    Context hostContext = profileFinderActivity.activity;
                    Toast.makeText(hostContext, hostContext.getString(R.string.select_country_code_hint), Toast.LENGTH_SHORT).show();
                    return;
                } else if (businessNumber.isEmpty()) {
                    profileFinderActivity.searchInput.setError(profileFinderActivity.getString(R.string.enter_number));
                    return;
                } else if (!Pattern.matches("[a-zA-Z]+", businessNumber) && businessNumber.length() > 6 && businessNumber.length() <= 13) {
                    try {
                        Intent businessChat = new Intent("android.intent.action.MAIN");
                        // Only the package differs from action 0; the activity class name and the
                        // jid format are the same.
                        businessChat.setComponent(new ComponentName("com.whatsapp.w4b", "com.whatsapp.Conversation"));
                        businessChat.putExtra("jid", PhoneNumberUtils.stripSeparators(businessFullNumber) + "@s.whatsapp.net");
                        profileFinderActivity.startActivity(businessChat);
                        return;
                    } catch (Exception e2) {
                        Toast.makeText(profileFinderActivity.activity, profileFinderActivity.getString(R.string.whatsapp_business_not_installed_message), Toast.LENGTH_SHORT).show();
                        SharedHelpers.logError(e2, new StringBuilder("setupDirectChat Whatsapp Business: "), "ProfileFinderActivity");
                        profileFinderActivity.crashReporter.recordException(e2);
                        return;
                    }
                } else {
                    profileFinderActivity.searchInput.setError(profileFinderActivity.getString(R.string.invalid_contact_hint));
                    return;
                }
        }
    }
}
