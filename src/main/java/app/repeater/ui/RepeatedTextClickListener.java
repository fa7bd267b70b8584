/*
 * Handles the four buttons of the text repeater screen: reset, generate, copy and share. Generate
 * checks the text and count fields, appends the text the given number of times into the host's
 * resultBuilder and stores the finished string in lastResult. Copy and share read only lastResult.
 * The size label is always computed from lastResult, whatever the result view shows.
 */
package app.repeater.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.click.AppUtils;

import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.RepeatedTextActivity;

public final class RepeatedTextClickListener implements View.OnClickListener {

        public final RepeatedTextActivity activity;
        /**
         * 0 reset, 1 generate, 2 copy; any other number shares.
         */
        public final int action;

    public RepeatedTextClickListener(RepeatedTextActivity hostActivity, int actionId) {
            action=actionId;
            activity=hostActivity;
        }

    @Override
    public void onClick(View view) {

        switch (action){

            case 0:

                // Leaves the screen as when first opened: both inputs, the result and its size
                // cleared, and the newline option off.
                activity.textEditText.setText("");
                activity.countEditText.setText("");
                activity.resultTextView.setText("");
                activity.sizeLabel.setText("Output Content Size : 0");
                activity.newLineCheckBox.setChecked(false);
                // Copy and share use the stored result, so it is cleared with the shown one.
                activity.lastResult = "";

                break;

            case 1:

                activity.resultTextView.setText("");
                // The builder is cleared before validation, so a failed attempt also leaves the
                // builder empty (copy and share use lastResult, the last result).
                activity.resultBuilder =new StringBuilder();
                String inputText = activity.textEditText.getText().toString();
                String repeatCount = activity.countEditText.getText().toString();
                // Checks run in order and stop at the first failure: no text, text of spaces only,
                // no count, then a count above 9999.
                if (inputText.isEmpty()) {
                    Toast.makeText(activity.getApplicationContext(), "Enter Some Text for Repetition", Toast.LENGTH_LONG).show();
                } else if (inputText.trim().isEmpty()) {
                    Toast.makeText(activity.getApplicationContext(), "Enter Valid Text for Repetition", Toast.LENGTH_LONG).show();
                    // Whitespace-only text is wiped from the field so the user starts it again.
                    activity.textEditText.setText("");
                } else if (repeatCount.isEmpty()) {
                    Toast.makeText(activity.getApplicationContext(), "Enter Some Value for Repetition", Toast.LENGTH_LONG).show();
                } else {
                    // The field takes digits only, so a count that does not parse is past the
                    // int range: too large as well.
                    int countValue = AppUtils.repeatCount(repeatCount);

                    if (countValue > 9999) {
                        Toast.makeText(activity.getApplicationContext(), "Repetition Value too Large", Toast.LENGTH_LONG).show();
                        // Only the count field is cleared; the text stays for another try.
                        activity.countEditText.setText("");
                    } else {
                        // Each pass appends the text and, if checked, a newline; "ab" three times
                        // with newlines gives ab\nab\nab\n, nine characters.
                        for (int j = 0; j < countValue; j++) {

                            StringBuilder sb = activity.resultBuilder;
                            sb.append(inputText);
                            if (activity.newLineCheckBox.isChecked()) {
                                activity.resultBuilder.append("\n");
                            }
                        }

                        // lastResult keeps the last result for copy and share.
                        activity.lastResult = activity.resultBuilder.toString();
                        activity.resultTextView.setText(activity.resultBuilder.toString());
                        try {
                            ((InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        } catch (Exception ignored) {
                        }
                    }
                }
                // Runs after every branch, so after a rejected input the label shows the size of
                // the previous successful result while the result view is blank; a count of 0
                // gives an empty lastResult and 0 bytes.
                int resultByteCount = activity.lastResult.getBytes().length;
                activity.sizeLabel.setText("Output Content Size : " + resultByteCount + " bytes");

                break;

            case 2:
                // The empty check and the clip both use lastResult, not resultBuilder, which
                // a failed generate empties.
                if (activity.lastResult.isEmpty()) {
                    Toast.makeText(activity.getApplicationContext(), "Generate Some Text", Toast.LENGTH_LONG).show();
                } else {
                    try {
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Copied Text", activity.lastResult);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(activity.getApplicationContext(), "Copied to ClipBoard", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        // A clipboard failure only shows a toast; lastResult is left as it is.
                        Toast.makeText(activity.getApplicationContext(), "", Toast.LENGTH_LONG).show();
                    }
                }
                break;

            default:
                // Share uses the same lastResult as copy, so both send the same text.
                if (activity.lastResult.equals("")) {
                    Toast.makeText(activity.getApplicationContext(), "Generate Some Text", Toast.LENGTH_LONG).show();
                } else {
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, activity.lastResult);
                    sharingIntent.setType("text/plain");
                    activity.startActivity(Intent.createChooser(sharingIntent, "Share Using:"));
                }
        }
    }
}
