/*
 * Fragment listing saved files in a three-column grid, with swipe-to-refresh, a selection mode and
 * an optional native ad. On each resume it checks the read permissions required at the running
 * Android level. If they are held, it loads the list on a background thread through TaskRunnable
 * kind 5. Otherwise it shows a non-cancelable dialog whose button hands off to
 * StatusDialogClickListener to request them. Selections are kept as positions in selectedIndices
 * and mirrored into the adapter, and the static actionMode lets other classes finish the selection
 * mode.
 */
package app.status;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.measurement.AdsUtils;
import com.pelvavex.statusdownloader.photo.video.R;
import com.pelvavex.statusdownloader.photo.video.util.WrapGridLayoutManager;

import nativeads.NativeAdHelper;
import styles.NativeAdStyle;
import app.click.RecyclerTouchListener;
import app.crashreport.StatusPageCallbacks;
import catalog.SharedHelpers;
import app.media.adapter.DocumentAdapter;
import app.tasks3.DetailsDialogClickListener;
import app.tasks3.AppActivity;
import app.tasks3.TaskRunnable;
import analytics.AnalyticsTracker;
import cn.jzvd.Jzvd;
import config.RemoteConfig;

import java.io.File;
import java.util.ArrayList;

public class SavedFilesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Static, so the tab listener and the delete handler can reach it. Those callers check it for
     * null before calling finish.
     */
    public static ActionMode actionMode;
    public AppActivity activity;
    public AnalyticsTracker analytics;
    public DocumentAdapter adapter;
    public NativeAdHelper adHelper;

    /**
     * Holds only the thread started by the latest loadStatuses call.
     */
    public Thread loaderThread;
    public RemoteConfig remoteConfig;
    /**
     * Set only on Android 13 and up, where the permission launcher uses it. On lower versions it
     * stays null.
     */
    public String[] mediaPermissions;
    public ActivityResultLauncher<String[]> permissionLauncher;
    public LinearLayout emptyLayout;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    /**
     * Adapter positions of the selected items. toggleSelection hands this same list object to the
     * adapter.
     */
    public ArrayList<Integer> selectedIndices;
    public boolean inSelectionMode = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Kind 1 binds the shared selection callback to this fragment.
     */
    public final SelectionActionModeCallback actionModeCallback = new SelectionActionModeCallback(1, this);
    public ArrayList<File> items;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 566 with RESULT_OK means a delete was confirmed, so selection is cleared
        // and the list reloaded.
        if (requestCode == 566 && resultCode == Activity.RESULT_OK) {
            // A new list replaces the old one rather than clearing it, so the adapter keeps the
            // old reference until the next toggleSelection.
            this.selectedIndices = new ArrayList<>();
            loadStatuses();
            Toast.makeText(activity, getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // activity is set only for an AppActivity host and is cleared in onDetach.
        // hasStoragePermission returns false while it is null.
        if (context instanceof AppActivity) {
            activity = (AppActivity) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_status, container, false);

        this.analytics = AnalyticsTracker.getInstance();
        this.remoteConfig = RemoteConfig.getInstance();

        this.progressBar = view.findViewById(R.id.loadingView);
        this.recyclerView = view.findViewById(R.id.statuses_recyler_view);
        this.emptyLayout = view.findViewById(R.id.layout_empty);
        this.swipeRefresh = view.findViewById(R.id.swipe_refresh);
        this.swipeRefresh.setOnRefreshListener(this);

        this.adHelper = new NativeAdHelper(activity);

        // The ad card is shown only when ads are available and at least one remote flag is on.
        // Each ad unit id is passed only when its flag is set; otherwise null is passed. For
        // example, with only Native_home on, the high-floor id is null.
        if (AdsUtils.isAvailable(activity)) {
            boolean isNativeEnabled = this.remoteConfig.getBoolean("Native_home");
            boolean isLargeNativeEnabled = this.remoteConfig.getBoolean("Native_home_high");

            if (isLargeNativeEnabled || isNativeEnabled) {
                CardView nativeAdCardView = view.findViewById(R.id.ad_card_view);
                nativeAdCardView.setVisibility(View.VISIBLE);

                View nativeAdLayout = getLayoutInflater().inflate(R.layout.ad_native_small, null, false);

                nativeAdCardView.addView(nativeAdLayout);

                this.adHelper.loadNativeAd(
                        nativeAdLayout, 2, 3, new NativeAdStyle(10), true,
                        isLargeNativeEnabled ? SharedHelpers.getAdUnitId(this.adHelper, "native_ad_unit_id_high_floor") : null,
                        null,
                        isNativeEnabled ? SharedHelpers.getAdUnitId(this.adHelper, "native_ad_unit_id") : null
                );
            }
        }

        // Android 14 and up add READ_MEDIA_VISUAL_USER_SELECTED to the three media permissions,
        // and Android 13 uses the three alone. These must match hasStoragePermission, or a grant
        // could still read as denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            mediaPermissions = new String[]{
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_MEDIA_AUDIO",
                    "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
            };
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            mediaPermissions = new String[]{
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_MEDIA_AUDIO"
            };
        }

        // Registered during view creation, before the fragment starts, as the activity-result API
        // requires. Results go to StatusPageCallbacks kind 15.
        this.permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new StatusPageCallbacks(15, this)
        );

        WrapGridLayoutManager gridLayoutManager = new WrapGridLayoutManager(3);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        // Stops two grid items from receiving touches at the same time.
        this.recyclerView.setMotionEventSplittingEnabled(false);
        this.items = new ArrayList<>();

        // Taps and long presses on grid items go to DetailsDialogClickListener kind 7.
        this.recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this.activity, this.recyclerView, new DetailsDialogClickListener(7, this)));

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Thread thread = this.loaderThread;
        if (thread != null) {
            // This only sends an interrupt to the latest loader thread; it does not wait for the
            // thread to end.
            thread.interrupt();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.activity = null;
        // Releases the video players that Jzvd tracks once the fragment leaves its host.
        Jzvd.releaseAllVideos();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 12 comes from StatusDialogClickListener below Android 13, with READ first and WRITE
        // second when both are missing. The list reloads either way. If there is no second result,
        // or it is not granted, the app settings page opens. If only WRITE was requested, the
        // array has one entry, so settings also opens.
        if (requestCode == 12) {
            loadStatuses();
            if (grantResults.length <= 1 || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, getString(R.string.grant_storage_permission), Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                startActivity(intent);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from settings with access granted loads the list at
        // once.
        if (hasStoragePermission()) {
            loadStatuses();
        } else {
            Dialog dialog = new Dialog(this.activity);
            dialog.setContentView(R.layout.dialog_read_permission);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Back presses and outside taps cannot close this dialog. The grant button closes it
            // and starts the permission request.
            dialog.setCancelable(false);
            ((TextView) dialog.findViewById(R.id.dialogHead)).setText(requireContext().getString(R.string.read_permission));
            ((TextView) dialog.findViewById(R.id.dialogDesc)).setText(requireContext().getString(R.string.read_permission_desc));
            TextView yesButton = dialog.findViewById(R.id.dialog_yes);
            yesButton.setText(requireContext().getString(R.string.grant_permission));
            yesButton.setOnClickListener(new StatusDialogClickListener(this, dialog, 0));
            dialog.show();
        }
    }

    @Override
    public final void onRefresh() {
        // The spinner is turned on here; nothing shown in this class turns it off.
        this.swipeRefresh.setRefreshing(true);
        loadStatuses();
    }

    /**
     * Shows the progress bar and starts a new thread running TaskRunnable kind 5. Each call
     * replaces loaderThread with the new thread.
     */
    public final void loadStatuses() {
        this.progressBar.setVisibility(View.VISIBLE);
        this.loaderThread = new Thread(new TaskRunnable(5, this));
        this.loaderThread.start();
    }

    /**
     * Returns false while detached. Android 14 and up need all four media permissions, Android 13
     * the three image, video and audio ones, and older versions only READ_EXTERNAL_STORAGE. For
     * example, on Android 14 with images and video granted but audio denied, the loop returns
     * false at the third entry.
     */
    public final boolean hasStoragePermission() {
        Context context = this.activity;
        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                int[] permissions = {
                        context.checkCallingOrSelfPermission("android.permission.READ_MEDIA_IMAGES"),
                        this.activity.checkCallingOrSelfPermission("android.permission.READ_MEDIA_VIDEO"),
                        this.activity.checkCallingOrSelfPermission("android.permission.READ_MEDIA_AUDIO"),
                        this.activity.checkCallingOrSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                };
                for (int perm : permissions) {
                    if (perm != PackageManager.PERMISSION_GRANTED) return false;
                }
                return true;
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                int[] permissions = {
                        context.checkCallingOrSelfPermission("android.permission.READ_MEDIA_IMAGES"),
                        this.activity.checkCallingOrSelfPermission("android.permission.READ_MEDIA_VIDEO"),
                        this.activity.checkCallingOrSelfPermission("android.permission.READ_MEDIA_AUDIO")
                };
                for (int perm : permissions) {
                    if (perm != PackageManager.PERMISSION_GRANTED) return false;
                }
                return true;
            } else {
                return context.checkCallingOrSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }

    /**
     * Does nothing unless a selection mode is open, except pass the current list to the adapter.
     * When one is open, it flips the position in or out and shows or hides its check overlay. It
     * then titles the mode with the count, such as "3 selected" with the localized word, or clears
     * the title when the selection is empty.
     */
    public final void toggleSelection(View view, int position) {
        ActionMode currentMode = actionMode;
        if (currentMode != null) {
            // Boxing the position makes remove take out that value, not the element at that index.
            if (this.selectedIndices.contains(Integer.valueOf(position))) {
                this.selectedIndices.remove(Integer.valueOf(position));
                view.findViewById(R.id.iv_item_image_selected).setVisibility(View.GONE);
            } else {
                this.selectedIndices.add(Integer.valueOf(position));
                view.findViewById(R.id.iv_item_image_selected).setVisibility(View.VISIBLE);
            }
            if (!this.selectedIndices.isEmpty()) {
                actionMode.setTitle(this.selectedIndices.size() + " " + this.activity.getResources().getString(R.string.selected));
            } else {
                actionMode.setTitle("");
            }
        }

        this.adapter.selectedItems = this.selectedIndices;
    }
}
