/*
 * Reads the card index from the "Home" extra and picks a fragment and toolbar title for it. The
 * chosen fragment is hosted in fragmentContainer. Index 10 forwards to EmoticonGridActivity
 * instead, and every index without a case closes at once before any layout is set.
 */
package com.pelvavex.statusdownloader.photo.video.stylishtext.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.asciiart.StyleListFragment;
import app.asciiart.ArtListFragment;
import app.asciiart.CipherFragment;
import app.asciiart.FontPreviewFragment;
import app.asciiart.RepeatTextFragment;

import com.pelvavex.statusdownloader.photo.video.R;

/**
 * Shows the tool of the stylish home card whose index comes under the extra "Home". Card i is the
 * text screen of ClearTextLongClickListener's kind i, then the text art (9) and the emoticons (10).
 */
public final class ShowActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment tool;
        int title;
        // A missing extra reads as 0, so the screen then opens the decoration fonts.
        switch (getIntent().getIntExtra("Home", 0)) {
            case 0:
                tool = new FontPreviewFragment();
                title = R.string.stylish_tool_decoration;
                break;
            case 5:
                tool = new StyleListFragment();
                title = R.string.stylish_tool_style_list;
                break;
            case 7:
                tool = new RepeatTextFragment();
                title = R.string.stylish_tool_repeat;
                break;
            case 8:
                tool = new CipherFragment();
                title = R.string.stylish_tool_cipher;
                break;
            case 9:
                tool = new ArtListFragment();
                title = R.string.stylish_tool_text_art;
                break;
            case 10:
                // Finishing right after the start keeps this empty screen out of the back stack,
                // so back from the grid skips it.
                startActivity(new Intent(this, EmoticonGridActivity.class));
                finish();
                return;
            default:
                // Cards 1 to 4 and 6: their screens are not in this repository and their cards are hidden.
                finish();
                return;
        }
        // The layout is set only once a fragment was chosen; the forwarding and closing branches
        // return before this point.
        setContentView(R.layout.activity_show);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // After recreation, the fragment manager restores the earlier fragment into the container,
        // so adding tool again would stack a second copy; the new instance is then unused.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, tool).commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up only finishes, returning to the screen that opened this tool.
        finish();
        return true;
    }
}
