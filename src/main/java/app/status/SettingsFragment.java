/*
 * Builds the settings screen: onCreateView inflates the layout, binds six rows to click listeners
 * that differ only by an index, and sets the service toggle from a stored preference. The host
 * activity is kept from onAttach until onDestroyView, and each start hands one background task to
 * a short-lived executor. A static helper deletes a file or a whole directory tree.
 */
package app.status;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import analytics.AnalyticsTracker;
import app.tasks.TaskRunnable;
import app.tasks3.AppActivity;
import com.pelvavex.statusdownloader.photo.video.R;
import androidx.fragment.app.Fragment;
import prefs.EmotiLoader;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SettingsFragment extends Fragment{
    public RelativeLayout languageRow, privacyRow, clearCacheRow, howToRow, shareAppRow, rateRow;
    public ToggleButton serviceToggle;
    public TextView titleView;
    /**
     * Static, so it holds the bar of the most recently created view and is shared across
     * instances.
     */
    public static ProgressBar loadingProgress;
    public AppActivity host;
    public AnalyticsTracker errorReporter;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AppActivity){
            host = (AppActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        errorReporter = AnalyticsTracker.getInstance();
        titleView = view.findViewById(R.id.statues_title);
        clearCacheRow = view.findViewById(R.id.card6);
        serviceToggle = view.findViewById(R.id.toggle);
        languageRow= view.findViewById(R.id.card3);
        privacyRow= view.findViewById(R.id.card2);
        howToRow = view.findViewById(R.id.card1);
        rateRow = view.findViewById(R.id.card4);
        shareAppRow = view.findViewById(R.id.card5);
        loadingProgress = view.findViewById(R.id.progress_bar_settings);
        // Rows are told apart only by the index 0 to 5 passed with this fragment.
        languageRow.setOnClickListener(new SettingsClickListener(this, 0));
        privacyRow.setOnClickListener(new SettingsClickListener(this, 1));
        howToRow.setOnClickListener(new SettingsClickListener(this,2));
        rateRow.setOnClickListener(new SettingsClickListener(this, 3));
        shareAppRow.setOnClickListener(new SettingsClickListener(this, 4));
        clearCacheRow.setOnClickListener(new SettingsClickListener(this, 5));
        // Runs before EmotiLoader.preferences is read as a static field below.
        EmotiLoader.getInstance(host);

        String serviceState = EmotiLoader.preferences.getString("service",
                "off");
        // Only the exact value "on" checks the toggle; a missing key or any other value leaves it
        // unchecked.
        serviceToggle.setChecked(serviceState.equals("on"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared here, not in onDetach, so host stays null until onAttach runs again.
        host = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new TaskRunnable(24,this));
        // The thread ends once its one task is done.
        executor.shutdown();
    }

    /**
     * Deletes depth-first so each directory is empty when its own delete runs; the first failure
     * stops the walk and leaves the rest. A null or missing path returns false, while an
     * unreadable directory listing throws NullPointerException instead.
     */
    public static boolean deleteRecursively(File folder) {
        if (folder != null && folder.isDirectory()) {
            String[] children = folder.list();
            Objects.requireNonNull(children);
            for (String child : children) {
                boolean success = deleteRecursively(new File(folder, child));
                if (!success) {
                    return false;
                }
            }
            return folder.delete();
        } else if (folder != null && folder.isFile()) {
            return folder.delete();
        } else {
            return false;
        }
    }
}
