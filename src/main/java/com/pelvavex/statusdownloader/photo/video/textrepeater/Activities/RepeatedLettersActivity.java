package com.pelvavex.statusdownloader.photo.video.textrepeater.Activities;

import B7.InterstitialLoader;

import C7.AdBannerHelper;
import C7.RepeatedLettersClickListener;

import E7.RepeatedLetterRow;

import H7.EmojiCategoryPage;
import H7.EmojiGridAdapter;
import H7.EmojiPagerAdapter;
import H7.EmojiPageClickListener;
import H7.EmojiPopup;
import H7.LayoutListener;
import H7.RecentEmojiPage;
import H7.RecentEmojis;
import H7.TouchListener;

import I7.ActivityEmojis;
import I7.FoodEmojis;
import I7.NatureEmojis;
import I7.ObjectEmojis;
import I7.PeopleEmojis;
import I7.SymbolEmojis;
import I7.TravelEmojis;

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
import com.pelvavex.statusdownloader.photo.video.textrepeater.hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import config.RemoteConfig;

import androidx.appcompat.app.AppCompatActivity;

import C2.ActionListener;
import G7.EmojiFocusController;
import G7.PopupDismissListener;
import U4.EmotiLoader;
import a1.EmojiGridListener;
import f5.PopupCallback;
import y1.PopupBackListener;
import y1.PopupKeyListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class RepeatedLettersActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public ArrayList rows;
    public RecyclerView recycler;

    public EmojiconEditText inputField;
    public ImageView emojiButton;
    public AdBannerHelper adBanner;


    public LinearLayout topLayout;

    public EditText textField;
    public LinearLayout bottomLayout;

    public String lastText;


    /**
     * Precondition: ch must hold at least one character, or charAt(0) throws
     * StringIndexOutOfBoundsException. Only the first two characters are checked, so "ilx" counts
     * as narrow and "i" is narrow by itself.
     */
    public static boolean isNarrow(String ch) {
        if (ch.length() > 1) {
            char char1 = ch.charAt(0);
            char char2 = ch.charAt(1);
            return (char1 == 'i' || char1 == 'l' || char1 == 't' || char1 == 'j') && (char2 == 'i' || char2 == 'l' || char2 == 't' || char2 == 'j');
        } else {
            char char1 = ch.charAt(0);
            return (char1 == 'i' || char1 == 'l' || char1 == 't' || char1 == 'j');
        }
    }

    public RemoteConfig remoteConfig;

    /**
     * Draws an A seven rows tall. Row i has i+1 cells after a left margin of 7-i spaces. For
     * example, row 0 is seven spaces then " X", which puts the apex at the far right of the
     * margin.
     */
    public final void buildRowA(String ch) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            for (int k = 7; k > i; k--) {
                // Row 4 is the crossbar. Its margin drops two spaces to make up for the extra
                // width of the filled cells, so the legs stay lined up above and below it.
                if (i == 4 && k == 5 || i == 4 && k == 6) { // not append space
                } else
                    result.append(" ");
            }
            for (int j = 0; j <= i; j++) {
                // The cells hold the letter only at the two edges (j == 0, j == i), except on row
                // 4, where every cell is filled.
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

    /**
     * Builds B from two seven-row bowls stacked on top of each other. Every column is followed by
     * three spaces whether or not the letter is printed, so column widths only line up when ch is
     * one character wide.
     */
    public final void buildRowB(String ch) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            for (int k = 0; k < 4; k++) {
                // The letter goes on the spine (k == 0), a rising diagonal (k == i+1), a falling
                // diagonal (i+k == 7) and the single point i*k == 9, which is i = 3, k = 3 inside
                // this 7x4 grid.
                if (k == 0 || k == i + 1 || i + k == 7 || i * k == 9) {
                    result.append(ch);
                }
                result.append("   ");
            }
            result.append("\n");
        }
        for (int i = 0; i < 7; i++) {
            for (int k = 0; k < 4; k++) {
                // The second bowl skips its row 0 and that row's newline, so the two bowls share
                // the middle line and no blank gap appears.
                if ((k == 0 || k == i + 1 || i + k == 7 || i * k == 9) && i >= 1) {
                    result.append(ch);
                }
                result.append("   ");
            }
            if (i >= 1) result.append("\n");
        }
        rows.add(new RepeatedLetterRow("B", result.toString()));
    }

    public final void buildRowC(String ch) {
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

    /**
     * Uses the same stroke rule as the B bowl with the test inverted: matching cells print " ch",
     * and every other cell prints four spaces to match that width when ch is three columns wide.
     */
    public final void buildRowD(String ch) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            for (int k = 0; k < 4; k++) {
                if ((k != 0 && k != i + 1 && i + k != 7 && i * k != 9)) {
                    result.append("    ");
                } else result.append(" ").append(ch);

            }
            result.append("\n");
        }
        rows.add(new RepeatedLetterRow("D", result.toString()));
    }

    /**
     * Rows 0, 3 and 6 are full bars, and every other row has only the spine. Blank cells are one
     * space wide, so the right side comes out ragged for any ch.
     */
    public final void buildRowE(String ch) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            for (int k = 0; k < 5; k++) {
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

    public final void buildRowF(String ch) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            for (int k = 0; k < 5; k++) {
                // Same layout as E but without the bottom bar: the top row is full and row 3 fills
                // only the first three cells.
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

    public final void buildRowG(String ch) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            for (int k = 0; k < 7; k++) {
                // G has four strokes: the left side on inner rows, the top and bottom arcs on
                // columns 2 to 4, the inner bar on row 3, and the right side from row 3 down.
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

    public final void buildRowH(String ch) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            // Both branches append the same text, so every row starts with the left post.
            if (i < 4)
                result.append(ch);
            else
                result.append(ch);
            for (int k = 1; k < 3; k++) {
                // Only row 3, the crossbar, fills the two middle cells. The other rows pad with
                // four spaces per cell.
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

    public final void buildRowI(String ch) {
        StringBuilder result = new StringBuilder();
        // Multi-character input that doesn't start with i, l or f gets four-space padding.
        // Everything else, including single characters, gets two-space padding, so the stem stays
        // centred under the bar.
        if (ch.length() > 1 && ch.charAt(0) != 'i' && ch.charAt(0) != 'l' && ch.charAt(0) != 'f') {
            for (int i = 0; i < 5; i++) {
                result.append(" ").append(ch);
            }
            result.append("\n");
            for (int i = 0; i < 5; i++) {
                for (int k = 0; k < 4; k++) {
                    if (k < 3) result.append("    ");
                    else result.append(ch + "\n");
                }
            }
            // The bottom bar has no trailing newline, unlike the other rows.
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

    public final void buildRowJ(String ch) {
        StringBuilder result = new StringBuilder();
        // Multi-character input gets a five-cell top bar and four-space padding. Single characters
        // get six cells and three-space padding.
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
                        // These three cells trace the hook diagonally up toward the stem in column
                        // 3 on the last three rows.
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

    /**
     * The upper arm is drawn on four rows. z starts at the right edge and moves one column left
     * each time the arm is drawn, so each row's arm sits one column further left than the row
     * above.
     */
    public final void buildRowK(String ch) {
        StringBuilder result = new StringBuilder();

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
        int p = 0;
        for (int i = 0; i < 4; i++) {
            for (int k = 0; k < 4; k++) {
                // The lower arm skips p == 0, the meeting row already printed by the upper half,
                // and moves right one column per row.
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

    public final void buildRowM(String ch) {
        StringBuilder result = new StringBuilder();
        // The multi-character branch prints the letter after every column and puts spacers before
        // columns that aren't part of a stroke. Diagonal cells get a one-space-shorter spacer to
        // make room for the wider glyphs.
        if (ch.length() > 1) {
            for (int i = 0; i < 6; i++) {
                for (int k = 0; k <= 7; k++) {
                    if ((k != 0 && k != 6) && ((i + k != 6 && i != k) || i >= 4)) {
                        if ((i + k == 6 || i == k) && i < 4) {
                            result.append("     ");
                        } else {
                            result.append("      ");
                        }
                    }
                    // every column ends with the letter
                    result.append(ch).append(" ");
                }
                result.append("\n");
            }
        } else {
            for (int i = 0; i < 6; i++) {
                for (int k = 0; k <= 7; k++) {
                    // Single-character M: both posts, plus the two diagonals meeting at the top
                    // four rows.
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

    public final void buildRowN(String ch) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            for (int k = 0; k < 6; k++) {
                if (k == 0)
                    result.append(ch);
                // The diagonal cell on row i is column i. When that cell holds the letter, its
                // three-space pad below is suppressed, so the row length stays the same.
                if ((i == 0 && k == 0) ||
                        (i == 1 && k == 1) ||
                        (i == 2 && k == 2) ||
                        (i == 3 && k == 3) ||
                        (i == 4 && k == 4)) {
                    result.append(ch);
                }
                // Column 5 is the right post, so no pad follows it.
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

    public final void buildRowO(String ch) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 5; i++) {

            // The top and bottom arcs leave the two corners blank, which rounds the ends of the O.
            if (i > 0 && i < 4)
                result.append(" ").append(ch);
            else
                result.append("  ");

        }
        result.append("\n");
        // Six side rows with the letter only in columns 0 and 5.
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

    public final void buildRowP(String ch) {
        StringBuilder result = new StringBuilder();
        // Computed once for both branches. It only changes the gap inside the bowl rows, so thin
        // letters like "i" or "l" don't push the right stroke too far out.
        boolean narrow = isNarrow(ch);
        // The two branches differ only in how they pad the bowl. Single characters get a two- or
        // three-space gap, and wider input gets an extra space when narrow plus three after every
        // cell.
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
                    if (k == 0) result.append(" ").append(ch);
                    else if (k == 5) result.append(ch);
                    else if (narrow) result.append("  ");
                    else {
                        result.append("   ");
                    }
                }
                result.append("\n");
            }
            for (int i = 0; i < 4; i++) {
                result.append(" ").append(ch);
            }
            result.append("\n");
            // The stem below the bowl is four rows of the letter alone at the left.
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

    public final void buildRowQ(String ch) {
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
                // The tail of the Q cuts through the lower-right of the ring at (4,3) and (5,4).
                // Those cells skip their normal pad, so the row keeps its width.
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
        // The tail continues past the ring on two more rows, at columns 7 and 8, each ending its
        // own line.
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

    public final void buildRowR(String ch) {
        StringBuilder result = new StringBuilder();
        // The two branches differ only in bowl padding: two spaces for single characters, three
        // for wider input.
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
            for (int i = 0; i < 5; i++) {
                if (i < 4)
                    result.append(" ").append(ch);
            }
            result.append("\n");
            for (int i = 0; i < 5; i++) {
                for (int k = 0; k < 6; k++) {
                    if (k == 0)
                        result.append(" ").append(ch);
                    // The leg starts from the spine. On each leg row, the letter steps one column
                    // right and its pad is dropped, as in N.
                    if ((i == 0 && k == 0) ||
                            (i == 1 && k == 1) ||
                            (i == 2 && k == 2) ||
                            (i == 3 && k == 3) ||
                            (i == 4 && k == 4)) {
                        result.append(" ").append(ch);
                    }
                    // Column 5 gets no pad, so the leg rows end right after the last glyph.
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

    /**
     * S is drawn from a top bar, three left-side rows, a middle bar, three right-side rows and a
     * bottom bar. The last bar has no trailing newline.
     */
    public final void buildRowS(String ch) {
        StringBuilder result = new StringBuilder();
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

    /**
     * Six-cell top bar, then a stem in the fifth cell for five rows.
     */
    public final void buildRowT(String ch) {
        StringBuilder result = new StringBuilder();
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

    /**
     * Five rows of side posts, then a bottom arc with the two outer cells left blank.
     */
    public final void buildRowU(String ch) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            for (int k = 0; k < 7; k++) {
                if (k == 0 || k == 6) result.append(ch).append("   ");
                else result.append("  ");
            }
            result.append("\n");
        }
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

        rows = new ArrayList<>();

        // Throws NullPointerException if k() returns null, rather than failing later on the title
        // call.
        Objects.requireNonNull(k()).I(true);
        k().N("Repeated Letters");

        adBanner = new AdBannerHelper(this, 6);
        f().a(this, adBanner);

        remoteConfig = RemoteConfig.getInstance();
        ASCIIEmoticonsActivity.loadNativeAd(remoteConfig, this);

        // The interstitial is loaded only when the remote config flag is true.
        if (remoteConfig.getBoolean("inter_text_repeat_show_activity")) {
            InterstitialLoader.load(this);
        }

        topLayout = findViewById(R.id.topLin);
        // Hidden at start; its click listener is attached at the end of this method.
        topLayout.setVisibility(View.GONE);

        textField = findViewById(R.id.inputEditText);

        bottomLayout = findViewById(R.id.bottomLinear);
        recycler = findViewById(R.id.recyclerView);

        emojiButton = findViewById(R.id.emojiButton);
        inputField = findViewById(R.id.editEmojIcon);
        LinearLayout popupAnchor = findViewById(R.id.conOut);

        // Emoji keyboard popup bound to the input field
        EmojiconEditText editText = inputField;
        ImageView iconView = emojiButton;
        EmojiFocusController focusController = new EmojiFocusController();
        // Placeholder icons. They are overwritten further down, once the popup is attached.
        focusController.emojiIconRes = 2131232670;
        focusController.keyboardIconRes = 2131232702;
        ArrayList editTexts = focusController.editTexts = new ArrayList<>();
        focusController.emojiButton = iconView;
        focusController.context = this;
        EmojiconEditText[] texts = {editText};
        // The controller tracks only this one field, and it is the default target chosen below.
        Collections.addAll(editTexts, texts);
        texts[0].setOnFocusChangeListener(focusController);

        EmojiPopup popup = new EmojiPopup(this);
        popup.lastTabIndex = -1;
        // Both flags start false, so the first button press opens the popup instead of closing it.
        popup.opened = popup.pendingOpen = Boolean.FALSE;
        popup.iconColor = "#495C66";
        popup.tabsColor = "#DCE1E2";
        popup.backgroundColor = "#E6EBEF";
        popup.context = this;
        popup.rootView = popupAnchor;
        popup.popupView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(2131558671, null, false);
        popup.emojisPager = (ViewPager) popup.popupView.findViewById(2131362095);
        View tabBar = (LinearLayout) popup.popupView.findViewById(2131362096);
        popup.emojisPager.setOnPageChangeListener(popup);

        RecentEmojiPage recentPage = new RecentEmojiPage(this, null, null, popup);
        View recentView = recentPage.rootView;
        Context context = recentView.getContext();
        RecentEmojis recentEmojis = RecentEmojis.getInstance(recentView.getContext());
        EmojiGridAdapter gridAdapter = new EmojiGridAdapter(context, 2131558670, recentEmojis);
        recentPage.adapter = gridAdapter;
        gridAdapter.emojiClickListener = new EmojiGridListener(9, recentPage);
        ((GridView) recentView.findViewById(2131361800)).setAdapter(gridAdapter);
        gridAdapter.notifyDataSetChanged();

        EmojiCategoryPage peoplePage = new EmojiCategoryPage(this, PeopleEmojis.DATA, popup, popup);
        EmojiCategoryPage naturePage = new EmojiCategoryPage(this, NatureEmojis.DATA, popup, popup);
        EmojiCategoryPage foodPage = new EmojiCategoryPage(this, FoodEmojis.DATA, popup, popup);
        EmojiCategoryPage activityPage = new EmojiCategoryPage(this, ActivityEmojis.DATA, popup, popup);
        EmojiCategoryPage travelPage = new EmojiCategoryPage(this, TravelEmojis.DATA, popup, popup);
        EmojiCategoryPage objectPage = new EmojiCategoryPage(this, ObjectEmojis.DATA, popup, popup);
        // Page order fixes the tab order: recents first, then the seven categories. It must stay
        // in step with the eight tabs set up below.
        List pages = Arrays.asList(new EmojiCategoryPage[]{recentPage, peoplePage, naturePage, foodPage,
                activityPage, travelPage, objectPage, new EmojiCategoryPage(this, SymbolEmojis.DATA, popup, popup)});
        EmojiPagerAdapter pagerAdapter = new EmojiPagerAdapter();
        pagerAdapter.pages = pages;
        popup.emojisPager.setAdapter(pagerAdapter);

        // Eight tabs, one per page. Each tab's index is passed to its click listener, so the index
        // must match the page position.
        popup.tabs = new View[8];
        popup.tabs[0] = popup.popupView.findViewById(2131362097);
        popup.tabs[1] = popup.popupView.findViewById(2131362098);
        popup.tabs[2] = popup.popupView.findViewById(2131362099);
        popup.tabs[3] = popup.popupView.findViewById(2131362100);
        popup.tabs[4] = popup.popupView.findViewById(2131362101);
        popup.tabs[5] = popup.popupView.findViewById(2131362102);
        popup.tabs[6] = popup.popupView.findViewById(2131362103);
        popup.tabs[7] = popup.popupView.findViewById(2131362104);
        for (int i = 0; i < popup.tabs.length; i++) {
            popup.tabs[i].setOnClickListener(new EmojiPageClickListener(i, 1, popup));
        }

        View pagerView = popup.emojisPager;
        String background = popup.backgroundColor;
        pagerView.setBackgroundColor(Color.parseColor(background));
        tabBar.setBackgroundColor(Color.parseColor(popup.tabsColor));
        String iconColor = popup.iconColor;
        for (int i = 0; i < popup.tabs.length; i++) {
            ((ImageButton) popup.tabs[i]).setColorFilter(Color.parseColor(iconColor));
        }

        ImageButton backspaceButton = (ImageButton) popup.popupView.findViewById(2131362094);
        backspaceButton.setColorFilter(Color.parseColor(iconColor));
        backspaceButton.setBackgroundColor(Color.parseColor(background));
        View backspaceView = popup.popupView.findViewById(2131362094);
        ActionListener backspaceAction = new ActionListener(3, popup);
        backspaceView.setOnTouchListener(new TouchListener(backspaceAction));

        // Reopen the last used page; fall back to the first category when there are no recents
        int page = (popup.recents = RecentEmojis.getInstance(popup.popupView.getContext())).context
                .getSharedPreferences("emojicon", 0).getInt("recent_page", 0);
        // An empty recents page would show nothing, so the first category is opened instead.
        if (page == 0 && popup.recents.size() == 0) {
            page = 1;
        }
        // Page 0 goes through selectPage. Any other page is moved to directly on the pager without
        // animation.
        if (page == 0) {
            popup.selectPage(page);
        } else {
            ViewPager pager = popup.emojisPager;
            pager.R = false;
            pager.u(page, 0, false, false);
        }

        popup.setContentView(popup.popupView);
        // Input mode 5 is WindowManager's SOFT_INPUT_STATE_ALWAYS_VISIBLE.
        popup.setSoftInputMode(5);
        // -1 is MATCH_PARENT, so the popup spans the full width. The height is a fixed 255 pixels.
        popup.setWidth(-1);
        popup.setHeight(255);
        popup.setBackgroundDrawable(null);
        focusController.popup = popup;
        focusController.emojiIconRes = 2131232684;
        focusController.keyboardIconRes = 2131232679;
        // Falls back to the only registered field when focus hasn't chosen one yet.
        if (focusController.currentEditText == null) {
            focusController.currentEditText = (EmojiconEditText) focusController.editTexts.get(0);
        }
        // The layout listener on the root view reacts to keyboard-driven size changes for the
        // popup.
        popup.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(0, popup));
        popup.setOnDismissListener(new PopupDismissListener(0, focusController));
        popup.popupCallback = new PopupCallback(6, focusController);
        popup.backListener = new PopupBackListener(8, focusController);
        popup.keyListener = new PopupKeyListener(8, focusController);
        ActionListener emojiButtonAction = new ActionListener(2, focusController);
        focusController.emojiButton.setOnClickListener(emojiButtonAction);
        focusController.emotiLoader = new EmotiLoader();

        // Listener index 0 serves the top layout and index 1 the bottom layout.
        topLayout.setOnClickListener(new RepeatedLettersClickListener(this, 0));
        bottomLayout.setOnClickListener(new RepeatedLettersClickListener(this, 1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean u() {
        onBackPressed();
        return true;
    }
}
