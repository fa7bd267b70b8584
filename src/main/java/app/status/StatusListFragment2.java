package app.status;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.measurement.AdsUtils;
import com.pelvavex.statusdownloader.photo.video.R;
import com.pelvavex.statusdownloader.photo.video.util.WrapGridLayoutManager;

import P0.j_2;
import nativeads.NativeAdHelper;
import styles.NativeAdStyle;
import app.click.RecyclerTouchListener;
import app.crashreport.ActionRunnable;
import catalog.EmoticonCatalog;
import app.media.adapter.DocumentAdapter;
import app.playback.PlaybackUtils;
import app.tasks3.AdErrorCode;
import androidx.appcompat.app.AppCompatActivity;
import app.tasks3.TaskRunnable;
import h.a_2;
import p0.l_2;
import p0.s_2;
import y4.b_2;

import java.io.File;
import java.util.ArrayList;

/**
 * Status grid that loads files on a background thread, asks for media permissions, shows a native
 * ad and supports multi-select through a shared static action mode.
 */
public class StatusListFragment2 extends s_2 implements j_2 {
    /**
     * Static so other classes can finish this mode; only one list's mode is held at a time.
     */
    public static ActionMode actionMode;
    public AppCompatActivity activity;
    public b_2 analytics;
    public DocumentAdapter adapter;
    public NativeAdHelper adHelper;

    public Thread loaderThread;
    public g5.b_2 remoteConfig;
    public String[] mediaPermissions;
    public l_2 permissionLauncher;
    public LinearLayout emptyLayout;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public ArrayList<Integer> selectedIndices;
    public boolean isLoading = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public SwipeRefreshLayout swipeRefresh;
    public final SelectionActionModeCallback actionModeCallback = new SelectionActionModeCallback(1, this);
    public ArrayList<File> items;

    @Override
    public final void I(int requestCode, int resultCode, Intent data) {
        super.I(requestCode, resultCode, data);
        // Request 566 with RESULT_OK (-1) means a delete was confirmed, so selection is cleared
        // and the list reloaded.
        if (requestCode == 566 && resultCode == -1) {
            this.selectedIndices = new ArrayList<>();
            loadStatuses();
            Toast.makeText(activity, A(R.string.file_deleted), 0).show();
        }
    }

    @Override
    public final void J(Context context) {
        super.J(context);
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public final View L(LayoutInflater inflater, ViewGroup container) {
        View view;
        view = inflater.inflate(R.layout.fragment_status, container, false);

        this.analytics = b_2.a();
        this.remoteConfig = g5.b_2.b();

        this.progressBar = view.findViewById(R.id.loadingView);
        this.recyclerView = view.findViewById(R.id.statuses_recyler_view);
        this.emptyLayout = view.findViewById(R.id.layout_empty);
        this.swipeRefresh = view.findViewById(R.id.swipe_refresh);
        this.swipeRefresh.setOnRefreshListener(this);

        this.adHelper = new NativeAdHelper(activity);

        // The ad card stays hidden unless the check passes and at least one remote flag is on.
        if (AdsUtils.isAvailable(activity)) {
            boolean isNativeEnabled = this.remoteConfig.a("Native_home");
            boolean isLargeNativeEnabled = this.remoteConfig.a("Native_home_high");

            if (isLargeNativeEnabled || isNativeEnabled) {
                CardView nativeAdCardView = view.findViewById(R.id.ad_card_view);
                nativeAdCardView.setVisibility(View.VISIBLE);

                if (g0 == null) {
                    g0 = P(null);
                }

                View nativeAdLayout = g0.inflate(R.layout.ad_native_small, null, false);

                nativeAdCardView.addView(nativeAdLayout);

                // Each unit id is passed only when its flag is on, else null, so either or both ad
                // tiers can be requested.
                this.adHelper.attachTo(
                        nativeAdLayout, 2, 3, new NativeAdStyle(10), true,
                        isLargeNativeEnabled ? EmoticonCatalog.getAdUnitId(this.adHelper, "native_ad_unit_id_high_floor") : null,
                        null,
                        isNativeEnabled ? EmoticonCatalog.getAdUnitId(this.adHelper, "native_ad_unit_id") : null
                );
            }
        }

        // API 34 adds the partial-access permission; below 33 the array stays null and the legacy
        // path is used.
        if (Build.VERSION.SDK_INT >= 34) {
            mediaPermissions = new String[]{
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_MEDIA_AUDIO",
                    "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
            };
        } else if (Build.VERSION.SDK_INT == 33) {
            mediaPermissions = new String[]{
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_MEDIA_AUDIO"
            };
        }

        this.permissionLauncher = (l_2) Y(
                new a_2(0),
                new ActionRunnable(15, this)
        );

        WrapGridLayoutManager gridLayoutManager = new WrapGridLayoutManager(3);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.setMotionEventSplittingEnabled(false);
        this.items = new ArrayList<>();

        new RecyclerTouchListener(this.activity, this.recyclerView, new AdErrorCode(7, this));

        return view;
    }

    @Override
    public final void M() {
        this.Z = true;
        // The loader is interrupted so a running scan stops once the view is gone.
        Thread thread = this.loaderThread;
        if (thread != null) {
            thread.interrupt();
        }
    }

    @Override
    public final void O() {
        this.Z = true;
        this.activity = null;
        PlaybackUtils.release();
    }

    @Override
    public final void Q(int requestCode, String[] permissions, int[] grantResults) {
        // Request 12 reloads either way; if the second result is missing or denied the user is
        // sent to app settings.
        if (requestCode == 12) {
            loadStatuses();
            if (grantResults.length <= 1 || grantResults[1] != 0) {
                Toast.makeText(activity, A(R.string.grant_storage_permission), Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                g0(intent);
            }
        }
    }

    @Override
    public final void R() {
        this.Z = true;
        if (hasStoragePermission()) {
            loadStatuses();
        } else {
            // Without permission a non-cancelable dialog is shown, so the only way forward is its
            // grant button.
            Dialog dialog = new Dialog(this.activity);
            dialog.setContentView(R.layout.dialog_permission);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setLayout(-1, -2);
            dialog.setCancelable(false);
            ((TextView) dialog.findViewById(R.id.dialogHead)).setText(z().getString(R.string.read_permission));
            ((TextView) dialog.findViewById(R.id.dialogDesc)).setText(z().getString(R.string.read_permission_desc));
            TextView yesButton = dialog.findViewById(R.id.dialog_yes);
            yesButton.setText(z().getString(R.string.grant_permission));
            yesButton.setOnClickListener(new StatusDialogClickListener(this, dialog, 0));
            dialog.show();
        }
    }

    @Override
    public final void i() {
        // Swipe and programmatic reload share loadStatuses; the spinner is turned on first so it
        // shows during the load.
        this.swipeRefresh.setRefreshing(true);
        loadStatuses();
    }

    public final void loadStatuses() {
        this.progressBar.setVisibility(View.VISIBLE);
        // Each call starts a new thread and overwrites the field, so only the latest loader is
        // interrupted on destroy.
        this.loaderThread = new Thread(new TaskRunnable(5, this));
        this.loaderThread.start();
    }

    /**
     * All media permissions for the running API level must be granted; a null activity counts as
     * not granted.
     */
    public final boolean hasStoragePermission() {
        Context context = this.activity;
        if (context != null) {
            if (Build.VERSION.SDK_INT >= 34) {
                int[] permissions = {
                        context.checkCallingOrSelfPermission("android.permission.READ_MEDIA_IMAGES"),
                        this.activity.checkCallingOrSelfPermission("android.permission.READ_MEDIA_VIDEO"),
                        this.activity.checkCallingOrSelfPermission("android.permission.READ_MEDIA_AUDIO"),
                        this.activity.checkCallingOrSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                };
                for (int perm : permissions) {
                    if (perm != 0) return false;
                }
                return true;
            } else if (Build.VERSION.SDK_INT == 33) {
                int[] permissions = {
                        context.checkCallingOrSelfPermission("android.permission.READ_MEDIA_IMAGES"),
                        this.activity.checkCallingOrSelfPermission("android.permission.READ_MEDIA_VIDEO"),
                        this.activity.checkCallingOrSelfPermission("android.permission.READ_MEDIA_AUDIO")
                };
                for (int perm : permissions) {
                    if (perm != 0) return false;
                }
                return true;
            } else {
                return context.checkCallingOrSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0;
            }
        }
        return false;
    }

    /**
     * Toggles position in the selection only while the action mode is open, and updates the title
     * count, blank when none is selected.
     */
    public final void toggleSelection(View view, int position) {
        ActionMode currentMode = actionMode;
        if (currentMode != null) {
            if (this.selectedIndices.contains(Integer.valueOf(position))) {
                this.selectedIndices.remove(Integer.valueOf(position));
                view.findViewById(R.id.selection).setVisibility(View.GONE);
            } else {
                this.selectedIndices.add(Integer.valueOf(position));
                view.findViewById(R.id.selection).setVisibility(View.VISIBLE);
            }
            if (!this.selectedIndices.isEmpty()) {
                actionMode.setTitle(this.selectedIndices.size() + " " + this.activity.getResources().getString(R.string.selected));
            } else {
                actionMode.setTitle("");
            }
        }

        // The adapter shares the same list object, so later changes to selectedIndices show up
        // there too.
        this.adapter.selectedItems = this.selectedIndices;
    }
}
