/*
 * Handles every button of the random text screen: copy, share, reset, five category picks and
 * generate. Each instance carries the host RandomTextActivity and a fixed action number, and reads
 * and writes the host's views and fields directly. The category buttons only store a name in
 * selectedCategory. The generate branch later switches on that name to choose a source of
 * characters, picks pickCount of them at random, shows the text and reports its size in bytes.
 * Copy and share act on whatever the result view currently shows.
 */
package app.repeater.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.click.AppUtils;

import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.RandomTextActivity;

import java.util.Random;

public final class RandomTextClickListener implements View.OnClickListener {

    public final RandomTextActivity activity;
    /**
     * 0 copy, 1 share, 2 reset, 3 to 7 category choices; any other number generates.
     */
    public final int action;

    public RandomTextClickListener(RandomTextActivity hostActivity, int actionId) {
        action = actionId;
        activity = hostActivity;
    }

    @Override
    public void onClick(View view) {

        switch (action) {

            case 0:
            {
                // Works on the displayed text, so copy gives exactly what the user sees, including
                // any trailing newline.
                String resultText = activity.resultTextView.getText().toString();
                if (resultText.equals("")) {
                    Toast.makeText(activity.getApplicationContext(), "Generate Some Text", Toast.LENGTH_LONG).show();
                } else {
                    try {
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Copied Text", resultText);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(activity.getApplicationContext(), "Copied to ClipBoard", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(activity.getApplicationContext(), "", Toast.LENGTH_LONG).show();
                    }
                }
                return;
            }

            case 1:
            {
                String resultText = activity.resultTextView.getText().toString();
                if (resultText.equals("")) {
                    Toast.makeText(activity.getApplicationContext(), "Generate Some Text", Toast.LENGTH_LONG).show();
                } else {
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, resultText);
                    sharingIntent.setType("text/plain");
                    // The chooser lets the user pick the receiving app each time; the text goes
                    // out as plain text in EXTRA_TEXT.
                    activity.startActivity(Intent.createChooser(sharingIntent, "Share Using: "));
                }
                return;
            }

            case 2:
                // Reset returns every input to its starting state: empty count and result, a zero
                // size label, one item per line turned off and the alphabet category.
                activity.countEditText.setText("");
                activity.resultTextView.setText("");
                activity.sizeTextView.setText("Output Content Size : 0");
                activity.newLineCheckBox.setChecked(false);
                activity.selectedCategory = "Alphabet String";
                activity.selectCategory("Alphabet String");
                return;

            case 3:
                // The field is set alongside the selectCategory call because the generate branch
                // switches on selectedCategory.
                activity.selectedCategory = "Alphabet String";
                activity.selectCategory("Alphabet String");
                return;

            case 4:
                activity.selectedCategory = "Random Emojis";
                activity.selectCategory("Random Emojis");
                return;

            case 5:
                activity.selectedCategory = "ASCII Characters";
                activity.selectCategory("ASCII Characters");
                return;

            case 6:
                activity.selectedCategory = "Digits";
                activity.selectCategory("Digits");
                return;

            case 7:
                activity.selectedCategory = "Emoji";
                activity.selectCategory("Emoji");
                return;

            default:
                // An empty count field skips generation and shows the prompt in the else branch;
                // any non-empty text is handed to AppUtils.repeatCount.
                if (activity.countEditText.getText().toString().length() != 0) {
                    String characterSet;
                    // The field is parsed as a plain int; the count is the number of picks, not
                    // the output length. A count past the int range, or above 9999 as in the text
                    // repeater, gets the empty count's prompt, so a huge count cannot exhaust memory.
                    activity.pickCount = AppUtils.repeatCount(activity.countEditText.getText().toString());
                    if (activity.pickCount > 9999) {
                        Toast.makeText(activity.getApplicationContext(), "Enter Repetation Limit", Toast.LENGTH_LONG).show();
                        return;
                    }
                    String cat = activity.selectedCategory;

                    // Names must match the strings set by the category buttons exactly; an
                    // unmatched name lands in the default toast and leaves the previous result in
                    // place.
                    switch (cat) {
                        case "Alphabet String":
                        {
                            // 62 characters, 26 upper case, 26 lower case and ten digits, each
                            // picked with equal chance by nextInt(62); their order in the string
                            // does not change the odds.
                            characterSet = "ABCDEF012GHIJKL345MNOPQR678STUVWXYZ9abcdefghijklmnopqrstuvwxyz";
                            char[] characters = characterSet.toCharArray();

                            StringBuilder sb = new StringBuilder();
                            Random random = new Random();
                            for (int i = 0; i < activity.pickCount; i++) {
                                char c = characters[random.nextInt(characters.length)];
                                sb.append(c);
                                // The checkbox is read on each pick, and the newline follows every
                                // item including the last, so 5 picks give 10 characters.
                                if (activity.newLineCheckBox.isChecked()) {
                                    sb.append("\n");
                                }
                            }
                            activity.resultTextView.setText(sb.toString());
                            // getBytes uses the platform default charset; every character here is
                            // one byte, so 5 picks with newlines give 10 bytes.
                            int resultByteCount = sb.toString().getBytes().length;
                            activity.sizeTextView.setText("Output Content Size : " + resultByteCount + " bytes");
                            return;
                        }

                        case "Digits":
                        {
                            // Same loop as the alphabet case but over ten digits; a count of 0
                            // shows an empty result and a size of 0 bytes.
                            characterSet = "0123456789";
                            char[] characters = characterSet.toCharArray();

                            StringBuilder sb = new StringBuilder();
                            Random random =new Random();
                            for (int i = 0; i < activity.pickCount; i++) {
                                char c = characters[random.nextInt(characters.length)];
                                sb.append(c);
                                if (activity.newLineCheckBox.isChecked()) {
                                    sb.append("\n");
                                }
                            }
                            activity.resultTextView.setText(sb.toString());
                            int resultByteCount2 = sb.toString().getBytes().length;
                            activity.sizeTextView.setText("Output Content Size : " + resultByteCount2 + " bytes");
                            return;

                        }

                        case "Emoji":
                            // Emoji picks go into the host's resultBuilder, which is replaced by a
                            // new builder on each run so earlier output is not kept.
                            activity.resultBuilder = new StringBuilder();
                            for (int j = 0; j < activity.pickCount; j++) {
                                StringBuilder sb = activity.resultBuilder;
                                // Each pick appends one whole entry of the host's emojis array, so
                                // the text length in characters depends on those entries, not only
                                // on pickCount.
                                sb.append(activity.emojis[new Random().nextInt(activity.emojis.length)]);
                                if (activity.newLineCheckBox.isChecked()) {
                                    activity.resultBuilder.append("\n");
                                }
                            }
                            activity.resultTextView.setText(activity.resultBuilder.toString());
                            // Counts bytes, not picks, so with multi-byte entries the size is
                            // larger than the number of items.
                            int resultByteCount3 = activity.resultBuilder.toString().getBytes().length;
                            activity.sizeTextView.setText("Output Content Size : " + resultByteCount3 + " bytes");
                            return;

                        case "ASCII Characters":
                        {
                            // printable ASCII range 32..126
                            Random rand =new Random();
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < activity.pickCount; i++) {
                                // nextInt(95) gives 0..94, so codes run 32..126; 127, DEL, is not
                                // printable.
                                char r = (char) (rand.nextInt(95) + 32);
                                sb.append(r);
                                if (activity.newLineCheckBox.isChecked()) {
                                    sb.append("\n");
                                }
                            }
                            activity.resultTextView.setText(sb.toString());
                            // Every code in 32..126 is one byte, so n picks give n bytes, or 2n
                            // with newlines.
                            int resultByteCount4 = sb.toString().getBytes().length;
                            activity.sizeTextView.setText("Output Content Size : " + resultByteCount4 + " bytes");
                            return;

                        }

                        case "Random Emojis":
                            // Same as the Emoji case but drawing from the host's pictographs
                            // array.
                            activity.resultBuilder = new StringBuilder();
                            for (int j = 0; j < activity.pickCount; j++) {
                                StringBuilder sb = activity.resultBuilder;
                                sb.append(activity.pictographs[new Random().nextInt(activity.pictographs.length)]);
                                if (activity.newLineCheckBox.isChecked()) {
                                    activity.resultBuilder.append("\n");
                                }
                            }
                            activity.resultTextView.setText(activity.resultBuilder.toString());
                            int resultByteCount5 = activity.resultBuilder.toString().getBytes().length;
                            activity.sizeTextView.setText("Output Content Size : " + resultByteCount5 + " bytes");
                            return;

                        default:
                            // Reached when selectedCategory holds a name none of the five cases
                            // know; nothing is generated.
                            Toast.makeText(activity, "No Value found", Toast.LENGTH_SHORT).show();
                            return;
                    }
                } else {
                    // An empty count field gets the same prompt that the over-9999 check shows.
                    Toast.makeText(activity.getApplicationContext(), "Enter Repetation Limit", Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }
}
