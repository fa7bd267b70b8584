/*
 * Checks a phone number typed on the direct chat screen and opens a chat with it in one of two
 * messaging apps. It reads the country code in selectedCode and the text in phoneEditText from the
 * shared activity and builds the full number. It then checks, in this order, that a code is
 * chosen, a number is present and the number is plausible. Only when all three pass does it launch
 * the target app by explicit component; a launch failure is shown to the user and recorded.
 */
package app.actions;

import android.content.ComponentName;
import android.content.Intent;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.Toast;

import app.click.AppUtils;
import catalog.SharedHelpers;
import app.text.TextBuilder;
import com.pelvavex.statusdownloader.photo.video.MyActivity.DirectChatActivity;
import com.pelvavex.statusdownloader.photo.video.R;

import java.util.regex.Pattern;

public final class ChatLaunchClickListener implements View.OnClickListener {
    public final DirectChatActivity activity;
    /**
     * Selects the target app: 0 opens the standard package and any other value opens the business
     * package; both branches run the same checks.
     */
    public final int mode;

    public ChatLaunchClickListener(DirectChatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String fullNumber;
        DirectChatActivity activity = this.activity;

        switch (mode) {
            case 0:
                AppUtils.startAnimation(activity.activity, view);
                String number = activity.phoneEditText.getText().toString();
                // The full number is the country code followed by the typed text, combined by
                // TextBuilder.concat; only the typed part is length-checked below.
                fullNumber = TextBuilder.concat(new StringBuilder(), activity.selectedCode, number);
                // The checks stop at the first problem, so the user sees one message at a time: a
                // toast for a missing code and a field error otherwise.
                if (activity.selectedCode.isEmpty()) {
                    Toast.makeText(activity.activity, activity.activity.getString(R.string.select_country_code_hint), Toast.LENGTH_SHORT).show();
                    break;
                } else if (number.isEmpty()) {
                    activity.phoneEditText.setError(activity.getString(R.string.enter_number));
                    break;
                } else if (Pattern.matches("[a-zA-Z]+", number) || number.length() <= 6 || number.length() > 13) {
                    activity.phoneEditText.setError(activity.getString(R.string.invalid_contact_hint));
                    break;
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                        // stripSeparators drops spaces and dashes, so +1 555-0100 becomes
                        // +15550100 before the fixed account suffix is appended to form the chat
                        // id.
                        intent.putExtra("jid", PhoneNumberUtils.stripSeparators(fullNumber) + "@s.whatsapp.net");
                        activity.startActivity(intent);
                        break;
                    } catch (Exception e) {
                        Toast.makeText(activity.activity, activity.getString(R.string.whatsapp_not_installed_message), Toast.LENGTH_SHORT).show();
                        SharedHelpers.logError(e, new StringBuilder("setupDirectChat Whatsapp: "), "DirectChatActivity");
                        activity.crashReporter.recordException(e);
                        break;
                    }
                }

            default:
                AppUtils.startAnimation(activity.activity, view);
                String businessNumber = activity.phoneEditText.getText().toString();
                fullNumber = TextBuilder.concat(new StringBuilder(), activity.selectedCode, businessNumber);
                if (activity.selectedCode.isEmpty()) {
                    Toast.makeText(activity.activity, activity.activity.getString(R.string.select_country_code_hint), Toast.LENGTH_SHORT).show();
                    break;
                } else if (businessNumber.isEmpty()) {
                    activity.phoneEditText.setError(activity.getString(R.string.enter_number));
                    break;
                } else if (Pattern.matches("[a-zA-Z]+", businessNumber) || businessNumber.length() <= 6 || businessNumber.length() > 13) {
                    activity.phoneEditText.setError(activity.getString(R.string.invalid_contact_hint));
                    break;
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.setComponent(new ComponentName("com.whatsapp.w4b", "com.whatsapp.Conversation"));
                        intent.putExtra("jid", PhoneNumberUtils.stripSeparators(fullNumber) + "@s.whatsapp.net");
                        activity.startActivity(intent);
                        break;
                    } catch (Exception e) {
                        Toast.makeText(activity.activity, activity.getString(R.string.whatsapp_business_not_installed_message), Toast.LENGTH_SHORT).show();
                        SharedHelpers.logError(e, new StringBuilder("setupDirectChat Whatsapp Business: "), "DirectChatActivity");
                        activity.crashReporter.recordException(e);
                        break;
                    }
                }
        }
    }
}
