/*
 * Builds the status page, choosing how to find the messenger folders from the storage model.
 * Scoped storage offers the fixed tree-grant variants. Legacy storage offers the plain folders
 * that exist, once READ_EXTERNAL_STORAGE is held, and otherwise asks for it first.
 * populateFolderList then fills the dropdown, restores the saved choice and binds the four-tab
 * pager through a TabLayoutMediator. The static instance points at the page from onCreate until
 * its own onDestroy.
 */
package app.status;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelvavex.statusdownloader.photo.video.R;

import java.io.File;
import java.util.ArrayList;

import app.click.AppUtils;
import app.media.MediaCompat;
import app.media.adapter.MediaPagerAdapter;
import prefs.EmotiLoader;

/**
 * First Home page: a dropdown of the messenger variants whose statuses can be read, and for the
 * chosen one the tabs images, videos, audio and saved.
 */
public class StatusFragment extends Fragment {
    /** Variants read through a document-tree grant under Android/media. */
    public static final String[] SCOPED_FOLDERS = {"Whatsapp", "wa Business"};
    /** Variants read as plain folders; only those present on the device are offered. */
    public static final String[] LEGACY_FOLDERS = {"WhatsApp", "WA Business", "GB WhatsApp", "Parellel Lite",
            "Parellel lite", "Dual Whatsapp", "Dual WhatsApp", "Dual whatsApp", "Dual whatsapp", "DuaL Whatsapp"};

    /** The page shown now; the folder grant result reloads through it. */
    public static StatusFragment instance;
    /** Set once the folder-access dialog has been shown, so the other tabs do not show it again. */
    public static boolean accessDialogShown;

    /**
     * Null until onAttach sees an AppCompatActivity; populateFolderList does nothing while it is
     * null.
     */
    public AppCompatActivity activity;
    public AutoCompleteTextView folderDropdown;
    public MediaPagerAdapter folderAdapter;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public TabLayoutMediator mediator;
    /**
     * Registered in onCreate, since AndroidX requires result launchers to be registered before the
     * fragment is started.
     */
    public ActivityResultLauncher<String[]> permissionLauncher;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other context type leaves activity null.
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // This listener is built with kind 2, while populateFolderList gives the same class kinds
        // 0 and 1 as its tab strategy.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultListener(this, 2));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status_home, container, false);
        folderDropdown = view.findViewById(R.id.folder_dropdown);
        viewPager = view.findViewById(R.id.folder_pager);
        tabLayout = view.findViewById(R.id.folder_tabs);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped storage is tested first, so on those versions no runtime permission is asked
        // here.
        if (MediaCompat.isScopedStorage()) {
            populateFolderListScoped();
        } else if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            populateFolderListLegacy();
        } else {
            // The list is filled by PermissionResultListener once the permissions are granted.
            permissionLauncher.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard keeps a newer page, set as instance in its own onCreate, from being cleared
        // when this older one is destroyed later.
        if (instance == this) {
            instance = null;
        }
    }

    public final void populateFolderListScoped() {
        populateFolderList(SCOPED_FOLDERS, 0);
    }

    public final void populateFolderListLegacy() {
        ArrayList<String> present = new ArrayList<>();
        for (String folder : LEGACY_FOLDERS) {
            // A legacy variant is offered only if its status path is an existing directory.
            if (new File(AppUtils.getStatusPath(folder)).isDirectory()) {
                present.add(folder);
            }
        }
        // With no variant found, the first name is still offered, so the dropdown is never empty
        // and index 0 stays valid.
        if (present.isEmpty()) {
            present.add(LEGACY_FOLDERS[0]);
        }
        populateFolderList(present.toArray(new String[0]), 1);
    }

    /** Fills the dropdown with the variants and shows the pages of the one chosen last time. */
    private void populateFolderList(String[] folders, int kind) {
        // Before attach or before the view exists, nothing is built.
        if (activity == null || viewPager == null) {
            return;
        }
        // The page titles are added in tab order: images, videos, audio, saved.
        ArrayList<String> pages = new ArrayList<>();
        pages.add(getString(R.string.images));
        pages.add(getString(R.string.videos));
        pages.add(getString(R.string.audio));
        pages.add(getString(R.string.saved));

        // EmotiLoader is given the context through getInstance before its static getInt is read.
        EmotiLoader.getInstance(activity);
        int selected = EmotiLoader.getInt("selected");
        // The saved index can come from a longer list: with "selected" = 3 but only two scoped
        // variants, it falls back to 0.
        if (selected < 0 || selected >= folders.length) {
            selected = 0;
        }
        folderDropdown.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, folders));
        // Passing false sets the text without filtering, so the dropdown list does not pop open.
        folderDropdown.setText(folders[selected], false);
        folderDropdown.setOnItemClickListener(new FolderItemClickListener(this, folders, pages, kind));

        folderAdapter = new MediaPagerAdapter(activity, pages, folders[selected]);
        viewPager.setAdapter(folderAdapter);
        // The old mediator is detached before the new one is attached, so the tabs follow only the
        // new adapter when the list is rebuilt.
        if (mediator != null) {
            mediator.detach();
        }
        mediator = new TabLayoutMediator(tabLayout, viewPager, new PermissionResultListener(this, kind));
        mediator.attach();
    }
}
