// Stand-in for SuperNova-Emoji's EmojiconEditText (the library, re-packaged under the app, is not
// served by any registry here): an EditText that the emoji popup of EmojIconActions types into.
package com.pelvavex.statusdownloader.photo.video.textrepeater.hani.momanii.supernova_emoji_library.Helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EmojiconEditText extends AppCompatEditText {

    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
