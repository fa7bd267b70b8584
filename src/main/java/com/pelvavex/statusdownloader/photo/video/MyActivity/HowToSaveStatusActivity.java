/*
 * Shows a two-page how-to guide: a ViewPager2 fed TabItem pages (image, title, description)
 * through HowToPagerAdapter, with a TabLayout strip linked to it by TabLayoutMediator. The action
 * bar gets a bg_home background with its title and back arrow tinted color_tab, and the up button
 * simply finishes the screen.
 */
package com.pelvavex.statusdownloader.photo.video.MyActivity;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelvavex.statusdownloader.photo.video.R;

import androidx.appcompat.app.ActionBar;

import styles.NativeAdStyle;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.media.adapter.HowToPagerAdapter;

import app.actions.LocaleActivity;

import models.TabItem;

import com.google.android.material.tabs.TabLayoutMediator;

public class HowToSaveStatusActivity extends LocaleActivity {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_howto_save_status);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_svg);
            // If the arrow drawable cannot be loaded, the up button is not enabled at all, so the
            // screen has no up navigation.
            if (drawable != null) {
                    drawable.setColorFilter(getColor(R.color.color_tab), PorterDuff.Mode.SRC_ATOP);
                     supportActionBar.setHomeAsUpIndicator(drawable);
                     supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
            supportActionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.bg_home)));
            String title = getString(R.string.how_to_save_story);
            SpannableString spannableString = new SpannableString(title);
            spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.color_tab)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            supportActionBar.setTitle(spannableString);
        }
        ViewPager2 viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // The order of additions is the page order: index 0 is the download guide, index 1 the
        // delete guide.
        ArrayList pages = new ArrayList();
        Resources resources = getResources();
        // Drawables are loaded with a null theme, so theme attributes inside them are not
        // resolved.
        Drawable saveImage = resources.getDrawable(R.drawable.howto_status_download_wa, null);
        String saveTitle = getResources().getString(R.string.whatsapp_and_status_saver_app);
        String saveDescription = getResources().getString(R.string.open_howto);
        pages.add(new TabItem(saveImage, saveTitle, saveDescription));
        Drawable deleteImage = getResources().getDrawable(R.drawable.howto_delete_old_status, null);
        String deleteTitle = getResources().getString(R.string.delete_old_stories_of_friends);
        String deleteDescription = getResources().getString(R.string.open_delete_status_video);
        pages.add(new TabItem(deleteImage, deleteTitle, deleteDescription));
        viewPager.setAdapter(new HowToPagerAdapter(this, pages));
        viewPager.setCurrentItem(0);
        // attach must come after setAdapter, because the mediator reads the pager's adapter when
        // it attaches; the third argument configures each tab.
        new TabLayoutMediator(tabLayout, viewPager, new NativeAdStyle(29)).attach();
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Returning true consumes the up event here, so the superclass handler never sees it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
