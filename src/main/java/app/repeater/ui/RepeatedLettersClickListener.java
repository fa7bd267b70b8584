/*
 * Turns typed text into block-letter art built from copies of a chosen letter, or scrolls the
 * result list, depending on the action given when the listener was created. With action 0 it
 * scrolls the activity's list to its last row. With any other action it reads the text and letter
 * fields, empties the activity's row list, adds one drawn row per input character, then adds one
 * combined row that joins them all and attaches a new adapter over that list. Digits 1 to 9 and
 * the letters L, V, W, X, Y and Z are drawn here with nested row and column loops. Zero and the
 * remaining letters go to the activity's appendLetter methods, and any other character becomes a
 * row holding just itself. All state lives on the activity, so the list must be cleared before
 * drawing and the combined row added last.
 */
package app.repeater.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.RepeatedLettersActivity;
import com.pelvavex.statusdownloader.photo.video.textrepeater.Utils.SnappingLinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;

import app.repeater.model.RepeatedLetterRow;
import app.repeater.text.TextBuilder;
import adapters.RepeatedLetterAdapter;

/**
 * One instance is bound to one activity and one fixed action, so the same class can serve both the
 * scroll button and the generate button. It keeps no state of its own between clicks; every click
 * reads fresh values from the activity's fields.
 */
public final class RepeatedLettersClickListener implements View.OnClickListener {
    /**
     * Every value read or written on a click belongs to this activity: the two input fields, the
     * row list, the recycler view and the top layout. It is held by reference, so changes made
     * here are visible to the activity at once.
     */
    public final RepeatedLettersActivity activity;
    /**
     * 0 selects the scroll-to-result behaviour. Every other value, whatever it is, runs text
     * generation, because the switch below has only case 0 and a default.
     */
    public final int action;

    /**
     * Both values are stored as given, with no checks. A null activity is only noticed when
     * onClick first dereferences it.
     */
    public RepeatedLettersClickListener(RepeatedLettersActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Short alias for the activity, used throughout the long generation branch.
        RepeatedLettersActivity ctx = this.activity;
        // Only 0 has its own case. Any other action code ends up in the generation branch.
        switch (this.action) {
            // When no generation has run yet and the list is empty, the position passed to the
            // scroll call is -1.
            case 0:
                // Scroll to the last row, which holds the combined result
                ctx.recyclerView.smoothScrollToPosition(ctx.rows.size() - 1);
                break;
            default:
                // The text is stored on the activity rather than in a local, and it is reused at
                // the end as the label of the combined row.
                ctx.inputText = ctx.textField.getText().toString();
                // The letter may be any string, not just one character. Its length later picks
                // between the one-character and multi-character layouts of several shapes.
                String letterUsedForTextGeneration = ctx.letterField.getText().toString();
                // The text is checked first, so when both fields are empty only the text message
                // is shown. In both failure cases the top layout is hidden, and the row list and
                // adapter are left exactly as the last successful run set them.
                if (ctx.inputText.equals("")) {
                    ctx.topLayout.setVisibility(View.GONE);
                    Toast.makeText(ctx.getApplicationContext(), "Enter Text for Generation", Toast.LENGTH_LONG).show();
                    return;
                } else if (letterUsedForTextGeneration.equals("")) {
                    ctx.topLayout.setVisibility(View.GONE);
                    Toast.makeText(ctx.getApplicationContext(), "Enter Letter Used for Text Generation", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // Clearing first matters. Without it, rows from the previous click would stay
                    // in the list and also be folded into the new combined row.
                    ctx.rows.clear();
                    ctx.topLayout.setVisibility(View.VISIBLE);
                    // The loop walks UTF-16 chars, not code points. A character stored as a
                    // surrogate pair, such as many emoji, therefore reaches the default case as
                    // two separate rows, each holding one half.
                    for (int index = 0; index < ctx.inputText.length(); index++) {
                        char ch = ctx.inputText.charAt(index);
                        // Lowercasing lets 'A' and 'a' share one shape, while digits and symbols
                        // pass through unchanged. The labels used for drawn rows are fixed strings
                        // such as "L" or "1", so the original case only survives in the default
                        // case.
                        switch (Character.toLowerCase(ch)) {
                            // Zero reuses the shape for the letter O instead of having a shape of
                            // its own.
                            case '0':
                                ctx.appendLetterO(letterUsedForTextGeneration);
                                // Nothing follows the switch inside the loop body, so continue and
                                // break both just move on to the next character. The cases use
                                // them interchangeably.
                                continue;
                            case '1':
                                // Builds a six-row figure: a short diagonal flag above a stem in
                                // column 5, then a base line.
                                StringBuilder digitOne = new StringBuilder();
                                // A one-char letter gets two-space gaps and a six-letter base.
                                // Anything longer, including a two-unit emoji, gets three-space
                                // gaps and a five-letter base. The empty letter never gets here,
                                // because it was rejected earlier.
                                if (letterUsedForTextGeneration.length() < 2) {
                                    // Trace with letter "*". Row 0 gives eight spaces, then "*" at
                                    // column 4, then "*  " at column 5. Row 1 gives six spaces,
                                    // "*", two spaces, "*  ". Row 2 gives four spaces, "*", four
                                    // spaces, "*  ". Rows 3 to 5 give ten spaces and "*  ".
                                    for (int row = 0; row < 6; row++) {
                                        for (int col = 0; col < 6; col++) {
                                            // Column 5 appends the letter before the gap test
                                            // below. That test never matches column 5, so column 5
                                            // always yields the letter followed by a gap.
                                            if (col == 5) {
                                                digitOne.append(letterUsedForTextGeneration);
                                            }
                                            // These three cells, (0,4), (1,3) and (2,2), form the
                                            // slanted flag that runs up into the stem.
                                            if ((row == 0 && col == 4) || ((row == 1 && col == 3) || (row == 2 && col == 2))) {
                                                digitOne.append(letterUsedForTextGeneration);
                                            } else {
                                                digitOne.append("  ");
                                            }
                                        }
                                        digitOne.append("\n");
                                    }
                                    // Two-space indent in front of the base line.
                                    digitOne.append("  ");
                                    // The loop body is empty: each call to
                                    // TextBuilder.appendAndStep receives the builder, the gap, the
                                    // letter, the current column and a step of 1. The loop moves
                                    // on only through the value the call returns, so the base line
                                    // is written entirely by those calls.
                                    for (int col = 0; col < 6; col = TextBuilder.appendAndStep(digitOne, " ", letterUsedForTextGeneration, col, 1)) {
                                    }
                                } else {
                                    // Same grid and the same diagonal cells as the one-char
                                    // branch. Only the gap is wider, three spaces, to allow for
                                    // the longer letter string.
                                    for (int row = 0; row < 6; row++) {
                                        for (int col = 0; col < 6; col++) {
                                            if (col == 5) {
                                                digitOne.append(letterUsedForTextGeneration);
                                            }
                                            if ((row == 0 && col == 4) || ((row == 1 && col == 3) || (row == 2 && col == 2))) {
                                                digitOne.append(letterUsedForTextGeneration);
                                            } else {
                                                digitOne.append("   ");
                                            }
                                        }
                                        digitOne.append("\n");
                                    }
                                    digitOne.append("  ");
                                    // Five calls instead of six, so the base line is narrower than
                                    // in the one-char branch.
                                    for (int col = 0; col < 5; col = TextBuilder.appendAndStep(digitOne, " ", letterUsedForTextGeneration, col, 1)) {
                                    }
                                }
                                // The fixed label "1" names the row. The text is the finished
                                // figure.
                                ctx.rows.add(new RepeatedLetterRow("1", digitOne.toString()));
                                break;
                            case '2':
                                // Draws a 2 as a top bar, a right stroke, a middle bar, a left
                                // stroke and a bottom bar, each stroke three rows tall.
                                StringBuilder digitTwo = new StringBuilder();
                                if (letterUsedForTextGeneration.length() < 2) {
                                    // Top bar: column 0 adds a two-space indent, and columns 1 to
                                    // 4 each add " " plus the letter, so the bar holds four
                                    // letters.
                                    for (int col = 0; col < 5; col++) {
                                        if (col == 0) {
                                            digitTwo.append("  ");
                                        } else {
                                            digitTwo.append(" ");
                                            digitTwo.append(letterUsedForTextGeneration);
                                        }
                                    }
                                    digitTwo.append("\n");
                                    // Three rows with the letter only in column 4, after four
                                    // groups of spaces. This is the upper-right stroke.
                                    for (int row = 0; row < 3; row++) {
                                        for (int col = 0; col < 5; col++) {
                                            if (col == 4) {
                                                digitTwo.append(" ");
                                                digitTwo.append(letterUsedForTextGeneration);
                                            } else {
                                                digitTwo.append("   ");
                                            }
                                        }
                                        digitTwo.append("\n");
                                    }
                                    // Middle bar: col < 4 gives one indent plus three letters, one
                                    // fewer than the top bar.
                                    for (int col = 0; col < 4; col++) {
                                        if (col == 0) {
                                            digitTwo.append("  ");
                                        } else {
                                            digitTwo.append(" ");
                                            digitTwo.append(letterUsedForTextGeneration);
                                        }
                                    }
                                    digitTwo.append("\n");
                                    // Three rows with only " " plus the letter, forming the
                                    // lower-left stroke.
                                    for (int row = 0; row < 3; row++) {
                                        digitTwo.append(" ");
                                        digitTwo.append(letterUsedForTextGeneration);
                                        digitTwo.append("\n");
                                    }
                                    // The bottom bar is written entirely by four appendAndStep
                                    // calls with the gap first and the letter second.
                                    for (int col = 0; col < 4; col = TextBuilder.appendAndStep(digitTwo, " ", letterUsedForTextGeneration, col, 1)) {
                                    }
                                    ctx.rows.add(new RepeatedLetterRow("2", digitTwo.toString()));
                                    // Both branches of this case end in their own break, so case
                                    // '2' never falls through into case '3'.
                                    break;
                                } else {
                                    // The multi-char top bar has three letters (col < 4), while
                                    // the one-char top bar has four.
                                    for (int col = 0; col < 4; col++) {
                                        if (col == 0) {
                                            digitTwo.append("  ");
                                        } else {
                                            digitTwo.append(" ");
                                            digitTwo.append(letterUsedForTextGeneration);
                                        }
                                    }
                                    digitTwo.append("\n");
                                    for (int row = 0; row < 3; row++) {
                                        for (int col = 0; col < 5; col++) {
                                            if (col == 4) {
                                                digitTwo.append(" ");
                                                digitTwo.append(letterUsedForTextGeneration);
                                            } else {
                                                // Four-space gaps replace the three-space gaps of
                                                // the one-char branch, to keep the right stroke in
                                                // line under a wider letter string.
                                                digitTwo.append("    ");
                                            }
                                        }
                                        digitTwo.append("\n");
                                    }
                                    for (int col = 0; col < 4; col++) {
                                        if (col == 0) {
                                            digitTwo.append("  ");
                                        } else {
                                            digitTwo.append(" ");
                                            digitTwo.append(letterUsedForTextGeneration);
                                        }
                                    }
                                    digitTwo.append("\n");
                                    for (int row = 0; row < 3; row++) {
                                        digitTwo.append(" ");
                                        digitTwo.append(letterUsedForTextGeneration);
                                        digitTwo.append("\n");
                                    }
                                    for (int col = 0; col < 4; col = TextBuilder.appendAndStep(digitTwo, " ", letterUsedForTextGeneration, col, 1)) {
                                    }
                                    ctx.rows.add(new RepeatedLetterRow("2", digitTwo.toString()));
                                    break;
                                }
                            // Draws a 3 over seven rows: bars on rows 0, 3 and 6, and the letter
                            // at the right edge on the rows in between.
                            case '3':
                                StringBuilder digitThree = new StringBuilder();
                                if (letterUsedForTextGeneration.length() < 2) {
                                    // row <= 6 gives seven rows. row % 3 is 0 on rows 0, 3 and 6,
                                    // which become the three horizontal bars.
                                    for (int row = 0; row <= 6; row++) {
                                        for (int col = 0; col < 6; col++) {
                                            int rowMod = row % 3;
                                            if (rowMod == 0) {
                                                // When isNarrow is true, each bar cell gets a
                                                // leading space. A bar is six cells, so it holds six
                                                // copies of the letter either way.
                                                if (RepeatedLettersActivity.isNarrow(letterUsedForTextGeneration)) {
                                                    digitThree.append(" ");
                                                    digitThree.append(letterUsedForTextGeneration);
                                                } else {
                                                    digitThree.append(letterUsedForTextGeneration);
                                                }
                                            } else if (rowMod == 0 || col != 5) {
                                                digitThree.append("  ");
                                            } else {
                                                // Example for row 1 with "*": five two-space gaps
                                                // and then "*", which is ten spaces followed by "*".
                                                digitThree.append(letterUsedForTextGeneration);
                                            }
                                        }
                                        digitThree.append("\n");
                                    }
                                } else {
                                    // Same seven-row plan. The non-bar rows get wider gaps, and
                                    // the right-edge cell gets a three-space lead before the
                                    // letter.
                                    for (int row = 0; row <= 6; row++) {
                                        for (int col = 0; col < 6; col++) {
                                            int rowMod = row % 3;
                                            if (rowMod == 0) {
                                                if (RepeatedLettersActivity.isNarrow(letterUsedForTextGeneration)) {
                                                    digitThree.append(" ");
                                                    digitThree.append(letterUsedForTextGeneration);
                                                } else {
                                                    digitThree.append(letterUsedForTextGeneration);
                                                }
                                            } else if (rowMod == 0 || col != 5) {
                                                // For the multi-char letter, the gap width follows
                                                // isNarrow: three spaces when it is true, four when
                                                // it is false.
                                                if (RepeatedLettersActivity.isNarrow(letterUsedForTextGeneration)) {
                                                    digitThree.append("   ");
                                                } else {
                                                    digitThree.append("    ");
                                                }
                                            } else {
                                                // The right-edge cell adds a fixed three-space lead
                                                // in front of the letter.
                                                digitThree.append("   ");
                                                digitThree.append(letterUsedForTextGeneration);
                                            }
                                        }
                                        digitThree.append("\n");
                                    }
                                }
                                // The fixed label "3" names the row.
                                ctx.rows.add(new RepeatedLetterRow("3", digitThree.toString()));
                                break;
                            // The 4 has no width branch; one layout serves every letter length.
                            // Trace with "#". Row 0 is "#", eight spaces, " #". Row 3 is "#", "#",
                            // "#", " #", which is the crossbar. Rows 4 to 6 are eight spaces plus
                            // "  #", leaving only the right stem.
                            case '4':
                                StringBuilder builder = new StringBuilder();
                                for (int row = 0; row < 7; row++) {
                                    // Only rows 0 to 3 get the left stroke, so the left side stops
                                    // at the crossbar.
                                    if (row < 4) {
                                        builder.append(letterUsedForTextGeneration);
                                    }
                                    for (int col = 1; col < 3; col++) {
                                        // Row 3 fills both inner columns with the letter. Every
                                        // other row leaves two four-space gaps.
                                        if (row != 3) {
                                            builder.append("    ");
                                        } else {
                                            builder.append(letterUsedForTextGeneration);
                                        }
                                    }
                                    // The right stem gets one space of lead above and at the
                                    // crossbar, and two spaces below it. This shifts the lower
                                    // stem one column to the right.
                                    if (row < 4) {
                                        builder.append(" ".concat(letterUsedForTextGeneration));
                                    } else {
                                        builder.append("  ".concat(letterUsedForTextGeneration));
                                    }
                                    builder.append("\n");
                                }
                                ctx.rows.add(new RepeatedLetterRow("4", builder.toString()));
                                break;
                            // Draws a 5 as a top bar, a left stroke, a middle bar, a right stroke
                            // and a bottom bar.
                            case '5':
                                StringBuilder digitFive = new StringBuilder();
                                if (letterUsedForTextGeneration.length() < 2) {
                                    // Top bar: a two-space indent, then four letters. When
                                    // isNarrow is true, each letter is followed by a space.
                                    for (int col = 0; col < 5; col++) {
                                        if (col == 0) {
                                            digitFive.append("  ");
                                        } else {
                                            if (RepeatedLettersActivity.isNarrow(letterUsedForTextGeneration)) {
                                                digitFive.append(letterUsedForTextGeneration);
                                                digitFive.append(" ");
                                            } else {
                                                digitFive.append(letterUsedForTextGeneration);
                                            }
                                        }
                                    }
                                    digitFive.append("\n");
                                    // Left stroke: three rows of " " plus the letter.
                                    for (int row = 0; row < 3; row++) {
                                        digitFive.append(" ");
                                        digitFive.append(letterUsedForTextGeneration);
                                        digitFive.append("\n");
                                    }
                                    // Middle bar: an indent and three letter-plus-space cells.
                                    for (int col = 0; col < 4; col++) {
                                        if (col == 0) {
                                            digitFive.append("  ");
                                        } else {
                                            digitFive.append(letterUsedForTextGeneration);
                                            digitFive.append(" ");
                                        }
                                    }
                                    digitFive.append("\n");
                                    // Right stroke: three rows with the letter only in column 4,
                                    // after three-space gaps.
                                    for (int row = 0; row < 3; row++) {
                                        for (int col = 0; col < 5; col++) {
                                            if (col == 4) {
                                                digitFive.append(" ");
                                                digitFive.append(letterUsedForTextGeneration);
                                            } else {
                                                digitFive.append("   ");
                                            }
                                        }
                                        digitFive.append("\n");
                                    }
                                    // Here appendAndStep receives the letter first and the gap
                                    // second, the reverse of the order used for the 1, 2 and Z
                                    // bases.
                                    for (int col = 0; col < 4; col = TextBuilder.appendAndStep(digitFive, letterUsedForTextGeneration, " ", col, 1)) {
                                    }
                                    ctx.rows.add(new RepeatedLetterRow("5", digitFive.toString()));
                                    break;
                                } else {
                                    // In the multi-char top bar the letters are appended with no
                                    // isNarrow check and no spacing between them.
                                    for (int col = 0; col < 5; col++) {
                                        if (col == 0) {
                                            digitFive.append("  ");
                                        } else {
                                            digitFive.append(letterUsedForTextGeneration);
                                        }
                                    }
                                    digitFive.append("\n");
                                    for (int row = 0; row < 3; row++) {
                                        digitFive.append(" ");
                                        digitFive.append(letterUsedForTextGeneration);
                                        digitFive.append("\n");
                                    }
                                    for (int col = 0; col < 4; col++) {
                                        if (col == 0) {
                                            digitFive.append("  ");
                                        } else {
                                            digitFive.append(letterUsedForTextGeneration);
                                            digitFive.append(" ");
                                        }
                                    }
                                    digitFive.append("\n");
                                    for (int row = 0; row < 3; row++) {
                                        for (int col = 0; col < 5; col++) {
                                            if (col == 4) {
                                                digitFive.append(" ");
                                                digitFive.append(letterUsedForTextGeneration);
                                            } else if (RepeatedLettersActivity.isNarrow(letterUsedForTextGeneration)) {
                                                digitFive.append("   ");
                                            } else {
                                                digitFive.append("    ");
                                            }
                                        }
                                        digitFive.append("\n");
                                    }
                                    for (int col = 0; col < 4; col = TextBuilder.appendAndStep(digitFive, letterUsedForTextGeneration, " ", col, 1)) {
                                    }
                                    ctx.rows.add(new RepeatedLetterRow("5", digitFive.toString()));
                                    break;
                                }
                            case '6':
                                StringBuilder digitSix = new StringBuilder();
                                // Computed once, because both width branches below consult it
                                // several times.
                                boolean sixNarrow = RepeatedLettersActivity.isNarrow(letterUsedForTextGeneration);
                                if (letterUsedForTextGeneration.length() < 2) {
                                    // Rows 0 to 3. The inner loop writes only on row 0, giving
                                    // four letters for the top. On rows 1 to 3 it does nothing,
                                    // and each of those rows holds just one letter, forming the
                                    // upper-left stroke.
                                    for (int row = 0; row < 4; row++) {
                                        for (int col = 0; col < 4; col++) {
                                            if (row == 0) {
                                                if (sixNarrow) {
                                                    digitSix.append(" ");
                                                    digitSix.append(letterUsedForTextGeneration);
                                                } else {
                                                    digitSix.append(letterUsedForTextGeneration);
                                                }
                                            }
                                        }
                                        // Row 0 has its bar already, so it only needs the line
                                        // break. Every other row adds the single left-hand letter
                                        // first.
                                        if (row != 0) {
                                            digitSix.append(letterUsedForTextGeneration);
                                            digitSix.append("\n");
                                        } else {
                                            digitSix.append("\n");
                                        }
                                    }
                                    // Middle bar: four letters, then a two-space tail.
                                    for (int col = 0; col < 5; col++) {
                                        if (col < 4) {
                                            if (sixNarrow) {
                                                digitSix.append(" ");
                                                digitSix.append(letterUsedForTextGeneration);
                                            } else {
                                                digitSix.append(letterUsedForTextGeneration);
                                            }
                                        } else {
                                            digitSix.append("  ");
                                        }
                                    }
                                    digitSix.append("\n");
                                    // Three rows with the letter at columns 0 and 5, with four
                                    // two-space gaps between them. These form the bowl of the 6.
                                    for (int row = 0; row < 3; row++) {
                                        for (int col = 0; col < 6; col++) {
                                            if (col == 0 || col == 5) {
                                                digitSix.append(letterUsedForTextGeneration);
                                            } else {
                                                digitSix.append("  ");
                                            }
                                        }
                                        digitSix.append("\n");
                                    }
                                    // The bottom bar has letters only in columns 1 to 3. No line
                                    // break follows it; the combined row later adds one after each
                                    // row's text.
                                    for (int col = 0; col < 5; col++) {
                                        if (col <= 0 || col >= 4) {
                                            digitSix.append("  ");
                                        } else if (sixNarrow) {
                                            digitSix.append(" ");
                                            digitSix.append(letterUsedForTextGeneration);
                                        } else {
                                            digitSix.append(letterUsedForTextGeneration);
                                        }
                                    }
                                    ctx.rows.add(new RepeatedLetterRow("6", digitSix.toString()));
                                    break;
                                } else {
                                    // In the multi-char branch the top bar has four plain letters,
                                    // with no isNarrow check.
                                    for (int row = 0; row < 4; row++) {
                                        for (int col = 0; col < 4; col++) {
                                            if (row == 0) {
                                                digitSix.append(letterUsedForTextGeneration);
                                            }
                                        }
                                        if (row != 0) {
                                            digitSix.append(letterUsedForTextGeneration);
                                            digitSix.append("\n");
                                        } else {
                                            digitSix.append("\n");
                                        }
                                    }
                                    // In the multi-char middle bar, a true isNarrow puts a space
                                    // after each letter.
                                    for (int col = 0; col < 5; col++) {
                                        if (col < 4) {
                                            if (sixNarrow) {
                                                digitSix.append(letterUsedForTextGeneration);
                                                digitSix.append(" ");
                                            } else {
                                                digitSix.append(letterUsedForTextGeneration);
                                            }
                                        } else {
                                            digitSix.append("  ");
                                        }
                                    }
                                    digitSix.append("\n");
                                    for (int row = 0; row < 3; row++) {
                                        for (int col = 0; col < 6; col++) {
                                            // The bowl sides are padded inward: the letter plus a
                                            // space on the left, and a space plus the letter on
                                            // the right.
                                            if (col == 0) {
                                                digitSix.append(letterUsedForTextGeneration);
                                                digitSix.append(" ");
                                            } else if (col == 5) {
                                                digitSix.append(" ");
                                                digitSix.append(letterUsedForTextGeneration);
                                            } else {
                                                digitSix.append("  ");
                                            }
                                        }
                                        digitSix.append("\n");
                                    }
                                    // In the bottom bar, a true isNarrow puts a space after each
                                    // letter.
                                    for (int col = 0; col < 5; col++) {
                                        if (col <= 0 || col >= 4) {
                                            digitSix.append("  ");
                                        } else if (sixNarrow) {
                                            digitSix.append(letterUsedForTextGeneration);
                                            digitSix.append(" ");
                                        } else {
                                            digitSix.append(letterUsedForTextGeneration);
                                        }
                                    }
                                    ctx.rows.add(new RepeatedLetterRow("6", digitSix.toString()));
                                }
                                // The multi-char branch shares this break. The one-char branch has
                                // already broken out on its own.
                                break;
                            // Draws a 7 on a six-by-seven grid, with a top bar, a vertical stroke
                            // at column 4 and a short crossbar on row 3.
                            case '7':
                                StringBuilder digitSeven = new StringBuilder();
                                if (letterUsedForTextGeneration.length() < 2) {
                                    for (int row = 0; row < 6; row++) {
                                        for (int col = 0; col < 7; col++) {
                                            // Cells that get the letter: columns 1 to 4 on row 0,
                                            // columns 3 to 5 on row 3, and column 4 on every row.
                                            // Example: row 0 is "   " followed by four "* " cells
                                            // and two "   " gaps.
                                            if (((row == 0 && col > 0 && col < 5) || (row == 3 && col < 6 && col > 2)) || col == 4) {
                                                digitSeven.append(letterUsedForTextGeneration);
                                                digitSeven.append(" ");
                                            } else {
                                                // An empty cell is three spaces, one wider than a
                                                // filled cell made of a one-char letter and a space.
                                                digitSeven.append("   ");
                                            }
                                        }
                                        digitSeven.append("\n");
                                    }
                                } else {
                                    for (int row = 0; row < 6; row++) {
                                        for (int col = 0; col < 7; col++) {
                                            if (((row == 0 && col > 0 && col < 5) || (row == 3 && col < 6 && col > 2)) || col == 4) {
                                                digitSeven.append(letterUsedForTextGeneration);
                                                digitSeven.append(" ");
                                            } else {
                                                // The multi-char branch widens empty cells to four
                                                // spaces. Filled cells still add only one space
                                                // after the letter.
                                                digitSeven.append("    ");
                                            }
                                        }
                                        digitSeven.append("\n");
                                    }
                                }
                                // The fixed label "7" names the row.
                                ctx.rows.add(new RepeatedLetterRow("7", digitSeven.toString()));
                                break;
                            // Draws an 8 as two stacked loops: three bars with two three-row side
                            // sections between them.
                            case '8':
                                StringBuilder digitEight = new StringBuilder();
                                // Used only in the multi-char branch, to choose how the right side
                                // is padded.
                                boolean eightNarrow = RepeatedLettersActivity.isNarrow(letterUsedForTextGeneration);
                                if (letterUsedForTextGeneration.length() < 2) {
                                    // Each bar has the letter only in columns 1 to 3, with
                                    // two-space ends, so it sits inside the side strokes.
                                    for (int col = 0; col < 5; col++) {
                                        if (col <= 0 || col >= 4) {
                                            digitEight.append("  ");
                                        } else {
                                            digitEight.append(" ");
                                            digitEight.append(letterUsedForTextGeneration);
                                        }
                                    }
                                    digitEight.append("\n");
                                    // Upper loop: three rows with " " plus the letter at columns 0
                                    // and 5 and gaps between them.
                                    for (int row = 0; row < 3; row++) {
                                        for (int col = 0; col < 6; col++) {
                                            if (col == 0 || col == 5) {
                                                digitEight.append(" ");
                                                digitEight.append(letterUsedForTextGeneration);
                                            } else {
                                                digitEight.append("  ");
                                            }
                                        }
                                        digitEight.append("\n");
                                    }
                                    // The middle bar is built exactly like the top bar, joining
                                    // the two loops.
                                    for (int col = 0; col < 5; col++) {
                                        if (col <= 0 || col >= 4) {
                                            digitEight.append("  ");
                                        } else {
                                            digitEight.append(" ");
                                            digitEight.append(letterUsedForTextGeneration);
                                        }
                                    }
                                    digitEight.append("\n");
                                    for (int row = 0; row < 3; row++) {
                                        for (int col = 0; col < 6; col++) {
                                            if (col == 0 || col == 5) {
                                                digitEight.append(" ");
                                                digitEight.append(letterUsedForTextGeneration);
                                            } else {
                                                digitEight.append("  ");
                                            }
                                        }
                                        digitEight.append("\n");
                                    }
                                    // No line break follows the bottom bar. The combined row
                                    // supplies one.
                                    for (int col = 0; col < 5; col++) {
                                        if (col <= 0 || col >= 4) {
                                            digitEight.append("  ");
                                        } else {
                                            digitEight.append(" ");
                                            digitEight.append(letterUsedForTextGeneration);
                                        }
                                    }
                                    ctx.rows.add(new RepeatedLetterRow("8", digitEight.toString()));
                                    break;
                                } else {
                                    for (int col = 0; col < 5; col++) {
                                        if (col <= 0 || col >= 4) {
                                            digitEight.append("  ");
                                        } else {
                                            digitEight.append(letterUsedForTextGeneration);
                                            digitEight.append(" ");
                                        }
                                    }
                                    digitEight.append("\n");
                                    for (int row = 0; row < 3; row++) {
                                        for (int col = 0; col < 6; col++) {
                                            // Multi-char sides: the left letter is followed by two
                                            // spaces. Column 5 adds the letter directly when
                                            // isNarrow is true, and two spaces plus the letter
                                            // when it is false.
                                            if (col == 0) {
                                                digitEight.append(letterUsedForTextGeneration);
                                                digitEight.append("  ");
                                            } else if (col != 5) {
                                                digitEight.append("  ");
                                            } else if (eightNarrow) {
                                                digitEight.append(letterUsedForTextGeneration);
                                            } else {
                                                digitEight.append("  ");
                                                digitEight.append(letterUsedForTextGeneration);
                                            }
                                        }
                                        digitEight.append("\n");
                                    }
                                    for (int col = 0; col < 5; col++) {
                                        if (col <= 0 || col >= 4) {
                                            digitEight.append("  ");
                                        } else {
                                            digitEight.append(" ");
                                            digitEight.append(letterUsedForTextGeneration);
                                        }
                                    }
                                    digitEight.append("\n");
                                    for (int row = 0; row < 3; row++) {
                                        for (int col = 0; col < 6; col++) {
                                            if (col == 0) {
                                                digitEight.append(letterUsedForTextGeneration);
                                                digitEight.append("  ");
                                            } else if (col != 5) {
                                                digitEight.append("  ");
                                            } else if (eightNarrow) {
                                                digitEight.append(letterUsedForTextGeneration);
                                            } else {
                                                digitEight.append("  ");
                                                digitEight.append(letterUsedForTextGeneration);
                                            }
                                        }
                                        digitEight.append("\n");
                                    }
                                    for (int col = 0; col < 5; col++) {
                                        if (col <= 0 || col >= 4) {
                                            digitEight.append("  ");
                                        } else {
                                            digitEight.append(" ");
                                            digitEight.append(letterUsedForTextGeneration);
                                        }
                                    }
                                    // The fixed label "8" names the row.
                                    ctx.rows.add(new RepeatedLetterRow("8", digitEight.toString()));
                                    break;
                                }
                            // Draws a 9 as a closed upper loop, a full middle bar and a right-hand
                            // tail.
                            case '9':
                                StringBuilder digitNine = new StringBuilder();
                                // Consulted only in the multi-char branch, for the gap width in
                                // the tail rows.
                                boolean nineNarrow = RepeatedLettersActivity.isNarrow(letterUsedForTextGeneration);
                                if (letterUsedForTextGeneration.length() < 2) {
                                    for (int col = 0; col < 5; col++) {
                                        if (col <= 0 || col >= 4) {
                                            digitNine.append("  ");
                                        } else {
                                            digitNine.append(" ");
                                            digitNine.append(letterUsedForTextGeneration);
                                        }
                                    }
                                    digitNine.append("\n");
                                    for (int row = 0; row < 3; row++) {
                                        for (int col = 0; col < 6; col++) {
                                            if (col == 0 || col == 5) {
                                                digitNine.append(" ");
                                                digitNine.append(letterUsedForTextGeneration);
                                            } else {
                                                digitNine.append("  ");
                                            }
                                        }
                                        digitNine.append("\n");
                                    }
                                    // The middle bar has letters in columns 1 to 4, one more than
                                    // the top bar, so it spans the full width of the loop.
                                    for (int col = 0; col < 5; col++) {
                                        if (col > 0) {
                                            digitNine.append(" ");
                                            digitNine.append(letterUsedForTextGeneration);
                                        } else {
                                            digitNine.append("  ");
                                        }
                                    }
                                    digitNine.append("\n");
                                    // Three tail rows with the letter only at column 5, after five
                                    // two-space gaps.
                                    for (int row = 0; row < 3; row++) {
                                        for (int col = 0; col < 6; col++) {
                                            if (col == 5) {
                                                digitNine.append(" ");
                                                digitNine.append(letterUsedForTextGeneration);
                                            } else {
                                                digitNine.append("  ");
                                            }
                                        }
                                        digitNine.append("\n");
                                    }
                                    // The one-char bottom bar has three letters, matching the top
                                    // bar.
                                    for (int col = 0; col < 5; col++) {
                                        if (col <= 0 || col >= 4) {
                                            digitNine.append("  ");
                                        } else {
                                            digitNine.append(" ");
                                            digitNine.append(letterUsedForTextGeneration);
                                        }
                                    }
                                    ctx.rows.add(new RepeatedLetterRow("9", digitNine.toString()));
                                    break;
                                } else {
                                    for (int col = 0; col < 5; col++) {
                                        if (col <= 0 || col >= 4) {
                                            digitNine.append("  ");
                                        } else {
                                            digitNine.append(" ");
                                            digitNine.append(letterUsedForTextGeneration);
                                        }
                                    }
                                    digitNine.append("\n");
                                    for (int row = 0; row < 3; row++) {
                                        for (int col = 0; col < 6; col++) {
                                            if (col == 0 || col == 5) {
                                                digitNine.append(" ");
                                                digitNine.append(letterUsedForTextGeneration);
                                            } else {
                                                // In the multi-char branch the loop sides use
                                                // three-space gaps, so a longer letter string still
                                                // has room.
                                                digitNine.append("   ");
                                            }
                                        }
                                        digitNine.append("\n");
                                    }
                                    for (int col = 0; col < 5; col++) {
                                        if (col > 0) {
                                            digitNine.append(" ");
                                            digitNine.append(letterUsedForTextGeneration);
                                        } else {
                                            digitNine.append("  ");
                                        }
                                    }
                                    digitNine.append("\n");
                                    // The tail letter in column 5 has no leading space. The gap
                                    // width before it follows isNarrow.
                                    for (int row = 0; row < 3; row++) {
                                        for (int col = 0; col < 6; col++) {
                                            if (col == 5) {
                                                digitNine.append(letterUsedForTextGeneration);
                                            } else if (nineNarrow) {
                                                digitNine.append("   ");
                                            } else {
                                                digitNine.append("    ");
                                            }
                                        }
                                        digitNine.append("\n");
                                    }
                                    // The multi-char bottom bar has four letters (col > 0), like
                                    // the middle bar, rather than three.
                                    for (int col = 0; col < 5; col++) {
                                        if (col > 0) {
                                            digitNine.append(" ");
                                            digitNine.append(letterUsedForTextGeneration);
                                        } else {
                                            digitNine.append("  ");
                                        }
                                    }
                                    ctx.rows.add(new RepeatedLetterRow("9", digitNine.toString()));
                                    break;
                                }
                            // These letters are drawn by the activity's appendLetter methods,
                            // which receive only the letter string. No row is added for them in
                            // this method.
                            case 'a':
                                ctx.appendLetterA(letterUsedForTextGeneration);
                                continue;
                            case 'b':
                                ctx.appendLetterB(letterUsedForTextGeneration);
                                continue;
                            case 'c':
                                ctx.appendLetterC(letterUsedForTextGeneration);
                                continue;
                            case 'd':
                                ctx.appendLetterD(letterUsedForTextGeneration);
                                // break has the same effect here as continue: both go on to the
                                // next input character.
                                break;
                            case 'e':
                                ctx.appendLetterE(letterUsedForTextGeneration);
                                continue;
                            case 'f':
                                ctx.appendLetterF(letterUsedForTextGeneration);
                                continue;
                            case 'g':
                                ctx.appendLetterG(letterUsedForTextGeneration);
                                continue;
                            case 'h':
                                ctx.appendLetterH(letterUsedForTextGeneration);
                                continue;
                            case 'i':
                                ctx.appendLetterI(letterUsedForTextGeneration);
                                continue;
                            case 'j':
                                ctx.appendLetterJ(letterUsedForTextGeneration);
                                continue;
                            case 'k':
                                ctx.appendLetterK(letterUsedForTextGeneration);
                                continue;
                            case 'l':
                                // Draws an L: a four-row stroke followed by a four-letter base.
                                StringBuilder letterL = new StringBuilder();
                                // Four appendAndStep calls with the letter first and the line
                                // break second, building the vertical stroke with one letter per
                                // line.
                                for (int row = 0; row < 4; row = TextBuilder.appendAndStep(letterL, letterUsedForTextGeneration, "\n", row, 1)) {
                                }
                                // Four more calls, with the gap first, build the base directly
                                // under the stroke.
                                for (int col = 0; col < 4; col = TextBuilder.appendAndStep(letterL, " ", letterUsedForTextGeneration, col, 1)) {
                                }
                                // The label is the uppercase "L", whether the input had 'l' or
                                // 'L'.
                                ctx.rows.add(new RepeatedLetterRow("L", letterL.toString()));
                                break;
                            case 'm':
                                ctx.appendLetterM(letterUsedForTextGeneration);
                                continue;
                            case 'n':
                                ctx.appendLetterN(letterUsedForTextGeneration);
                                continue;
                            case 'o':
                                ctx.appendLetterO(letterUsedForTextGeneration);
                                continue;
                            case 'p':
                                ctx.appendLetterP(letterUsedForTextGeneration);
                                continue;
                            case 'q':
                                ctx.appendLetterQ(letterUsedForTextGeneration);
                                continue;
                            case 'r':
                                ctx.appendLetterR(letterUsedForTextGeneration);
                                continue;
                            case 's':
                                ctx.appendLetterS(letterUsedForTextGeneration);
                                continue;
                            case 't':
                                ctx.appendLetterT(letterUsedForTextGeneration);
                                continue;
                            case 'u':
                                ctx.appendLetterU(letterUsedForTextGeneration);
                                continue;
                            case 'v':
                                // Draws a V: five rows of two parallel strokes, then two rows that
                                // narrow to the point.
                                StringBuilder letterV = new StringBuilder();
                                int vRow = 0;
                                // Each of the five rows puts " " plus the letter at columns 0 and
                                // 6, with five two-space gaps between them.
                                while (vRow < 5) {
                                    for (int col = 0; col < 7; col++) {
                                        if (col == 0 || col == 6) {
                                            letterV.append(" ");
                                            letterV.append(letterUsedForTextGeneration);
                                        } else {
                                            letterV.append("  ");
                                        }
                                    }
                                    letterV.append("\n");
                                    vRow++;
                                }
                                // Every column appends a two-space gap, marked or not. The letter
                                // is added before the gap only in columns 1 and 4.
                                for (int col = 0; col < 6; col++) {
                                    if (col == 1 || col == 4) {
                                        letterV.append(" ");
                                        letterV.append(letterUsedForTextGeneration);
                                    }
                                    letterV.append("  ");
                                }
                                letterV.append("\n");
                                // The last row marks columns 2 and 3, closing the point. It has no
                                // trailing line break.
                                for (int col = 0; col < 6; col++) {
                                    if (col == 2 || col == 3) {
                                        letterV.append(" ");
                                        letterV.append(letterUsedForTextGeneration);
                                    }
                                    letterV.append("  ");
                                }
                                // The label is the uppercase "V".
                                ctx.rows.add(new RepeatedLetterRow("V", letterV.toString()));
                                continue;
                            case 'w':
                                // Draws a W over seven rows. The outer gaps shrink as the middle
                                // gap grows, so the outer strokes lean inward.
                                StringBuilder letterW = new StringBuilder();
                                // row runs from 0 to 6, seven rows. Each row ends with an
                                // appendAndStep call given the letter and a line break.
                                for (int row = 0; row <= 6; row = TextBuilder.appendAndStep(letterW, letterUsedForTextGeneration, "\n", row, 1)) {
                                    letterW.append(letterUsedForTextGeneration);
                                    // Counting down from 5 to row gives 6 - row spaces while row
                                    // is at most 5, and none on row 6.
                                    for (int gap = 5; gap >= row; gap--) {
                                        letterW.append(" ");
                                    }
                                    letterW.append(letterUsedForTextGeneration);
                                    // row copies of a two-space gap: none on row 0, twelve spaces
                                    // on row 6.
                                    for (int gap = 1; gap <= row; gap++) {
                                        letterW.append("  ");
                                    }
                                    // Example, row 0: letter, six spaces, letter, letter, six
                                    // spaces. Row 6: letter, letter, twelve spaces, letter.
                                    letterW.append(letterUsedForTextGeneration);
                                    for (int gap = 5; gap >= row; gap--) {
                                        letterW.append(" ");
                                    }
                                }
                                // The label is the uppercase "W".
                                ctx.rows.add(new RepeatedLetterRow("W", letterW.toString()));
                                continue;
                            case 'x':
                                // Draws an X on a six-by-six grid by tracking two diagonals that
                                // cross in the middle.
                                StringBuilder letterX = new StringBuilder();
                                int diagonal = 0;
                                int antiDiagonal = 5;
                                for (int row = 0; row < 6; row++) {
                                    for (int col = 0; col < 6; col++) {
                                        // A cell gets the letter if it lies on either diagonal.
                                        // Empty cells are two spaces.
                                        if (col == diagonal || col == antiDiagonal) {
                                            letterX.append(letterUsedForTextGeneration);
                                        } else {
                                            letterX.append("  ");
                                        }
                                    }
                                    // After rows 0 to 4 the two diagonals step toward each other.
                                    // Marked columns per row: 0 and 5, 1 and 4, 2 and 3, 3 and 2,
                                    // 4 and 1, 5 and 0. The else-if step runs only after row 5,
                                    // when the loop is already ending.
                                    if (row <= 4) {
                                        diagonal++;
                                        antiDiagonal--;
                                    } else if (row <= 5) {
                                        diagonal--;
                                        antiDiagonal++;
                                    }
                                    letterX.append("\n");
                                }
                                // The label is the uppercase "X".
                                ctx.rows.add(new RepeatedLetterRow("X", letterX.toString()));
                                continue;
                            case 'y':
                                // Draws a Y on an eight-by-nine grid: two arms converge over four
                                // rows, then a stem runs down.
                                StringBuilder letterY = new StringBuilder();
                                int leftArm = 1;
                                int rightArm = 8;
                                for (int row = 0; row < 8; row++) {
                                    for (int col = 0; col < 9; col++) {
                                        // The right arm is drawn only on rows 0 to 3. After that,
                                        // only the cell at leftArm is filled.
                                        if (col == leftArm || (col == rightArm && row < 4)) {
                                            letterY.append(letterUsedForTextGeneration);
                                        } else {
                                            letterY.append("  ");
                                        }
                                    }
                                    // Arms for rows 0 to 3 are at columns 1 and 8, 2 and 7, 3 and
                                    // 6, then 4 and 5. After row 3, leftArm stays at 5, which
                                    // becomes the stem for rows 4 to 7.
                                    if (row < 4) {
                                        leftArm++;
                                        rightArm--;
                                    } else if (row <= 9) {
                                        // rightArm keeps changing after row 3, but it has no
                                        // effect on the drawing because of the row < 4 test.
                                        rightArm++;
                                    }
                                    letterY.append("\n");
                                }
                                // The label is the uppercase "Y".
                                ctx.rows.add(new RepeatedLetterRow("Y", letterY.toString()));
                                continue;
                            // Draws a Z: a top bar, a diagonal running from upper right to lower
                            // left, and a bottom bar.
                            case 'z':
                                StringBuilder letterZ = new StringBuilder();
                                if (letterUsedForTextGeneration.length() < 2) {
                                    // The top bar comes from six appendAndStep calls, with the gap
                                    // first and the letter second.
                                    for (int col = 0; col < 6; col = TextBuilder.appendAndStep(letterZ, " ", letterUsedForTextGeneration, col, 1)) {
                                    }
                                    letterZ.append("\n");
                                    // Six diagonal rows. Each row ends with an appendAndStep call
                                    // given the letter and a line break.
                                    for (int row = 0; row < 6; row = TextBuilder.appendAndStep(letterZ, letterUsedForTextGeneration, "\n", row, 1)) {
                                        // The indent is 7 - row two-space gaps: fourteen spaces on
                                        // row 0, down to four spaces on row 5. This moves the
                                        // letter left on each row.
                                        for (int gap = 6; gap >= row; gap--) {
                                            letterZ.append("  ");
                                        }
                                    }
                                    for (int col = 0; col < 6; col = TextBuilder.appendAndStep(letterZ, " ", letterUsedForTextGeneration, col, 1)) {
                                    }
                                } else {
                                    // The multi-char top bar has five calls, one fewer than its
                                    // bottom bar.
                                    for (int col = 0; col < 5; col = TextBuilder.appendAndStep(letterZ, " ", letterUsedForTextGeneration, col, 1)) {
                                    }
                                    letterZ.append("\n");
                                    for (int row = 0; row < 6; row = TextBuilder.appendAndStep(letterZ, letterUsedForTextGeneration, "\n", row, 1)) {
                                        // Three-space gaps give the same seven-to-two gap count as
                                        // the one-char branch, with wider steps.
                                        for (int gap = 6; gap >= row; gap--) {
                                            letterZ.append("   ");
                                        }
                                    }
                                    for (int col = 0; col < 6; col = TextBuilder.appendAndStep(letterZ, " ", letterUsedForTextGeneration, col, 1)) {
                                    }
                                }
                                // The label is the uppercase "Z".
                                ctx.rows.add(new RepeatedLetterRow("Z", letterZ.toString()));
                                continue;
                            // Any character without a shape, such as a space or punctuation, is
                            // kept as it is.
                            default:
                                ArrayList<RepeatedLetterRow> rows = ctx.rows;
                                // Both label and text are the raw character, so it keeps its
                                // original case, because ch was never lowercased.
                                rows.add(new RepeatedLetterRow("" + ch, "" + ch));
                                continue;
                        }
                    }
                    // Combined row holding every generated character
                    StringBuilder summary = new StringBuilder();
                    // Runs only after the loop, so it covers exactly the rows of this click.
                    // Adding to the list while this iterator is in use would throw
                    // ConcurrentModificationException, so the combined row is added only once
                    // iteration has ended.
                    Iterator<RepeatedLetterRow> rowIterator = ctx.rows.iterator();
                    while (rowIterator.hasNext()) {
                        // Each row's text is followed by a line break, so rows whose figures end
                        // without one still start on a new line.
                        summary.append(rowIterator.next().text);
                        summary.append("\n");
                    }
                    // The combined row goes last and is labelled with the whole input text. Action
                    // 0 relies on this when it scrolls to the final position.
                    ctx.rows.add(new RepeatedLetterRow(ctx.inputText, summary.toString()));
                    ctx.getApplicationContext();
                    // A new vertical, non-reversed layout manager is set on every successful
                    // click.
                    SnappingLinearLayoutManager linearLayoutManager = new SnappingLinearLayoutManager(ctx, SnappingLinearLayoutManager.VERTICAL, false);
                    ctx.recyclerView.setLayoutManager(linearLayoutManager);
                    // A new adapter is also made on every click and attached below, replacing the
                    // previous one.
                    RepeatedLetterAdapter repeatedLetterAdapter = new RepeatedLetterAdapter(3);
                    new ArrayList();
                    // The adapter is given the activity's own list, not a copy, so later changes
                    // to the activity's row list change what this adapter holds.
                    repeatedLetterAdapter.items = ctx.rows;
                    repeatedLetterAdapter.activity = ctx;
                    ctx.recyclerView.setAdapter(repeatedLetterAdapter);
                    // Hides the soft keyboard using the focused view's window token. When no view
                    // has focus, getCurrentFocus returns null, and the resulting exception is
                    // handled below.
                    try {
                        ((InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(ctx.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        return;
                    } catch (Exception e) {
                        // Every exception from hiding the keyboard ends here. The generated rows
                        // and adapter are already in place, so only the keyboard step is skipped.
                        Toast.makeText(ctx.getApplicationContext(), "", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
        }
    }
}
