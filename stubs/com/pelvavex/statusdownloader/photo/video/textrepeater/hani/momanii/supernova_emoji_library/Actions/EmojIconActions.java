// Stand-in for SuperNova-Emoji's EmojIconActions (not served by any registry here): the emoji
// button opens a popup of emojis under the root view; a tap types the emoji into the field, the
// backspace key deletes, and the button shows the keyboard icon while the popup is open.
package com.pelvavex.statusdownloader.photo.video.textrepeater.hani.momanii.supernova_emoji_library.Actions;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.pelvavex.statusdownloader.photo.video.textrepeater.hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.util.ArrayList;

public class EmojIconActions {
    private final Context context;
    private final View rootView;
    private final EmojiconEditText editText;
    private final ImageView emojiButton;
    private final int iconColor;
    private final int tabsColor;
    private final int backgroundColor;
    private int keyboardIcon;
    private int smileyIcon;
    private PopupWindow popup;

    public EmojIconActions(Context context, View rootView, EmojiconEditText editText, ImageView emojiButton,
                           String iconColor, String tabsColor, String backgroundColor) {
        this.context = context;
        this.rootView = rootView;
        this.editText = editText;
        this.emojiButton = emojiButton;
        this.iconColor = Color.parseColor(iconColor);
        this.tabsColor = Color.parseColor(tabsColor);
        this.backgroundColor = Color.parseColor(backgroundColor);
    }

    public void setIconsIds(int keyboardIcon, int smileyIcon) {
        this.keyboardIcon = keyboardIcon;
        this.smileyIcon = smileyIcon;
    }

    public void ShowEmojIcon() {
        emojiButton.setImageResource(smileyIcon);
        emojiButton.setOnClickListener(v -> {
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
                return;
            }
            if (popup == null) {
                popup = buildPopup();
            }
            popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            emojiButton.setImageResource(keyboardIcon);
        });
    }

    /**
     * Unlike the library's popup, which offers several emoji categories on tabs, this one lists
     * only the Emoticons block (eighty emojis in eight columns) at a fixed height of 255 dp, and
     * tabsColor only colours the backspace bar.
     */
    private PopupWindow buildPopup() {
        // The Emoticons block, U+1F600 to U+1F64F.
        ArrayList<String> emojis = new ArrayList<>();
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            emojis.add(new String(Character.toChars(codePoint)));
        }
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setBackgroundColor(backgroundColor);
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, emojis));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            int start = Math.max(editText.getSelectionStart(), 0);
            int end = Math.max(editText.getSelectionEnd(), 0);
            editText.getText().replace(Math.min(start, end), Math.max(start, end), emojis.get(position));
        });
        ImageButton backspace = new ImageButton(context);
        backspace.setImageResource(android.R.drawable.ic_input_delete);
        backspace.setColorFilter(iconColor);
        backspace.setBackgroundColor(tabsColor);
        backspace.setOnClickListener(v -> editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)));
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.addView(backspace, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        panel.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        int height = (int) (255 * context.getResources().getDisplayMetrics().density);
        PopupWindow window = new PopupWindow(panel, ViewGroup.LayoutParams.MATCH_PARENT, height);
        window.setOnDismissListener(() -> emojiButton.setImageResource(smileyIcon));
        return window;
    }
}
