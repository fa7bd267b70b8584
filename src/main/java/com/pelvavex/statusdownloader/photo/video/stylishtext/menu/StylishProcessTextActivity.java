/*
 * Takes text that another app hands over in the PROCESS_TEXT intent extra and shows it in a
 * StylishTextFragment. When the extra is present, onCreate builds the layout, moves the toolbar
 * title into a custom title view and attaches the fragment with the text stored under KEY_INPUT.
 * When the extra is absent, the activity finishes without setting any layout.
 */
package com.pelvavex.statusdownloader.photo.video.stylishtext.menu;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.stylish.OnTextSelectedListener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.asciiart.StylishTextFragment;
import com.pelvavex.statusdownloader.photo.video.R;

public final class StylishProcessTextActivity extends AppCompatActivity implements OnTextSelectedListener {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CharSequence charSequenceExtra = getIntent().getCharSequenceExtra("android.intent.extra.PROCESS_TEXT");
        if (charSequenceExtra != null) {
            setContentView(R.layout.activity_stylish_process_text);
            Toolbar toolbar = findViewById(R.id.toolbar);
            TextView titleView = toolbar.findViewById(R.id.toolbarTitle);
            setSupportActionBar(toolbar);
            // The toolbar's own title is copied into the custom TextView and the action bar's
            // built-in title is hidden below, so the title appears only once.
            titleView.setText(toolbar.getTitle());
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
            }
            String input = charSequenceExtra.toString();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment = new StylishTextFragment();
            Bundle arguments = new Bundle();
            // The text goes to the fragment as a String through its arguments Bundle, which the
            // fragment keeps if it is recreated.
            arguments.putString("KEY_INPUT", input);
            fragment.setArguments(arguments);
            fragmentTransaction.add(R.id.fragmentContainer, fragment);
            fragmentTransaction.commit();
            return;
        }
        // Runs only when the extra is null; an empty CharSequence still passes the check and opens
        // the screen.
        finish();
    }
}
