/*
 * Filters or restyles the result list of one of four text screens each time the watched field
 * changes. Only afterTextChanged does any work: it casts the stored screen object to the class
 * that kind selects, then either filters that screen's full list into its filtered list or
 * rebuilds its style list from the new text, and hands the result to an adapter. The watcher
 * writes straight into the screen's public fields, so those lists and arrays must exist before the
 * first edit. Any kind other than 0, 1 and 2 is handled as the name-font screen.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import adapters.RepeatedLetterAdapter;

import app.repeater.model.RepeatedLetterRow;

import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.ASCIIEmoticonsActivity;
import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.CrazyTextActivity;
import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.EmojiTranslatorActivity;
import com.pelvavex.statusdownloader.photo.video.textrepeater.Activities.FBInstaActivity;

import entries.TextEntry;

import java.util.Locale;

/**
 * Rebuilds a repeater list on each edit. Kind 0: ASCII emoticons whose label holds the typed text;
 * 1: crazy-text styles of the input; 2: emojis whose keywords hold the typed word; 3: name fonts.
 */
public final class SearchWatcher implements TextWatcher {
    /**
     * Chooses the branch and so the class that activity is cast to; a kind that does not match the
     * screen passed in fails with a ClassCastException on the first edit.
     */
    public final int kind;
    public final Object activity;

    public SearchWatcher(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only this callback does work, so each edit is handled once, with the Editable already
        // holding its final text.
        switch (kind) {
            case 0: {
                ASCIIEmoticonsActivity screen = (ASCIIEmoticonsActivity) activity;
                // Both the query and each label are lowered with Locale.ROOT, so matching ignores
                // case the same way on every device locale; an empty query matches every row,
                // since contains("") is true.
                String query = editable.toString().toLowerCase(Locale.ROOT);
                screen.filteredItems.clear();
                for (RepeatedLetterRow row : screen.emoticonItems) {
                    if (row.label.toLowerCase(Locale.ROOT).contains(query)) {
                        screen.filteredItems.add(row);
                    }
                }
                // The adapter is given the filteredItems list itself, so the clear at the next
                // edit also empties what it shows until the loop refills it.
                screen.emoticonAdapter.items = screen.filteredItems;
                screen.emoticonAdapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                CrazyTextActivity screen = (CrazyTextActivity) activity;
                // The text is stored on the screen before any entry is built, and the Upside Down
                // entry reads it back from there.
                screen.inputText = editable.toString();
                screen.styleItems.clear();
                screen.styleItems.add(new TextEntry("Upside Down", CrazyTextActivity.flipText(screen.inputText)));
                screen.addWrappedEntry("", "\u0336", "Strike Through");
                screen.addWrappedEntry("", "\u0332", "Underline");
                screen.addWrappedEntry("[", "]", "Brackets");
                screen.addWrappedEntry("(", ")", "Bubbles");
                screen.addPrefixedEntry("*", "Stars");
                screen.addPrefixedEntry("\u2665", "Hearts");
                // A new adapter is set on every edit rather than notifying the old one.
                screen.resultList.setAdapter(new RepeatedLetterAdapter(screen.styleItems, screen, 1));
                break;
            }
            case 2: {
                EmojiTranslatorActivity screen = (EmojiTranslatorActivity) activity;
                // Only the input is trimmed and lowered; the keywords are matched as stored. Blank
                // input becomes "", which every keyword contains, so all emojis are listed.
                screen.inputText = editable.toString().trim().toLowerCase(Locale.ROOT);
                screen.styleItems.clear();
                // emojiKeywords is read at the same index as emojiSymbols, so it must be at least
                // as long.
                for (int i = 0; i < screen.emojiSymbols.length; i++) {
                    if (screen.emojiKeywords[i].contains(screen.inputText)) {
                        screen.styleItems.add(screen.emojiSymbols[i]);
                    }
                }
                screen.resultList.setAdapter(new RepeatedLetterAdapter(screen.styleItems, screen, 2));
                break;
            }
            default: {
                FBInstaActivity screen = (FBInstaActivity) activity;
                screen.inputText = editable.toString();
                screen.styleItems.clear();
                // Fullwidth and circled forms: one UTF-16 char each, in applyFontMap's order.
                screen.applyFontMap(fontMap(0xFF41, 0xFF21, "\uFF10\uFF11\uFF12\uFF13\uFF14\uFF15\uFF16\uFF17\uFF18\uFF19"));
                // Same 62-character layout as the line above: for example, index 0 is U+24D0 and
                // index 26 is U+24B6.
                screen.applyFontMap(fontMap(0x24D0, 0x24B6, "\u24EA\u2460\u2461\u2462\u2463\u2464\u2465\u2466\u2467\u2468"));
                screen.addWrappedEntry("", "\u0336", "Strike Through");
                screen.addWrappedEntry("\u300E", "\u300F", "Corners");
                screen.addPrefixedEntry("\u2605", "Stars");
                screen.resultList.setAdapter(new RepeatedLetterAdapter(screen.styleItems, screen, 1));
                break;
            }
        }
    }

    /** a-z from lowerStart, A-Z from upperStart, then the ten digits. */
    private static String fontMap(int lowerStart, int upperStart, String digits) {
        // Index i below 26 holds lowerStart + i, 26 to 51 hold upperStart + (i - 26), and 52 to 61
        // hold the digits. For example, fontMap(0xFF41, 0xFF21, ...) puts U+FF41 at 0 and U+FF5A
        // at 25. The (char) cast keeps only 16 bits, so each start plus 25 must stay within one
        // UTF-16 unit.
        StringBuilder map = new StringBuilder();
        for (int i = 0; i < 26; i++) {
            map.append((char) (lowerStart + i));
        }
        for (int i = 0; i < 26; i++) {
            map.append((char) (upperStart + i));
        }
        return map.append(digits).toString();
    }
}
