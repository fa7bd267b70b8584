/*
 * Builds a grid that pairs each name in emoticon_categories with the icon at the same index in
 * icons. A tap starts EmoticonsActivity, passing the tapped position, and the toolbar's up arrow
 * finishes this screen.
 */
package com.pelvavex.statusdownloader.photo.video.stylishtext.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.emoticon.adapter.EmoticonGridAdapter;

import com.pelvavex.statusdownloader.photo.video.R;

/** The emoticon categories; a tap opens EmoticonsActivity on that category. */
public final class EmoticonGridActivity extends AppCompatActivity {
    /**
     * Entry i is the icon of category name i, so this order must follow the emoticon_categories
     * array that the adapter pairs it with.
     */
    public static final int[] icons = {
            R.drawable.emoticon_category_1, R.drawable.emoticon_category_2, R.drawable.emoticon_category_3,
            R.drawable.emoticon_category_4, R.drawable.emoticon_category_5, R.drawable.emoticon_category_6,
            R.drawable.emoticon_category_7, R.drawable.emoticon_category_8, R.drawable.emoticon_category_9,
            R.drawable.emoticon_category_10, R.drawable.emoticon_category_11, R.drawable.emoticon_category_12,
            R.drawable.emoticon_category_13, R.drawable.emoticon_category_14
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoticon_grid);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.stylish_tool_emoticons);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        GridView grid = findViewById(R.id.emoticonGrid);
        grid.setAdapter(new EmoticonGridAdapter(this, getResources().getStringArray(R.array.emoticon_categories), icons));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // position is the grid index, the same index that picks the name and the icon, so
            // category 0 is the first cell.
            Intent intent = new Intent(this, EmoticonsActivity.class);
            // EmoticonsActivity reads the category under this same (blank) key.
            intent.putExtra("", position);
            startActivity(intent);
        });
    }

    /**
     * Up only finishes, returning to whichever screen started this one rather than a declared
     * parent.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
