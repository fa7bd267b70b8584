/*
 * Sets up the toolbar with a drawer toggle and hands drawer taps to ActionHandler kind 4, which
 * shares currentFragment with this activity. The handler shows the chosen page through
 * showFragment, which swaps the container's content and closes the drawer. On first creation Home
 * is chosen by calling the handler directly; after recreation, the fragment manager restores the
 * page that was shown.
 */
package com.pelvavex.statusdownloader.photo.video.stylishtext.activities;

import android.os.Bundle;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.click.ActionHandler;

import com.google.android.material.navigation.NavigationView;
import com.pelvavex.statusdownloader.photo.video.R;

import kotlin.jvm.internal.Ref;

/**
 * Hub of the stylish text tools: a drawer whose items (Home, Favourite, Floating Bubble) ActionHandler
 * serves by showing their page here. It opens on Home.
 */
public final class StylishTextMainActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    /** The page the drawer showed last. */
    public final Ref.ObjectRef currentFragment = new Ref.ObjectRef();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stylish_text_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawerLayout);
        // The toggle ties the toolbar's menu icon to the drawer; syncState after adding the
        // listener makes the icon match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.stylish_drawer_open, R.string.stylish_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.navigationView);
        ActionHandler drawerHandler = new ActionHandler(this, 4, currentFragment);
        navigationView.setNavigationItemSelectedListener(drawerHandler);
        if (savedInstanceState == null) {
            // The handler is called directly because the navigation view does not report a
            // selection that wasn't tapped.
            drawerHandler.onNavigationItemSelected(navigationView.getMenu().findItem(R.id.nav_home));
        }
    }

    public void showFragment(Fragment fragment) {
        // replace drops the previous page, and with no back stack entry, back leaves the activity
        // instead of returning to the earlier page.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        drawerLayout.closeDrawers();
    }
}
