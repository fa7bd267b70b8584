/*
 * Shows the status media of one folder, picked by the "TITLE" argument, as a three-column grid
 * filtered by the "INDEX" argument, and lets the user open, multi-select and save items. On each
 * resume it checks the read permission first. On scoped storage it then looks for a persisted tree
 * grant matching relativeStatusPath: if one exists it hands a DocumentListTask to fileExecutor,
 * and if not it shows a one-time access dialog and the permission warning. Without scoped storage
 * it schedules a LayoutBinding load. Listed entries are File or Uri objects kept in items and the
 * adapter; taps open a viewer activity with the list of paths, and long presses enter a selection
 * mode tied to the static actionMode. Executors and the folder watcher are created per view and
 * released in onDestroyView.
 */
package app.status;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.widget.NestedScrollView;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.click.AppUtils;
import app.click.ClickHandler;
import app.click.MediaPaths;
import app.media.MediaCompat;
import app.media.adapter.StatusGridAdapter;
import app.stylish.ButtonClickListener;
import app.task.TaskWrapper;
import listeners.ItemClickListener;
import app.tasks3.AppActivity;
import app.tasks3.LayoutBinding;
import analytics.AnalyticsTracker;
import com.pelvavex.statusdownloader.photo.video.R;
import com.pelvavex.statusdownloader.photo.video.MyActivity.AudioActivity;
import com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusActivity;
import com.pelvavex.statusdownloader.photo.video.util.WrapGridLayoutManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StatusListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ItemClickListener {

    /**
     * Made visible on scoped storage when no persisted grant matches relativeStatusPath, both from
     * onResume and after a permission result.
     */
    public LinearLayout storagePermissionWarning;

    /**
     * Compared in hasPersistedAccess with "/" + the part after ':' of each grant path + "/", so it
     * must start and end with '/' to ever match; it is also turned into a tree URI by
     * AppUtils.toTreeUri.
     */
    public String relativeStatusPath;
    public RelativeLayout listLayout;

    public String title;
    /**
     * Absolute folder watched by fileObserver; it stays "" when the title matches none of the
     * branches in onCreateView.
     */
    public String statusPath;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    /**
     * Read from the "INDEX" argument and used as the MIME filter in listDocumentFiles; -1 until
     * then, which falls into the "other files" branch.
     */
    public int index;
    public SwipeRefreshLayout swipeRefresh;
    public NestedScrollView emptyMessageView;
    public AnalyticsTracker crashReporter;
    /**
     * Together with the static StatusFragment.accessDialogShown flag it keeps onResume from
     * showing the access dialog again; reset to false once a folder pick comes back.
     */
    public boolean uriPickerShown = false;
    /**
     * Left null below API 33; it is only launched on API 33 and up, where onCreateView has filled
     * it.
     */
    public String[] requiredPermissions;
    public ActivityResultLauncher<String[]> mediaPermissionLauncher;

    public Uri pendingUri; // Đây là URI dữ liệu của Cây thư mục WA.
    public ActivityResultLauncher<String[]> storagePermissionLauncher;

    /**
     * Raw list of File or Uri entries; onItemClick builds the path list it passes to the viewers
     * from this list, not from the adapter.
     */
    public ArrayList items;

    /**
     * Both handlers post to the main looper, so work posted on either runs on the UI thread.
     */
    public Handler secondaryHandler;

    /**
     * Single-thread executor, so listing tasks run one after another in submit order; recreated in
     * each onCreateView and shut down in onDestroyView.
     */
    public ExecutorService fileExecutor;

    public Handler mainHandler;

    public ExecutorService saveExecutor;

    /**
     * Set in onAttach only when the context is an AppActivity and cleared in onDetach; most
     * methods return early or do nothing while it is null.
     */
    public AppActivity hostActivity;

    public ProgressDialog progressDialog;
    /**
     * Static, so one action mode is shared by every instance; onItemLongClick starts a new one
     * only while this is null.
     */
    public static ActionMode actionMode;
    /**
     * Holds adapter positions; replaced by a fresh list each time selection mode starts and handed
     * to the adapter on every toggle.
     */
    public ArrayList<Integer> selectedItems;
    public boolean selectionMode;
    public final SelectionActionModeCallback actionModeCallback = new SelectionActionModeCallback(0, this);
    public StatusFolderObserver fileObserver;
    public StatusGridAdapter adapter;

    /**
     * Stops the watcher and shuts down both executors. After shutdown, tasks already queued still
     * run but new ones are refused, so nothing may be submitted until onCreateView builds new
     * executors.
     */
    @Override
    public final void onDestroyView() {
        if (fileObserver != null) {
            fileObserver.stopWatching();
        }
        if (saveExecutor != null) {
            saveExecutor.shutdown();
        }
        if (fileExecutor != null) {
            fileExecutor.shutdown();
        }
        super.onDestroyView();
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AppActivity) {
            hostActivity = (AppActivity) context;
        }
    }

    /**
     * Defaults used until onCreateView reads the arguments; the empty paths keep the string
     * comparisons and the watcher setup from meeting null.
     */
    public StatusListFragment() {
        this.selectionMode = false;
        this.title = "";
        this.statusPath = "";
        this.relativeStatusPath = "";
        this.index = -1;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        hostActivity = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws when the fragment was created without arguments, so "TITLE" and
        // "INDEX" must always be supplied.
        title = requireArguments().getString("TITLE");
        index = requireArguments().getInt("INDEX");
        crashReporter = AnalyticsTracker.getInstance();
        View view = inflater.inflate(R.layout.fragment_status_list, container, false);
        progressBar = view.findViewById(R.id.progress_bar);
        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefresh = view.findViewById(R.id.swipe_refreshlayout);
        swipeRefresh.setOnRefreshListener(this);
        emptyMessageView = view.findViewById(R.id.sv_status_list);
        storagePermissionWarning = view.findViewById(R.id.ll_status_list_denied_storage_permission);
        listLayout = view.findViewById(R.id.rl_status_list_empty_state);
        TextView folderStatusTv = view.findViewById(R.id.tv_status_list_empty_state_message);
        TextView permissionBtn = view.findViewById(R.id.btn_status_list_denied_storage_permission);

        // The empty-state text gets the folder title appended, e.g. "<message> " + title.
        folderStatusTv.append(" " + title);
        // New executors per view, because onDestroyView shuts down the previous pair.
        fileExecutor = Executors.newSingleThreadExecutor();
        saveExecutor = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());
        secondaryHandler = new Handler(Looper.getMainLooper());

        WrapGridLayoutManager layoutManager = new WrapGridLayoutManager(3);

        recyclerView.setLayoutManager(layoutManager);
        // Turns off splitting of touch events between children, so two grid items cannot be
        // pressed at the same moment.
        recyclerView.setMotionEventSplittingEnabled(false);
        permissionBtn.setOnClickListener(new ButtonClickListener(6, this));




        items = new ArrayList();

        // Exact, case-sensitive matches: titles that differ only in letter case pick different
        // folders, e.g. one maps to a legacy root folder and its variant to the Android/media
        // location. An unknown title leaves both paths empty.
        if (title.equals("WhatsApp")) {
            statusPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/";
            relativeStatusPath = "/WhatsApp/Media/.Statuses/";

        } else if (title.equals("Whatsapp")) {
            statusPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
            relativeStatusPath = "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";

        } else if (title.equals("WA Business")) {
            statusPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp Business/Media/.Statuses/";
            relativeStatusPath = "/WhatsApp Business/Media/.Statuses/";

        } else if (title.equals("wa Business")) {
            statusPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/";
            relativeStatusPath = "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/";

        } else if (title.equals("GB WhatsApp")) {
            statusPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GBWhatsApp/Media/.Statuses/";
            relativeStatusPath = "/GBWhatsApp/Media/.Statuses/";

        } else if (title.equals("Parellel Lite")) {
            statusPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/parallel_lite/0/WhatsApp/Media/.Statuses/";
            relativeStatusPath = "/parallel_lite/0/WhatsApp/Media/.Statuses/";

        } else if (title.equals("Parellel lite")) {
            statusPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/parallel_intl/0/WhatsApp/Media/.Statuses/";
            relativeStatusPath = "/parallel_intl/0/WhatsApp/Media/.Statuses/";

        } else if (title.equals("Dual Whatsapp")) {
            statusPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DualApp/WhatsApp/Media/.Statuses/";
            relativeStatusPath = "/DualApp/WhatsApp/Media/.Statuses/";

        } else if (title.equals("Dual WhatsApp")) {
            // These branches use fixed absolute paths for secondary user storage, and
            // relativeStatusPath holds the same full path, so hasPersistedAccess must find a grant
            // whose part after ':' equals this whole path.
            statusPath = "/storage/emulated/999/WhatsApp/Media/.Statuses/";
            relativeStatusPath = "/storage/emulated/999/WhatsApp/Media/.Statuses/";

        } else if (title.equals("Dual whatsApp")) {
            statusPath = "/storage/ace-999/WhatsApp/Media/.Statuses/";
            relativeStatusPath = "/storage/ace-999/WhatsApp/Media/.Statuses/";

        } else if (title.equals("Dual whatsapp")) {
            statusPath = "/storage/ace-999/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
            relativeStatusPath = "/storage/ace-999/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";

        } else if (title.equals("DuaL Whatsapp")) {
            statusPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DualApp/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
            relativeStatusPath = "/DualApp/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";

        }
        // API 34 and up also require READ_MEDIA_VISUAL_USER_SELECTED, API 33 needs the three media
        // permissions, and older levels request READ/WRITE_EXTERNAL_STORAGE directly in
        // requestStoragePermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            requiredPermissions = new String[]{
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VIDEO,
                    android.Manifest.permission.READ_MEDIA_AUDIO,
                    android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            };
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            requiredPermissions = new String[]{
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VIDEO,
                    android.Manifest.permission.READ_MEDIA_AUDIO
            };
        }
        // Both launchers are registered during view creation, before the fragment reaches the
        // started state, which the activity result library requires; their results go to
        // PermissionResultCallback in modes 0 and 1.
        mediaPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this, 0));
        storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this,1));
        return view;
    }

    @Override
    public final void onResume() {
            super.onResume();
        // Nothing is checked or shown while the fragment is detached, but the folder watcher below
        // is still restarted.
        if (hostActivity != null) {
            if (hasMediaPermission()) {
                if (MediaCompat.isScopedStorage()) {
                    if (hasPersistedAccess(relativeStatusPath)) {
                        // The tree URI is rebuilt from relativeStatusPath rather than taken from
                        // the matching grant, so both must describe the same folder.
                        pendingUri = Uri.parse(AppUtils.toTreeUri(relativeStatusPath));
                        fileExecutor.execute(new DocumentListTask(new TaskWrapper(9, this), 0));
                    } else if (!StatusFragment.accessDialogShown && !uriPickerShown) {
                        if (hostActivity != null && !hostActivity.isFinishing()) {
                            LayoutInflater inflater = LayoutInflater.from(hostActivity);
                            View dialogView = inflater.inflate(R.layout.alert_dialog_unable_to_access, null);
                            AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
                            builder.setView(dialogView);
                            AlertDialog alertDialog = builder.create();

                            TextView cancelBtn = dialogView.findViewById(R.id.btn_status_list_denied_storage_permission);
                            TextView grantButton = dialogView.findViewById(R.id.btn_alert_dialog_grant_access_allow);

                            cancelBtn.setOnClickListener(new ClickHandler(this, 3, alertDialog));
                            // The cancel button gets this fragment and the grant button gets the
                            // host activity, each with the dialog so the handler can dismiss it.
                            grantButton.setOnClickListener(new ClickHandler(hostActivity, 1, alertDialog));

                            alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogScale;
                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            // Not cancelable, so only the two buttons can close it.
                            alertDialog.setCancelable(false);
                            alertDialog.show();
                            StatusFragment.accessDialogShown = true;
                        }

                        // The warning is shown whether or not the dialog was shown this time.
                        storagePermissionWarning.setVisibility(View.VISIBLE);
                    }
                } else {
                    new LayoutBinding(4, this).scheduleLoad();
                }
            } else {
                // Without the read permission a blocking dialog is shown on every resume; its
                // button is handled by ClickHandler mode 4 with this fragment.
                Dialog dialog = new Dialog(hostActivity);
                dialog.setContentView(R.layout.alert_dialog_status_list_need_access_storage_permission);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                dialog.setCancelable(false);

                TextView message = dialog.findViewById(R.id.tv_dialog_status_list_need_storage_permission_hidden_message);
                message.setText(getResources().getString(R.string.allow_permission));
                TextView detailMessage = dialog.findViewById(R.id.tv_dialog_status_list_need_storage_permission_message);
                detailMessage.setText(getResources().getString(R.string.you_need_to_allow_access_permissions));
                TextView grantBtn = dialog.findViewById(R.id.btn_dialog_status_list_need_storage_permission_grant_access);
                grantBtn.setText(getResources().getString(R.string.allow));
                grantBtn.setOnClickListener(new ClickHandler(this, 4, dialog));
                dialog.show();
            }
        }

        // A new watcher is started on every resume, on statusPath, after the one of the last
        // resume is stopped. For the scoped-storage titles that path is a file path, not the
        // granted tree URI.
        if (fileObserver != null) {
            fileObserver.stopWatching();
        }
        fileObserver = new StatusFolderObserver(this, statusPath);
        fileObserver.startWatching();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 12 is the request code used by requestStoragePermission below API 33.
        if (requestCode == 12) {
            if (hasMediaPermission()) {
                new LayoutBinding(4, this).scheduleLoad();
            }
            if (MediaCompat.isScopedStorage()) {
                // On scoped storage a granted media permission is still not enough: without a
                // matching persisted tree grant the warning stays visible.
                if (!hasPersistedAccess(relativeStatusPath)) {
                    storagePermissionWarning.setVisibility(View.VISIBLE);
                }
            }
            // The settings screen opens while the read permission is still missing.
            if (!hasMediaPermission()) {
                Toast.makeText(hostActivity, getString(R.string.toast_message_10), Toast.LENGTH_LONG).show();
                // Opens the system app-details screen for this package so the user can grant the
                // permission by hand.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", hostActivity.getPackageName(), null));
                startActivity(intent);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 243 is handled; other codes and cancelled
        // picks are ignored.
        if (requestCode == 243 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                pendingUri = data.getData();
                try {
                    // Keeps read access to the picked tree across restarts; when this throws, the
                    // fallback below grants the URI to this package and tries again.
                    hostActivity.getContentResolver().takePersistableUriPermission(pendingUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (SecurityException e) {
                    Log.e("i", "onActivityResult: " + e.getMessage());
                    crashReporter.recordException(e);
                    try
                    {
                        // Grants read plus persistable access to this package; when that
                        // combination is refused with IllegalArgumentException, plain read access
                        // is granted instead.
                        hostActivity.grantUriPermission(requireContext().getPackageName(), pendingUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    } catch (IllegalArgumentException e1) {
                        hostActivity.grantUriPermission(requireContext().getPackageName(), pendingUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    // The retry only asks for the read/write flags actually present on the result
                    // intent, e.g. a read-only grant yields just FLAG_GRANT_READ_URI_PERMISSION.
                    int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    try {
                        hostActivity.getContentResolver().takePersistableUriPermission(pendingUri, takeFlags);
                    } catch (SecurityException e2) {
                        Log.e("i", "onActivityResult: " + e2.getMessage());
                        crashReporter.recordException(e2);
                    }
                }

                // Clears the picker flag so onResume can offer the dialog again, then asks the
                // static StatusFragment instance to rebuild its folder list.
                uriPickerShown = false;
                StatusFragment.instance.populateFolderListScoped();

            } else {
                Toast.makeText(hostActivity, "Result Null", Toast.LENGTH_SHORT).show();
                AnalyticsTracker.getInstance().log("Result Null");
            }
        }
    }

    /**
     * Returns true when any persisted grant's URI path, split on ':', has a second part that,
     * wrapped in slashes, equals relativePath. Example: a grant path
     * "/tree/primary:Android/media/app/Media/.Statuses" gives
     * "/Android/media/app/Media/.Statuses/", which matches that relativePath. Only the text after
     * the first ':' and before any second ':' is compared.
     */
    public final boolean hasPersistedAccess(String relativePath) {
        // Kiểm tra tôi có quyền nhìn dữ liệu "com.android.externalstorage.documents/tree/primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses" không?
        if (hostActivity == null) {
            return false;
        }

        for (UriPermission uriPermission : hostActivity.getContentResolver().getPersistedUriPermissions()) {
            String path = uriPermission.getUri().getPath();
            // A grant whose URI has no path throws here instead of being skipped.
            Objects.requireNonNull(path);
            if (path.contains(":")) {
                String[] split = uriPermission.getUri().getPath().split(":");
                if (split.length > 1) {
                    String checkPath = "/" + split[1] + "/";
                    if (checkPath.equals(relativePath)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Clicks on an empty list or outside the adapter's range are ignored; in selection mode a
        // click only toggles the item.
        if (!adapter.items.isEmpty()) {
            if (position < adapter.items.size() && position >= 0) {
                if (selectionMode) {
                    toggleSelection(view, position);
                    return;
                }
                Object item = adapter.items.get(position);
                if (item instanceof File) {
                    // Collects the absolute path of every File in items, skipping any other entry,
                    // and passes the adapter position as the start index.
                    ArrayList<String> files = new ArrayList<>();
                    for (int i2 = 0; i2 < items.size(); i2++) {
                        if (items.get(i2) instanceof File) {
                            files.add(((File) items.get(i2)).getAbsolutePath());
                        }
                    }
                    // Audio files go to the audio player with isUri false; everything else opens
                    // the full-screen viewer with a shared-element transition.
                    if (MediaCompat.isAudioFile((File) item)) {
                        openAudioPlayer(files, position, false);
                    } else {
                        openFullStatus(files, position, (Comparable) item, view);
                    }
                } else if (item instanceof Uri) {
                    // For Uri items every entry of items must be a Uri, otherwise this throws; the
                    // list holds each URI's path string.
                    ArrayList<String> files = new ArrayList<>();
                    for (int i3 = 0; i3 < items.size(); i3++) {
                        if (items.get(i3) instanceof Uri) {
                            Uri uri = (Uri) items.get(i3);
                            files.add(uri.getPath());
                        } else {
                            throw new IllegalArgumentException("Object is not an instance of File");
                        }
                    }
                    String path = ((Uri) item).getPath();
                    Objects.requireNonNull(path);
                    if (MediaCompat.isAudioPath(path)) {
                        // Errors while opening the audio player for a URI are logged and reported
                        // instead of crashing the tap.
                        try {
                            openAudioPlayer(files, position, true);
                        } catch (Exception e) {
                            Log.e("i", "onItemClick: " + e.getMessage());
                            crashReporter.recordException(e);
                        }
                    } else {
                        openFullStatus(files, position, (Comparable) item, view);
                    }
                }
            }
        }
    }

    /**
     * Sends the path list, start position and the clicked item's path; the clicked view is paired
     * with the shared-element name "statusTr" for the opening animation.
     */
    public final void openFullStatus(ArrayList files, int position, Comparable item, View view) {
        Intent intent = new Intent(hostActivity, FullStatusActivity.class);
        intent.putStringArrayListExtra("FILES_LIST", files);
        intent.putExtra("POSITION", position);
        if (item instanceof File) {
            intent.putExtra("PATH", ((File) item).getAbsolutePath());
        } else if (item instanceof Uri) {
            intent.putExtra("PATH", ((Uri) item).getPath());
        }
        intent.putExtra("IS_OLDER", false);

        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(hostActivity, view, "statusTr").toBundle());
    }

    /**
     * IS_URI tells the player whether the list holds URI paths or file paths; IS_FROM_DOWNLOAD and
     * IS_OLDER are always false here.
     */
    public final void openAudioPlayer(ArrayList files, int position, boolean isUri) {
        Intent intent = new Intent(getContext(), AudioActivity.class);
        intent.putStringArrayListExtra("FILES_LIST", files);
        intent.putExtra("IS_URI", isUri);
        intent.putExtra("POSITION", position);
        intent.putExtra("IS_OLDER", false);
        intent.putExtra("IS_FROM_DOWNLOAD",false);
        startActivity(intent);
    }


    @Override
    public final void onItemLongClick(View view, int index) {
        // Long presses on an empty list or past its end are ignored.
        if (adapter.items.isEmpty() || index >= adapter.items.size()) {
            return;
        }
        // Entering selection mode starts with an empty selection; the action mode is started only
        // if none is active, since the field is static.
        if (!selectionMode) {
            selectedItems = new ArrayList();
            selectionMode = true;
            if (actionMode == null) {
                actionMode = hostActivity.startActionMode(actionModeCallback);
            }
        }
        toggleSelection(view, index);
    }

    @Override
    public final void onRefresh() {
        if (hostActivity != null) {
            // The refresh indicator is turned on here. Stopping it is left to whatever task
            // reloads the list; where none runs, it is stopped at once.
            swipeRefresh.setRefreshing(true);

            // On scoped storage a refresh needs a matching persisted grant; otherwise the
            // indicator is stopped at once and nothing reloads, though the toast below is still
            // shown.
            if (MediaCompat.isScopedStorage()) {
                if (hasPersistedAccess(relativeStatusPath)) {
                    pendingUri = Uri.parse(AppUtils.toTreeUri(relativeStatusPath));
                    fileExecutor.execute(new DocumentListTask(new TaskWrapper(9, this), 0));
                } else {
                    swipeRefresh.setRefreshing(false);
                }
            } else if (hasMediaPermission()) {
                new LayoutBinding(4, this).scheduleLoad();
            } else {
                swipeRefresh.setRefreshing(false);
            }
            Toast toast = new Toast(hostActivity);
            toast.setDuration(Toast.LENGTH_LONG);
            LayoutInflater layoutInflater = (LayoutInflater) hostActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View layout = layoutInflater.inflate(R.layout.toast_message_19, null);
            TextView message = layout.findViewById(R.id.tv_toast_layout_custom);
            message.setText(getString(R.string.refreshed) + " " + title + " " + getString(R.string.folder));
            // The offset is 90 scaled by the horizontal dpi over 160, e.g. an xdpi of 320 gives
            // round(90 * 2.0) = 180 pixels above the bottom.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, Math.round(90 * (hostActivity.getResources().getDisplayMetrics().xdpi / 160.0f)));
            toast.setView(layout);
            toast.show();
        }
    }

    /**
     * Adds or removes the position and shows or hides the item's check mark; nothing changes while
     * no action mode is active, but the adapter still receives the current list.
     */
    public final void toggleSelection(View view, int index) {
        if (actionMode != null) {
            if (selectedItems.contains(index)) {
                selectedItems.remove(Integer.valueOf(index));
                view.findViewById(R.id.iv_item_image_selected).setVisibility(View.GONE);
            } else {
                selectedItems.add(index);
                view.findViewById(R.id.iv_item_image_selected).setVisibility(View.VISIBLE);
            }
            if (!selectedItems.isEmpty()) {
                // The action mode title is the selected count, e.g. "3" for three items, and empty
                // once the last item is removed.
                actionMode.setTitle("" + selectedItems.size());
            } else {
                actionMode.setTitle("");
            }
        }
        // The adapter gets the same list object, so later toggles are seen by it without another
        // assignment.
        adapter.selectedItems = selectedItems;
    }

    /**
     * Does nothing when the document no longer exists. Otherwise the copy is named after the
     * current time in milliseconds with an extension chosen from the source path, e.g.
     * "<millis>.mp4" for video or "<millis>.jpg" for images.
     */
    public final void saveDocumentFile(Uri uri) throws IOException {
        if (DocumentFile.fromSingleUri(hostActivity, uri).exists()) {
            File parentFile = new File(MediaPaths.currentPath);
            String fileName = "";
            String path = uri.getPath();
            Objects.requireNonNull(path);
            if (MediaCompat.isVideoPath(path)) {
                fileName = String.format(Locale.getDefault(), "%d.mp4", System.currentTimeMillis());
            } else if (MediaCompat.isImagePath(uri.getPath())) {
                fileName = String.format(Locale.getDefault(), "%d.jpg", System.currentTimeMillis());
            } else if (MediaCompat.isAudioPath(uri.getPath())) {
                // Audio is not saved in the save folder but in an audio subfolder of the public
                // Downloads directory, created on demand.
                parentFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getResources().getString(R.string.audio_folder));
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
                fileName = String.format(Locale.getDefault(), "%d.mp3", System.currentTimeMillis());
            }
            File savedFile = new File(parentFile, fileName);
            if (!savedFile.getParentFile().exists()) {
                savedFile.getParentFile().mkdirs();
            }
            // Both streams are closed by try-with-resources; an exception from opening or copying
            // reaches the caller and the scan below is skipped.
            try (FileOutputStream fileOutputStream = new FileOutputStream(savedFile);
                 InputStream inputStream = hostActivity.getApplicationContext().getContentResolver().openInputStream(uri)) {
                byte[] buffer = new byte[1024];
                int len;
                while (true) {
                    // A null stream from the content resolver makes this throw before any byte is
                    // written.
                    Objects.requireNonNull(inputStream);
                    len = inputStream.read(buffer);

                    // Copies in 1024-byte chunks until read reports end of stream.
                    if (len <= 0) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, len);
                }
            }
            // The media scan makes the new copy visible to gallery apps.
            String[] paths = {savedFile.getAbsolutePath()};
            MediaScannerConnection.scanFile(hostActivity, paths, null, null);
        }
    }

    /**
     * Lists the direct children of a granted tree, keeps those matching the MIME filter for index,
     * and sorts them with FileDateComparator using each child's last-modified time. Any query
     * error is logged and reported, and whatever was collected before it is still sorted and
     * returned.
     */
    public final ArrayList listDocumentFiles(Activity activity, Uri uri) {
        ContentResolver contentResolver = activity.getContentResolver();
        // The children URI is built from the tree's own document id, so uri must be a tree URI
        // such as the one produced by AppUtils.toTreeUri.
        Uri childDocumentsUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        ArrayList fileList = new ArrayList();
        HashMap modificationDateMap = new HashMap();

        try (Cursor cursor = contentResolver.query(childDocumentsUri, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_LAST_MODIFIED, DocumentsContract.Document.COLUMN_MIME_TYPE}, null, null, null)) {
            if (cursor != null) {
                // Column indexes are looked up once outside the loop; the projection requests
                // exactly these three columns.
                int columnIndexDocId = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DOCUMENT_ID);
                int columnIndexMimeType = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_MIME_TYPE);
                int columnIndexLastModified = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_LAST_MODIFIED);

                while (cursor.moveToNext()) {
                    String documentId = cursor.getString(columnIndexDocId);
                    Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, documentId);

                        if (documentId.endsWith(".nomedia")) {
                            continue; // Skip files ending with ".nomedia"
                        }


                    String mimeType = cursor.getString(columnIndexMimeType);

                    // index 0: ảnh, 1: video, còn lại: các tệp khác
                    if (index == 0 && ("image/jpeg".equals(mimeType) || "image/png".equals(mimeType)) ||
                            index == 1 && "video/mp4".equals(mimeType) ||
                            index != 0 && index != 1 && !"image/jpeg".equals(mimeType) && !"image/png".equals(mimeType) && !"video/mp4".equals(mimeType)) {
                        fileList.add(documentUri);

                        // The last-modified time is stored only for kept entries, so the
                        // comparator has a date for every URI it sorts.
                        long modificationDate = cursor.getLong(columnIndexLastModified);
                        modificationDateMap.put(documentUri, modificationDate);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("i", "listDataAboveQ: " + e.getMessage());
            crashReporter.recordException(e);
        }

        Collections.sort(fileList, new FileDateComparator(0, modificationDateMap));
        return fileList;
    }


    /**
     * Returns true only if every permission needed at the running API level is granted: four media
     * permissions on 34 and up, three on 33, READ_EXTERNAL_STORAGE below that; false while
     * detached.
     */
    public final boolean hasMediaPermission() {
        if (hostActivity != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                int mediaImages = hostActivity.checkCallingOrSelfPermission("android.permission.READ_MEDIA_IMAGES");
                int mediaVideo = hostActivity.checkCallingOrSelfPermission("android.permission.READ_MEDIA_VIDEO");
                int mediaAudio = hostActivity.checkCallingOrSelfPermission("android.permission.READ_MEDIA_AUDIO");
                int mediaVisualUser = hostActivity.checkCallingOrSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
                return mediaImages == PackageManager.PERMISSION_GRANTED && mediaVideo == PackageManager.PERMISSION_GRANTED && mediaAudio == PackageManager.PERMISSION_GRANTED && mediaVisualUser == PackageManager.PERMISSION_GRANTED;

            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                int mediaImages = hostActivity.checkCallingOrSelfPermission("android.permission.READ_MEDIA_IMAGES");
                int mediaVideo = hostActivity.checkCallingOrSelfPermission("android.permission.READ_MEDIA_VIDEO");
                int mediaAudio = hostActivity.checkCallingOrSelfPermission("android.permission.READ_MEDIA_AUDIO");
                return mediaImages == PackageManager.PERMISSION_GRANTED && mediaVideo == PackageManager.PERMISSION_GRANTED && mediaAudio == PackageManager.PERMISSION_GRANTED;

            } else {
                int readStorage = hostActivity.checkCallingOrSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
                return readStorage == PackageManager.PERMISSION_GRANTED;
            }

        }
        return false;
    }

    public final void requestStoragePermission() {
        if (hostActivity == null) {
            return;
        }
        // On API 33 and up the whole set goes through mediaPermissionLauncher and the answer
        // arrives in PermissionResultCallback mode 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mediaPermissionLauncher.launch(requiredPermissions);
        } else {
            final int permissionWriteExternalStorage = hostActivity.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
            final int permissionReadExternalStorage = hostActivity.checkCallingOrSelfPermission("android.permission.READ_EXTERNAL_STORAGE");

            // Below API 33 only the missing read/write permissions are requested, with code 12
            // handled in onRequestPermissionsResult; when both are already granted no request is
            // made.
            final List<String> missingPermissions = new ArrayList<>();
            if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add("android.permission.READ_EXTERNAL_STORAGE");
            }
            if (permissionWriteExternalStorage != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }

            if (!missingPermissions.isEmpty()) {
                hostActivity.requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]), 12);
            }
        }
    }

    /**
     * Copies a file into the save folder under its own name, replacing any earlier copy with that
     * name. Copy errors are logged, reported and passed on to the caller, and nothing is scanned
     * then.
     */
    public final void copyFileBelowQ(File fromFile) throws IOException {
        File saveDir = new File(MediaPaths.currentPath);

        String fileName = fromFile.getName();

        // The copy keeps the source file name, so saving the same file twice writes to the same
        // target.
        File savedFile = new File(saveDir, fileName);

        if (!savedFile.getParentFile().exists()) {
            //noinspection ResultOfMethodCallIgnored
            savedFile.getParentFile().mkdirs();
        }

        // The target is created empty first; the output stream below truncates it anyway, so an
        // existing copy is overwritten.
        if (!savedFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            savedFile.createNewFile();
        }
        try {
            try (FileInputStream fileInputStream = new FileInputStream(fromFile)) {
                try (FileOutputStream fileOutputStream = new FileOutputStream(savedFile)) {
                    try (FileChannel source = fileInputStream.getChannel()) {
                        try (FileChannel destination = fileOutputStream.getChannel()) {
                            // Copies the whole source in one channel transfer starting at offset
                            // 0, sized by the source's length.
                            destination.transferFrom(source, 0L, source.size());
                        }
                    }
                }
            }
        } catch (
                IOException e) {
            Log.e("i", "saveDataBelowQ: " + e.getMessage());
            crashReporter.recordException(e);
            throw e;
        }

        // Reached only after the copy finished without an IOException.
        String[] paths = {savedFile.getAbsolutePath()};
        MediaScannerConnection.scanFile(this.hostActivity, paths, null, null);
    }
}
