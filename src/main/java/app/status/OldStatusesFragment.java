package app.status;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapter.MediaAdapter;
import analytics.AnalyticsTracker;
import app.click.MediaPaths;
import app.crashreport.StatusPageCallbacks;
import app.tasks.TaskRunnable;
import app.tasks3.AppActivity;
import listeners.ItemClickListener;
import app.loaders.FileLoader;
import app.media.MediaCompat;
import prefs.EmotiLoader;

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
import java.util.Locale;

public class OldStatusesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ItemClickListener {
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public ArrayList selectedItems;
    public static ActionMode actionMode;
    public MediaAdapter mediaAdapter;
    public ArrayList mediaFiles;
    public boolean inSelectionMode = false;
    public String selectedFolder;
    public final AnalyticsTracker errorReporter = AnalyticsTracker.getInstance();
    public String saveDirectory;
    public int position = 0;
    public RelativeLayout emptyView;
    public ActivityResultLauncher<String[]> permissionLauncher;
    public AppActivity host;
    public SwipeRefreshLayout swipeRefresh;
    public final SelectionActionModeCallback actionModeCallback = new SelectionActionModeCallback(2,this);
    public String[] permissions;

    public OldStatusesFragment() {
    }

    public OldStatusesFragment(int position) {
        this.position = position;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AppActivity){
            host = (AppActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_old_statuses, container, false);
        progressBar = view.findViewById(R.id.progress_bar);
        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(this);
        emptyView = view.findViewById(R.id.layoutEmpty);
        GridLayoutManager layoutManager = new WrapGridLayoutManager(3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setMotionEventSplittingEnabled(false);
        layoutManager.setSpanSizeLookup(new MediaSpanSizeLookup(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
            };
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO,
            };
        }
        permissionLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                        new StatusPageCallbacks(16,this));
        EmotiLoader.getInstance(host);
        selectedFolder = EmotiLoader.preferences.getString("SELECTED_WP", "");
        mediaFiles = new ArrayList<>();

            saveDirectory = new File(String.join("",
                    (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? host.getExternalFilesDir(null) : host.getFilesDir()).getAbsolutePath(), File.separator, "Statues")).getAbsolutePath();

        // Create an instance of FileLoader and initialize it
        FileLoader fileLoader = new FileLoader(this);

        // Check if actionMode is active, and finish it if necessary
        if (actionMode != null) {
            actionMode.finish();
        }
        // Display the progress bar while the files are being loaded
        progressBar.setVisibility(View.VISIBLE);

        // Execute the FileLoader
        fileLoader.executor.execute(new TaskRunnable(26,fileLoader));

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    /**
     * `onItemClick` handles a click event on items, either in selection mode or full viewing mode.
     * It takes in the View and the position of the clicked item as parameters.
     * If the adapter data is not empty and the position is within bounds,
     * only items of view type 0 (media content) are handled.
     *
     * @param v        The View associated with the clicked item.
     * @param position The position of the clicked item.
     */
    @Override
    public void onItemClick(View v, int position) {

        if (!mediaAdapter.items.isEmpty() && position < mediaAdapter.items.size() && position >= 0) {

            int itemType = mediaAdapter.getItemViewType(position);

            if (itemType == 0) {
                handleMediaContentClick(v, position);
            }
        }
    }

    /**
     * `handleMediaContentClick` handles a click event on a media content item,
     * either in selection mode or full viewing mode.
     * It takes in the View and the position of the clicked item as parameters.
     * If the app is in selection mode, the item is toggled and, if no items remain selected, the action mode is finished.
     * Otherwise audio files are opened in the audio player and other files in the full-screen viewer.
     *
     * @param v        The View associated with the clicked item.
     * @param position The position of the clicked item.
     */
    private void handleMediaContentClick(View v, int position) {

        if (!mediaAdapter.items.isEmpty()) {
            if (inSelectionMode) {
                toggleSelection(v, position);

                if (selectedItems.isEmpty()) {
                    actionMode.finish();
                }
                return;
            }

            Object selectedItem = mediaAdapter.items.get(position);
            if (selectedItem != null) {
                ArrayList<String> filePaths = new ArrayList<>();
                int selectedPosition = 0;

                // Collect the paths of all loaded files and find the clicked one
                for (Object item : mediaFiles) {
                    if (item instanceof File) {
                        File file = (File) item;
                        if (file == selectedItem) {
                            selectedPosition = mediaFiles.indexOf(file);
                        }
                        filePaths.add(file.getAbsolutePath());
                    } else {
                        throw new IllegalArgumentException("Object is not an instance of File");
                    }
                }

                if (selectedItem instanceof File) {
                    File file = (File) selectedItem;

                    // Audio files open in the audio player
                    if (MediaCompat.isAudioFile(file)) {
                        try {
                            openAudioPlayer(selectedPosition, filePaths);
                        } catch (Exception e) {
                            Log.e("z", "onItemClick: ", e);
                            String message = "onItemClick: " + e.getMessage();
                            // Write the message to the crash log
                            errorReporter.log(message);
                        }
                    } else {
                        // Other media opens in the full-screen viewer
                        Intent intent = new Intent(host, FullStatusActivity.class);

                        // Set the selected item
                        intent.putStringArrayListExtra("FILES_LIST", filePaths);
                        intent.putExtra("POSITION", selectedPosition);
                        intent.putExtra("PATH", file.getAbsolutePath());
                        intent.putExtra("IS_OLDER", true);

                        this.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(host, v, "statusTr").toBundle());
                    }
                }
            }
        }
    }

    /**
     * `onRefresh` is called whenever the list of items in the RecyclerView should be refreshed.
     * If there are currently selected items, the refresh indicator is stopped and the method exits.
     * Otherwise, `mediaFiles` is re-initialized and a new `FileLoader` instance is created and executed to reload the list of items.
     */
    @Override
    public void onRefresh() {
        if (selectedItems != null && !selectedItems.isEmpty()) {
            swipeRefresh.setRefreshing(false);
            return;
        }
        mediaFiles = new ArrayList<>();

        // Create an instance of FileLoader and initialize it
        FileLoader fileLoader = new FileLoader(this);

        // Check if actionMode is active, and finish it if necessary
        if (actionMode != null) {
            actionMode.finish();
        }
        // Display the progress bar while the files are being loaded
        progressBar.setVisibility(View.VISIBLE);

        // Execute the FileLoader
        fileLoader.executor.execute(new TaskRunnable(26,fileLoader));
    }
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
    public void openAudioPlayer(int selectedPosition, ArrayList filePaths) {
        Intent intent = new Intent(requireContext(), AudioActivity.class);

        // Set the selected item
        intent.putStringArrayListExtra("FILES_LIST", filePaths);

        intent.putExtra("IS_URI", false);
        intent.putExtra("POSITION", selectedPosition);

        intent.putExtra("IS_OLDER", true);
        intent.putExtra("IS_FROM_DOWNLOAD", false);
        startActivity(intent);
    }

    /**
     * This method toggles the selection state of an item in the status rv.
     * If the item is selected, it is unselected and vice versa.
     * The method also updates the title of the ActionMode with the count of selected items.
     * If there are no selected items, the ActionMode title is reset.
     *
     * @param view     The RecyclerView item view to be selected/unselected.
     * @param position The position of the item in the RecyclerView adapter.
     */
    public void toggleSelection(View view, int position) {
        if (actionMode != null) {
            if (selectedItems.contains(position)) {
                selectedItems.remove((Integer) position);
                view.findViewById(R.id.selectedItem).setVisibility(View.GONE);
            } else {
                selectedItems.add(position);
                view.findViewById(R.id.selectedItem).setVisibility(View.VISIBLE);
            }
            if (!selectedItems.isEmpty()) {
                actionMode.setTitle("" + selectedItems.size());
            } else {
                actionMode.setTitle("");
            }
        }
        mediaAdapter.selectedItems = selectedItems;
    }


    /**
     * This method saves the media behind a Uri to external storage, if the document exists.
     * Videos and images are written to the current save path, audio files to the app's folder in Downloads.
     * The copied file is then scanned so that it appears in the media gallery.
     *
     * @param uri The Uri of the media file to be saved.
     * @throws IOException If an I/O error occurs.
     */
    public void saveUriMedia(Uri uri) throws IOException {
        if (DocumentFile.fromSingleUri(host, uri).exists()) {
            String outputFileName = "";
            File outputDir = new File(MediaPaths.currentPath);
            if (MediaCompat.isVideoPath(uri.getPath())) {
                // Videos are saved as mp4
                outputFileName = String.format(Locale.getDefault(), "%d.mp4", System.currentTimeMillis());
            } else if (MediaCompat.isImagePath(uri.getPath())) {
                // Images are saved as jpg
                outputFileName = String.format(Locale.getDefault(), "%d.jpg", System.currentTimeMillis());

            } else if (MediaCompat.isAudioPath(uri.getPath())) {
                // Audio is saved to the app's folder in Downloads
                outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        getResources().getString(R.string.app_name));
                if (!outputDir.exists()) {
                    outputDir.mkdirs();
                }
                outputFileName = String.format(Locale.getDefault(), "%d.mp3", System.currentTimeMillis());

            }
            File outputFile = new File(outputDir, outputFileName);
            if (!outputFile.getParentFile().exists()) {
                outputFile.getParentFile().mkdirs();
            }
            try (FileOutputStream fos = new FileOutputStream(outputFile);
                 InputStream inputStream = host.getApplicationContext().getContentResolver().openInputStream(uri)) {
                byte[] buf = new byte[1024];
                int len;
                while ((len = inputStream.read(buf)) > 0) {
                    fos.write(buf, 0, len);
                }
            }

            // Scan the file so it appears in the gallery
            String[] paths = {outputFile.getAbsolutePath()};
            MediaScannerConnection.scanFile(host, paths, null, null);
        }
    }


    /**
     * This method saves a file media to external storage.
     * Audio files are copied to the app's folder in Downloads, other files to the current save path.
     * The copy is then scanned so that it appears in the media gallery.
     *
     * @param mediaFile The File of the media file to be saved.
     * @throws IOException If an I/O error occurs.
     */
    public void saveFileMedia(File mediaFile) throws IOException {
        try {
            String outputFileName = mediaFile.getName();

            File outputDir;

            if (MediaCompat.isAudioFile(mediaFile)) {
                outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        getResources().getString(R.string.app_name));
                if (!outputDir.exists()) {
                    outputDir.mkdirs();
                }
            } else {
                outputDir = new File(MediaPaths.currentPath);
            }
            File outputFile = new File(outputDir, outputFileName);
            if (!outputFile.getParentFile().exists()) {
                outputFile.getParentFile().mkdirs();
            }

            if (!outputFile.exists()) {
                outputFile.createNewFile();
            }
            try (FileInputStream fis = new FileInputStream(mediaFile);
                 FileOutputStream fos = new FileOutputStream(outputFile)) {
                FileChannel source = fis.getChannel();
                FileChannel destination = fos.getChannel();
                destination.transferFrom(source, 0, source.size());
            }

            String[] paths = {outputFile.getAbsolutePath()};
            MediaScannerConnection.scanFile(host, paths, null, null);
        } catch (Throwable th) {

            throw rethrowUnchecked(th);
        }
    }


    /**
     * `onItemLongClick` is a callback method that is invoked when an item in the recyclerView is long-pressed.
     * For media content items (view type 0), selection mode is started if needed
     * and the item's selection state is toggled.
     *
     * @param v        The view that was clicked.
     * @param position The position of the clicked item.
     */
    @Override
    public void onItemLongClick(View v, int position) {
        // If the adapter is empty or the position is beyond its size, return without taking any action
        if (mediaAdapter.items.isEmpty() || position >= mediaAdapter.items.size()) {
            return;
        }

        // Determine the type of the clicked item
        int itemType = mediaAdapter.getItemViewType(position);

        // Only media content items can be selected
        if (itemType == 0) {
            if (!inSelectionMode) {
                selectedItems = new ArrayList<>();
                inSelectionMode = true;
                if (actionMode == null) {
                    actionMode = host.startActionMode(actionModeCallback);
                }
            }
            toggleSelection(v, position);
        }
    }
}
