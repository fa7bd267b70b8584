/*
 * Fragment that shows status pages in a ViewPager2 linked to a TabLayout. The tab titles come from
 * a list holding two fixed string-resource entries. A Downloaded entry is added when the app's
 * Statues folder holds a file that is not .nomedia and passes MediaCompat.isAudioFile. The same
 * list feeds StatusPagerAdapter and the mediator's title callback. ActionModeFinisher closes open
 * selection modes whenever a tab loses selection.
 */
package app.status;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelvavex.statusdownloader.photo.video.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import analytics.AnalyticsTracker;
import app.crashreport.StatusPageCallbacks;
import app.media.MediaCompat;
import app.media.adapter.StatusPagerAdapter;
import app.tasks3.AppActivity;

public class StatusTabsFragment extends Fragment {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    /**
     * Set only when the host is an AppActivity and cleared on detach. onCreateView reads it
     * without a check, so it must be set by then.
     */
    public AppActivity hostActivity;

    public StatusTabsFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof AppActivity) {
            hostActivity = (AppActivity) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.status_tabs, container, false);

        viewPager = rootView.findViewById(R.id.view_pager);
        tabLayout = rootView.findViewById(R.id.tabs);

        // A limit of 5 keeps every possible page alive, since there are at most three.
        viewPager.setOffscreenPageLimit(5);
        AnalyticsTracker.getInstance();

        ArrayList<String> buckets = new ArrayList<>();
        buckets.add(hostActivity.getString(R.string.whatsapp));
        buckets.add(hostActivity.getString(R.string.business));

        Context context = hostActivity;
        String storageRoot;
        // Uses the external app files directory when storage is mounted, or the internal files
        // directory otherwise. requireNonNull throws if the external directory comes back null.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File externalFilesDir = context.getExternalFilesDir(null);
            Objects.requireNonNull(externalFilesDir);
            storageRoot = externalFilesDir.getAbsolutePath();
        } else {
            storageRoot = context.getFilesDir().getAbsolutePath();
        }

        // The downloaded tab is added once the saved folder has a qualifying file.
        String storagePath = new File(storageRoot + File.separator + "Statues").getAbsolutePath();
        File storageDir = new File(storagePath);
        if (storageDir.isDirectory()) {
            File[] storageFiles = storageDir.listFiles();
            if (storageFiles != null) {
                // The loop breaks at the first qualifying file, so the Downloaded tab is added at
                // most once.
                for (File file : storageFiles) {
                    if (!file.getAbsolutePath().endsWith(".nomedia") && MediaCompat.isAudioFile(file)) {
                        buckets.add(hostActivity.getString(R.string.downloaded));
                        break;
                    }
                }
            }
        }

        StatusPagerAdapter adapter = new StatusPagerAdapter(this, buckets);
        viewPager.setAdapter(adapter);

        TabLayoutMediator mediator = new TabLayoutMediator(this.tabLayout,
                this.viewPager, new StatusPageCallbacks(14, buckets));
        mediator.attach();
        // Finishes selection modes when the user switches tabs, so a selection does not stay open
        // on a page that is no longer shown.
        this.tabLayout.addOnTabSelectedListener(new ActionModeFinisher());

        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.hostActivity = null;
    }
}
