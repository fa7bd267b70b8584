package app.status;

import android.content.Context;
import android.os.Environment;
import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelvavex.statusdownloader.photo.video.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import Z3.n_2;
import app.crashreport.ActionRunnable;
import app.media.adapter.StatusPagerAdapter;
import androidx.appcompat.app.AppCompatActivity;
import p0.s_2;
import y4.b_2;

/**
 * Tab host whose pages are the two status sources plus, when the saved folder holds a file, a
 * downloaded tab.
 */
public class StatusTabsFragment extends s_2 {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public AppCompatActivity hostActivity;

    public StatusTabsFragment() {
    }

    @Override
    public final void J(Context context) {
        super.J(context);

        if (context instanceof AppCompatActivity) {
            hostActivity = (AppCompatActivity) context;
        }
    }

    @Override
    public final View L(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.status_tabs, container, false);

        viewPager = (ViewPager2) rootView.findViewById(R.id.view_pager);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);

        // A limit of five keeps all three pages built, so switching tabs does not rebuild a list.
        viewPager.setOffscreenPageLimit(5);
        b_2.a();

        ArrayList<String> buckets = new ArrayList<>();
        buckets.add(hostActivity.getString(R.string.whatsapp));
        buckets.add(hostActivity.getString(R.string.business));

        Context context = hostActivity;
        String storageRoot;
        // Storage root is the app's external files dir when storage is mounted, else internal
        // files dir; the saved folder sits under whichever is chosen.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File externalFilesDir = context.getExternalFilesDir(null);
            // Fails fast here instead of building a path from a null directory.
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
            // listFiles returns null on an I/O error, which is treated like an empty folder.
            if (storageFiles != null) {
                for (File file : storageFiles) {
                    // The .nomedia marker alone does not count; one qualifying file is enough,
                    // hence the break.
                    if (!file.getAbsolutePath().endsWith(".nomedia") && a_2.r(file)) {
                        buckets.add(hostActivity.getString(R.string.downloaded));
                        break;
                    }
                }
            }
        }

        StatusPagerAdapter adapter = new StatusPagerAdapter(this, buckets);
        viewPager.setAdapter(adapter);

        // The mediator labels tabs from the same buckets list as the adapter, so tab titles and
        // pages stay in step.
        n_2 mediator = new n_2(this.tabLayout,
                this.viewPager, new ActionRunnable(14, buckets));
        mediator.a();
        this.tabLayout.a(new ActionModeFinisher());

        return rootView;
    }

    @Override
    public final void R() {
        this.Z = true;
    }

    @Override
    public final void T() {
        this.Z = true;
    }

    @Override
    public final void O() {
        this.Z = true;
        // Dropped on destroy so the fragment does not hold the activity after it is gone.
        this.hostActivity = null;
    }
}
