/*
 * Draws capital letters as text art built from a given string and collects them in a list,
 * alongside a screen with an emoji-capable input field. Each appendLetter method walks a fixed
 * grid of rows and columns, appends either the string or padding for each cell into a
 * StringBuilder, ends rows with newlines, and adds one RepeatedLetterRow labelled with its letter
 * to the shared rows list. onCreate must run before any of them, since it creates that list and
 * binds the views, ads, back handling and the two click listeners. Several letters change their
 * padding when the string is longer than one character, and P also asks isNarrow whether the
 * glyphs are thin.
 */
package com.pelvavex.statusdownloader.photo.video.textrepeater.Activities;

import app.stylish.InterstitialAds;

import listeners.BackPressCallback;
import app.repeater.ui.RepeatedLettersClickListener;

import app.repeater.model.RepeatedLetterRow;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvavex.statusdownloader.photo.video.textrepeater.R;
import com.pelvavex.statusdownloader.photo.video.textrepeater.hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import com.pelvavex.statusdownloader.photo.video.textrepeater.hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import config.RemoteConfig;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class RepeatedLettersActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Shared output list. Each appendLetter call adds exactly one RepeatedLetterRow holding the
     * letter label and the drawn text. It stays null until onCreate assigns it, so an append
     * before that throws NullPointerException.
     */
    public ArrayList rows;
    public RecyclerView recyclerView;

    /**
     * Bound to the editEmojIcon view in onCreate; the emoji popup is attached to this field.
     */
    public EmojiconEditText letterField;
    public ImageView emojiButton;
    public BackPressCallback backCallback;


    /**
     * Hidden with View.GONE in onCreate and given the click listener with index 0.
     */
    public LinearLayout topLayout;

    public EditText textField;
    /**
     * Given the click listener with index 1, while topLayout starts hidden.
     */
    public LinearLayout bottomLayout;

    public String inputText;


    /**
     * Case-sensitive check for the thin glyphs i, l, t and j. For two or more characters, both of
     * the first two must be thin: "il" gives true, "ia" gives false. A one-character string tests
     * only itself. An empty string reaches charAt(0) and throws StringIndexOutOfBoundsException.
     */
    public static boolean isNarrow(String ch) {
        if (ch.length() > 1) {
            char first = ch.charAt(0);
            char second = ch.charAt(1);
            return (first == 'i' || first == 'l' || first == 't' || first == 'j') && (second == 'i' || second == 'l' || second == 't' || second == 'j');
        } else {
            char first = ch.charAt(0);
            return (first == 'i' || first == 'l' || first == 't' || first == 'j');
        }
    }

    /**
     * Singleton from RemoteConfig.getInstance(), read in onCreate for the interstitial flag and
     * passed on to the native ad loader.
     */
    public RemoteConfig remoteConfig;

    /**
     * Draws a 7-row triangle. Row i is indented by 7 - i spaces, then gets i + 1 two-character
     * cells that hold the string only at the two edges. Row 0 is 7 spaces and " ch"; row 6 is 1
     * space, " ch", ten spaces and " ch".
     */
    public final void appendLetterA(String ch) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            for (int k = 7; k > i; k--) {
                // Row 4 is the crossbar. It drops the spaces for k = 6 and k = 5, so its indent is
                // 1 space instead of 3, and all five of its cells get the string.
                if (i == 4 && k == 5 || i == 4 && k == 6) { // not append space
                } else
                    result.append(" ");
            }
            for (int j = 0; j <= i; j++) {
                if (i == 4 || j == 0 || j == i)
                    result.append(" ").append(ch);
                else {
                    result.append("  ");
                }
            }

            result.append("\n");
        }
        rows.add(new RepeatedLetterRow("A", result.toString()));
    }

    public final void appendLetterB(String ch) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            for (int k = 0; k < 4; k++) {
                // The spine is k == 0. The bowl is drawn by k == i + 1 going down, i + k == 7
                // coming back, and i * k == 9, which is only true at (3, 3). Row 0 puts the string
                // at columns 0 and 1, row 3 at 0 and 3, and row 6 at 0 and 1. Three spaces follow
                // every column, whether or not it holds the string.
                if (k == 0 || k == i + 1 || i + k == 7 || i * k == 9) {
                    result.append(ch);
                }
                result.append("   ");
            }
            result.append("\n");
        }
        for (int i = 0; i < 7; i++) {
            for (int k = 0; k < 4; k++) {
                // The second bowl skips its row 0, pads and newline too, so the two bowls share
                // the middle line and no blank gap appears.
                if ((k == 0 || k == i + 1 || i + k == 7 || i * k == 9) && i >= 1) {
                    result.append(ch);
                }
                if (i >= 1) result.append("   ");
            }
            if (i >= 1) result.append("\n");
        }
        rows.add(new RepeatedLetterRow("B", result.toString()));
    }

    /**
     * 7 by 7 grid of two-character cells. The string fills columns 1 to 4 on the top and bottom
     * rows and column 0 on the five rows between, which opens the right side.
     */
    public final void appendLetterC(String ch) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            for (int k = 0; k < 7; k++) {
                if ((i == 6 || i == 0) && (k > 0 && k < 5)
                        || (i < 6 && i > 0 && k < 1)
                ) {
                    result.append(" ").append(ch);
                } else {
                    result.append("  ");
                }
            }
            result.append("\n");
        }
        rows.add(new RepeatedLetterRow("C", result.toString()));
    }

    public final void appendLetterD(String ch) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            for (int k = 0; k < 4; k++) {
                // Same stroke rule as one bowl of B, written as its negation. Blank cells are four
                // spaces, and stroke cells are a space plus the string, giving 7 rows and no
                // second bowl.
                if ((k != 0 && k != i + 1 && i + k != 7 && i * k != 9)) {
                    result.append("    ");
                } else result.append(" ").append(ch);

            }
            result.append("\n");
        }
        rows.add(new RepeatedLetterRow("D", result.toString()));
    }

    public final void appendLetterE(String ch) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            for (int k = 0; k < 5; k++) {
                // i % 3 == 0 makes rows 0, 3 and 6 full bars of five " ch" cells. The other rows
                // hold the string only in column 0, followed by four single spaces.
                if ((i % 3 == 0 || k == 0)) {
                    result.append(" ").append(ch);
                } else {
                    result.append(" ");
                }
            }
            result.append("\n");
        }
        rows.add(new RepeatedLetterRow("E", result.toString()));
    }

    public final void appendLetterF(String ch) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            for (int k = 0; k < 5; k++) {
                // Row 0 is the full top bar, column 0 is the stem, and row 3 adds a shorter bar
                // over columns 0 to 2. Blank cells are a single space, as in E.
                if ((i == 0 || k == 0 || (i == 3 && k < 3))) {
                    result.append(" ").append(ch);
                } else {
                    result.append(" ");
                }
            }
            result.append("\n");
        }
        rows.add(new RepeatedLetterRow("F", result.toString()));
    }

    public final void appendLetterG(String ch) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            for (int k = 0; k < 7; k++) {
                // Column 1 forms the left side on rows 1 to 5. Rows 0 and 6 fill columns 2 to 4.
                // Row 3 adds the inner bar at columns 3 to 5, and column 5 drops from that bar
                // down to row 5. Blank cells are three spaces.
                if ((k == 1 && i != 0 && i != 6)
                        || ((i == 0 || i == 6) && (k > 1 && k < 5))
                        || (i == 3 && k > 2 && k < 6)
                        || (k == 5 && i != 0 && i >= 3 && i != 6)
                ) {
                    result.append(" " + ch);
                } else {
                    result.append("   ");
                }
            }
            result.append("\n");
        }
        rows.add(new RepeatedLetterRow("G", result.toString()));
    }

    public final void appendLetterH(String ch) {
        StringBuilder result = new StringBuilder();
        // Each row starts with the bare string and ends with " " plus the string; both branches of
        // each i < 4 test append the same thing. Between them, two inner cells are four spaces
        // each, except on row 3, where they become " ch" and make the crossbar of four copies.
        for (int i = 0; i < 7; i++) {
            if (i < 4)
                result.append(ch);
            else
                result.append(ch);
            for (int k = 1; k < 3; k++) {
                if (i != 3) {
                    result.append("    ");
                } else result.append(" " + ch);

            }
            if (i < 4)
                result.append(" " + ch);
            else
                result.append(" " + ch);
            result.append("\n");
        }
        rows.add(new RepeatedLetterRow("H", result.toString()));
    }

    public final void appendLetterI(String ch) {
        StringBuilder result = new StringBuilder();
        // The wide padding applies only when the string is longer than one character and its first
        // character isn't i, l or f. "ab" takes this branch, and "lb" takes the narrow one.
        if (ch.length() > 1 && ch.charAt(0) != 'i' && ch.charAt(0) != 'l' && ch.charAt(0) != 'f') {
            for (int i = 0; i < 5; i++) {
                result.append(" ").append(ch);
            }
            result.append("\n");
            // Five stem rows, each three pads and then the string and a newline. The stem sits 12
            // spaces in here and 6 in the narrow branch. The bottom bar below gets no final
            // newline.
            for (int i = 0; i < 5; i++) {
                for (int k = 0; k < 4; k++) {
                    if (k < 3) result.append("    ");
                    else result.append(ch + "\n");
                }
            }
            for (int i = 0; i < 5; i++) {
                result.append(" ").append(ch);
            }
        } else {
            for (int i = 0; i < 5; i++) {
                result.append(" ").append(ch);
            }
            result.append("\n");
            for (int i = 0; i < 5; i++) {
                for (int k = 0; k < 4; k++) {
                    if (k < 3) result.append("  ");
                    else result.append(ch + "\n");
                }
            }
            for (int i = 0; i < 5; i++) {
                result.append(" ").append(ch);
            }
        }

        rows.add(new RepeatedLetterRow("I", result.toString()));
    }

    public final void appendLetterJ(String ch) {
        StringBuilder result = new StringBuilder();
        // Any string longer than one character uses the five-copy top bar and four-space blanks. A
        // single character gets six copies and three-space blanks.
        if (ch.length() > 1) {
            for (int i = 0; i < 5; i++) {
                result.append(" ").append(ch);

            }
            result.append("\n");
            for (int i = 0; i < 5; i++) {
                for (int k = 0; k < 4; k++) {
                    if (k >= 3) {
                        result.append(" ").append(ch).append("\n");
                    } else {
                        // These three cells draw the hook left of the stem column 3, one column
                        // further right on each row: rows 2, 3 and 4 get the string at columns 0,
                        // 1 and 2. Every row still ends with the stem and a newline.
                        if ((i == 2 && k == 0)
                                || (i == 3 && k == 1)
                                || (i == 4 && k == 2)) {
                            result.append(" ").append(ch);
                        } else {
                            result.append("    ");
                        }
                    }
                }
            }


        } else {
            for (int i = 0; i < 6; i++) {
                result.append(" ").append(ch);

            }
            result.append("\n");
            for (int i = 0; i < 5; i++) {
                for (int k = 0; k < 4; k++) {
                    if (k >= 3) {
                        result.append(" ").append(ch).append("\n");
                    } else {
                        if ((i == 2 && k == 0)
                                || (i == 3 && k == 1)
                                || (i == 4 && k == 2)) {
                            result.append(" ").append(ch);
                        } else {
                            result.append("   ");
                        }
                    }
                }
            }
        }
        rows.add(new RepeatedLetterRow("J", result.toString()));
    }

    public final void appendLetterK(String ch) {
        StringBuilder result = new StringBuilder();

        // z is the column of the upper arm. It starts at 3 and drops by one each time the arm is
        // drawn, so the arm moves left one column per row. On row 3, z is 0: the spine at k == 0
        // and the arm at k == z land side by side as two copies.
        int z = 3;
        for (int i = 0; i < 4; i++) {
            for (int k = 0; k < 4; k++) {
                if (k == 0) result.append(ch);
                if (k == z) {
                    result.append(ch);
                    z--;
                } else {
                    result.append("   ");
                }
            }
            result.append("\n");
        }
        // Lower leg. The row with p == 0 appends nothing, not even a newline, so the leg doesn't
        // repeat the meeting row. Rows p = 1 to 3 then draw the spine plus the string at column p,
        // for 7 lines in all.
        int p = 0;
        for (int i = 0; i < 4; i++) {
            for (int k = 0; k < 4; k++) {
                if (p != 0) {
                    if (k == 0) {
                        result.append(ch);
                    }
                    if (k == p) result.append(ch);
                    else result.append("   ");
                }
            }
            if (p != 0) result.append("\n");
            p++;
        }
        rows.add(new RepeatedLetterRow("K", result.toString()));
    }

    public final void appendLetterM(String ch) {
        StringBuilder result = new StringBuilder();
        // The multi-character branch draws the same strokes as the single-character one, with a
        // six-space spacer in each column that isn't part of a stroke, to match the wider glyphs.
        if (ch.length() > 1) {
            for (int i = 0; i < 6; i++) {
                for (int k = 0; k <= 7; k++) {
                    if ((k != 0 && k != 6) && ((i + k != 6 && i != k) || i >= 4)) {
                        if ((i + k == 6 || i == k) && i < 4) {
                            result.append("     ");
                        } else {
                            result.append("      ");
                        }
                    } else {
                        result.append(ch).append(" ");
                    }
                }
                result.append("\n");
            }
        } else {
            // Eight columns, 0 to 7. Columns 0 and 6 are the sides, and i == k and i + k == 6 are
            // the two diagonals on rows 0 to 3, which meet at (3, 3). Rows 4 and 5 hold only the
            // sides, and column 7 is always three trailing spaces.
            for (int i = 0; i < 6; i++) {
                for (int k = 0; k <= 7; k++) {
                    if ((k == 0 || k == 6) || (((i + k == 6) || (i == k)) && i < 4)) {
                        result.append(ch).append(" ");
                    } else {
                        result.append("   ");
                    }
                }
                result.append("\n");
            }
        }

        rows.add(new RepeatedLetterRow("M", result.toString()));
    }

    public final void appendLetterN(String ch) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            for (int k = 0; k < 6; k++) {
                // In each row, the spine at k == 0 and the diagonal at k == i each append the
                // string. The right side comes at k == 5. Every other column before 5 adds three
                // spaces, except the diagonal cell, whose pad is skipped. Row 0 therefore starts
                // with two copies together, and row 4 ends with two.
                if (k == 0)
                    result.append(ch);
                if ((i == 0 && k == 0) ||
                        (i == 1 && k == 1) ||
                        (i == 2 && k == 2) ||
                        (i == 3 && k == 3) ||
                        (i == 4 && k == 4)) {
                    result.append(ch);
                }
                if (k == 5)
                    result.append(ch);
                else {
                    if (i != 0 || k != 0)
                        if (i != 1 || k != 1)
                            if (i != 3 || k != 3)
                                if (i != 2 || k != 2)
                                    if (i != 4 || k != 4)
                                        result.append("   ");
                }
            }
            result.append("\n");
        }
        rows.add(new RepeatedLetterRow("N", result.toString()));
    }

    public final void appendLetterO(String ch) {
        StringBuilder result = new StringBuilder();
        // Top arc: five two-character cells with the string in cells 1 to 3. The same loop is
        // repeated below for the bottom arc, which gets no final newline.
        for (int i = 0; i < 5; i++) {

            if (i > 0 && i < 4)
                result.append(" ").append(ch);
            else
                result.append("  ");

        }
        result.append("\n");
        // Six side rows. Each has " ch" at columns 0 and 5 with four blank two-space cells
        // between.
        for (int i = 0; i < 6; i++) {
            for (int k = 0; k < 6; k++) {

                if (k == 0 || k == 5)
                    result.append(" ").append(ch);
                else
                    result.append("  ");
            }
            result.append("\n");
        }
        for (int i = 0; i < 5; i++) {

            if (i > 0 && i < 4)
                result.append(" ").append(ch);
            else
                result.append("  ");

        }

        rows.add(new RepeatedLetterRow("O", result.toString()));
    }

    public final void appendLetterP(String ch) {
        StringBuilder result = new StringBuilder();
        // isNarrow is called before the length test, so an empty string throws here.
        boolean narrow = isNarrow(ch);
        if (ch.length() < 2) {
            for (int i = 0; i < 5; i++) {
                if (i > 0 && i < 4)
                    result.append(" ").append(ch);
                else
                    result.append("  ");
            }

            result.append("\n");
            // Bowl sides for one character. Column 0 is " ch", column 5 is the bare string, and
            // the four inner cells take two spaces for a thin glyph or three otherwise.
            for (int i = 0; i < 4; i++) {
                for (int k = 0; k < 6; k++) {
                    if (k == 0) result.append(" ").append(ch);
                    else if (k == 5) result.append(ch);
                    else if (narrow) result.append("  ");
                    else {
                        result.append("   ");
                    }
                }
                result.append("\n");
            }
            // Four " ch" copies close the bowl, then four rows of " ch" and a newline form the
            // stem below it.
            for (int i = 0; i < 4; i++) {
                result.append(" ").append(ch);
            }
            result.append("\n");
            for (int i = 0; i < 4; i++) {
                result.append(" ").append(ch).append("\n");
            }
        } else {
            for (int i = 0; i < 5; i++) {
                if (i > 0 && i < 4)
                    result.append(" ").append(ch);
                else
                    result.append("  ");
            }

            result.append("\n");
            for (int i = 0; i < 4; i++) {
                for (int k = 0; k < 6; k++) {
                    // In this branch, three spaces follow every column, the two side columns
                    // included. A thin string adds one more space to each inner column, so an
                    // inner cell is four spaces for "il" and three for "ab".
                    if (k == 0 || k == 5) result.append(" ").append(ch);
                    else if (narrow) result.append(" ");
                    result.append("   ");

                }
                result.append("\n");
            }
            for (int i = 0; i < 4; i++) {
                result.append(" ").append(ch);
            }
            result.append("\n");
            for (int i = 0; i < 4; i++) {
                result.append(" ").append(ch).append("\n");
            }
        }
        rows.add(new RepeatedLetterRow("P", result.toString()));
    }

    public final void appendLetterQ(String ch) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            if (i > 0 && i < 5)
                result.append(" ").append(ch);
            else
                result.append("  ");
        }
        result.append("\n");
        for (int i = 0; i < 6; i++) {
            for (int k = 0; k < 7; k++) {
                // The tail cells (4, 3) and (5, 4) take the string in place of their pad: bare for
                // longer strings, and with a leading space for one character. The nested test
                // below then skips the three-space pad for just those two cells.
                if (i == 4 && k == 3 || i == 5 && k == 4)
                    if (ch.length() > 1) result.append(ch);
                    else result.append(" ").append(ch);

                if (k == 0 || k == 6)
                    result.append(" ").append(ch);
                else {
                    if (i != 4 || k != 3)
                        if (i != 5 || k != 4) result.append("   ");
                }
            }
            result.append("\n");
        }
        for (int i = 0; i < 6; i++) {
            if (i > 0)
                result.append(" ").append(ch);
            else result.append("  ");
        }
        result.append("\n");
        // Tail below the body. The cell after each tail character's newline starts the next line.
        // With one character, the first tail line is 14 + 4 = 18 spaces and then the string. The
        // second begins with that leftover two-space cell, adding 16 + 4 for 22 spaces before the
        // string. Row 2 only adds 18 trailing spaces.
        for (int i = 0; i < 3; i++) {
            for (int k = 0; k < 9; k++) {
                if (i == 0 && k == 7 || i == 1 && k == 8) {
                    if (ch.length() > 1)
                        result.append("     ");
                    else result.append("    ");
                    result.append(ch).append("\n");
                } else
                    result.append("  ");
            }
        }
        rows.add(new RepeatedLetterRow("Q", result.toString()));
    }

    public final void appendLetterR(String ch) {
        StringBuilder result = new StringBuilder();
        if (ch.length() < 2) {
            for (int i = 0; i < 5; i++) {
                if (i > 0 && i < 4)
                    result.append(" ").append(ch);
                else
                    result.append("  ");
            }
            result.append("\n");
            for (int i = 0; i < 4; i++) {
                for (int k = 0; k < 6; k++) {

                    if (k == 0 || k == 5)
                        result.append(" ").append(ch);
                    else result.append("  ");
                }
                result.append("\n");
            }
            // Only i = 0 to 3 append, so the middle bar is four " ch" copies, though the loop runs
            // five times.
            for (int i = 0; i < 5; i++) {
                if (i < 4)
                    result.append(" ").append(ch);
            }
            result.append("\n");
            // Leg rows work like N without the right side. The spine and the diagonal at k == i
            // each add " ch", and the diagonal cell's pad is skipped. On row 0, both fall on
            // column 0 and give two adjacent copies. Column 5 adds nothing.
            for (int i = 0; i < 5; i++) {
                for (int k = 0; k < 6; k++) {
                    if (k == 0)
                        result.append(" ").append(ch);
                    if ((i == 0 && k == 0) ||
                            (i == 1 && k == 1) ||
                            (i == 2 && k == 2) ||
                            (i == 3 && k == 3) ||
                            (i == 4 && k == 4)) {
                        result.append(" ").append(ch);
                    }
                    if (k == 5)
                        continue;
                    else {
                        if (i != 0 || k != 0)
                            if (i != 1 || k != 1)
                                if (i != 3 || k != 3)
                                    if (i != 2 || k != 2)
                                        if (i != 4 || k != 4)
                                            result.append("   ");
                    }
                }
                result.append("\n");
            }
        } else {
            // Same layout as the one-character branch above. The only change is that the inner
            // bowl cells are three spaces instead of two.
            for (int i = 0; i < 5; i++) {
                if (i > 0 && i < 4)
                    result.append(" ").append(ch);
                else
                    result.append("  ");
            }
            result.append("\n");
            for (int i = 0; i < 4; i++) {
                for (int k = 0; k < 6; k++) {

                    if (k == 0 || k == 5)
                        result.append(" ").append(ch);
                    else result.append("   ");
                }
                result.append("\n");
            }
            for (int i = 0; i < 5; i++) {
                if (i < 4)
                    result.append(" ").append(ch);
            }
            result.append("\n");
            for (int i = 0; i < 5; i++) {
                for (int k = 0; k < 6; k++) {
                    if (k == 0)
                        result.append(" ").append(ch);
                    if ((i == 0 && k == 0) ||
                            (i == 1 && k == 1) ||
                            (i == 2 && k == 2) ||
                            (i == 3 && k == 3) ||
                            (i == 4 && k == 4)) {
                        result.append(" ").append(ch);
                    }
                    if (k == 5)
                        continue;
                    else {
                        if (i != 0 || k != 0)
                            if (i != 1 || k != 1)
                                if (i != 3 || k != 3)
                                    if (i != 2 || k != 2)
                                        if (i != 4 || k != 4)
                                            result.append("   ");
                    }
                }
                result.append("\n");
            }
        }
        rows.add(new RepeatedLetterRow("R", result.toString()));
    }

    public final void appendLetterS(String ch) {
        StringBuilder result = new StringBuilder();
        // Top and middle bars are two spaces followed by three "ch " cells. The three rows between
        // them are the string, a space and a newline, which puts the upper curve on the left.
        for (int i = 0; i < 4; i++) {
            if (i == 0)
                result.append("  ");
            else {
                result.append(ch).append(" ");
            }
        }
        result.append("\n");
        for (int i = 0; i < 3; i++) {
            result.append(ch).append(" \n");
        }
        for (int i = 0; i < 4; i++) {
            if (i == 0)
                result.append("  ");
            else {
                result.append(ch).append(" ");
            }
        }
        result.append("\n");
        // Three rows with 12 spaces and then the string, which puts the lower curve on the right.
        // The bottom bar that follows has no leading pad and no final newline.
        for (int i = 0; i < 3; i++) {
            for (int k = 0; k < 5; k++) {
                if (k == 4) result.append(ch).append("  ");
                else result.append("   ");
            }
            result.append("\n");
        }
        for (int i = 0; i < 3; i++) {
            result.append(ch).append(" ");
        }
        rows.add(new RepeatedLetterRow("S", result.toString()));
    }

    public final void appendLetterT(String ch) {
        StringBuilder result = new StringBuilder();
        // Six " ch" copies form the bar. Each of the five stem rows is eight spaces, then " ch"
        // and a newline.
        for (int i = 0; i < 6; i++) {
            result.append(" ").append(ch);
        }
        result.append("\n");
        for (int i = 0; i < 5; i++) {
            for (int k = 0; k < 5; k++) {
                if (k < 4) result.append("  ");
                else result.append(" " + ch + "\n");
            }
        }
        rows.add(new RepeatedLetterRow("T", result.toString()));
    }

    public final void appendLetterU(String ch) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            for (int k = 0; k < 7; k++) {
                // Side rows: the string and three spaces at columns 0 and 6, and two spaces for
                // each of columns 1 to 5. For one character, the right copy sits 14 characters
                // after the left.
                if (k == 0 || k == 6) result.append(ch).append("   ");
                else result.append("  ");
            }
            result.append("\n");
        }
        // The base leaves cells 0 and 5 as two spaces and fills cells 1 to 4 with "ch ". It ends
        // without a newline.
        for (int i = 0; i < 6; i++) {
            if (i == 0 || i == 5) result.append("  ");
            else {
                result.append(ch).append(" ");
            }
        }
        rows.add(new RepeatedLetterRow("U", result.toString()));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repeated_letters);

        // Created before anything else, because every appendLetter method adds to this list.
        rows = new ArrayList<>();

        // Throws NullPointerException if there is no action bar, rather than failing later on the title
        // call.
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Repeated Letters");

        // Registering with the activity as LifecycleOwner ties the callback to this activity's
        // lifecycle, so it is removed when the activity is destroyed.
        backCallback = new BackPressCallback(this, 6);
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        remoteConfig = RemoteConfig.getInstance();
        ASCIIEmoticonsActivity.loadNativeAd(remoteConfig, this);

        // The interstitial is loaded only when the remote flag is true. The native ad is requested
        // either way.
        if (remoteConfig.getBoolean("inter_text_repeat_show_activity")) {
            InterstitialAds.load(this);
        }

        topLayout = findViewById(R.id.topLin);
        // Starts hidden; only the bottom layout is visible when the screen opens.
        topLayout.setVisibility(View.GONE);

        textField = findViewById(R.id.inputEditText);

        bottomLayout = findViewById(R.id.bottomLinear);
        recyclerView = findViewById(R.id.recyclerView);

        emojiButton = findViewById(R.id.emojiButton);
        letterField = findViewById(R.id.editEmojIcon);
        LinearLayout popupAnchor = findViewById(R.id.conOut);

        // Emoji keyboard popup bound to the input field
        EmojiconEditText editText = letterField;
        ImageView iconView = emojiButton;
        // The library's entry point: icon, tab and background colours, then the keyboard and
        // smiley icons that the button switches between.
        EmojIconActions emojiActions = new EmojIconActions(this, popupAnchor, editText, iconView, "#495C66", "#DCE1E2", "#E6EBEF");
        emojiActions.setIconsIds(R.drawable.ic_emoji_keyboard, R.drawable.ic_emoji_smiley);
        emojiActions.ShowEmojIcon();

        // Both layouts share one listener class and differ only in the index passed, 0 for the top
        // and 1 for the bottom.
        topLayout.setOnClickListener(new RepeatedLettersClickListener(this, 0));
        bottomLayout.setOnClickListener(new RepeatedLettersClickListener(this, 1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the activity directly with finish(), which doesn't go through
        // OnBackPressedDispatcher, so backCallback isn't involved on this path.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // onBackPressed goes through OnBackPressedDispatcher, so navigating up reaches
        // backCallback if it is enabled, unlike the home-item path above.
        onBackPressed();
        return true;
    }
}
