/*
 * Pages through status media paths and binds each one either as an image that Glide loads or as a
 * video that a Jzvd player plays, wiring share, save and repost buttons on every page. Video pages
 * copy the content behind the path's URI into a temp file on a shared pool and give that file's
 * path to the player. The static saveMedia, saveFileInBackground and hasStoragePermission decide,
 * by API level and storage mode, whether to save at once or request permissions first;
 * ShareOrSaveClickListener also calls saveMedia. Binding overwrites the static currentUri and
 * records each holder by position in imageHolders or videoHolders.
 */
package app.media.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.RecyclerView;

import styles.NativeAdStyle;
import app.click.ActivityTask;
import app.click.AppUtils;
import app.click.ClickHandler;
import app.click.ExecutorHolder;
import app.click.MediaPaths;
import app.crashreport.TaskDispatchRunnable;
import app.media.MediaCompat;
import prefs.EmotiLoader;
import app.tasks.StatusSaveTask;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvavex.statusdownloader.photo.video.MyActivity.FullStatusActivity;
import com.pelvavex.statusdownloader.photo.video.R;
import com.pelvavex.statusdownloader.photo.video.util.JzvdStd;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Overwritten on each bind, so it holds the URI of the row bound most recently.
     */
    public static Uri currentUri;
    /**
     * Set from the TRANSFER preference, default false, each time initButtons runs; the value read
     * in the last bind wins.
     */
    public static boolean isTransferEnabled;
    /**
     * This is static, so every new adapter replaces the launcher that the save flow uses for
     * permission requests.
     */
    public static ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * Maps an adapter position to its StatusVideoViewHolder; a later bind at the same position
     * replaces the earlier entry.
     */
    public final SparseArray videoHolders = new SparseArray<>();
    /**
     * Maps an adapter position to its StatusThumbViewHolder in the same way, so entries show where
     * holders were bound, not which holders are on screen now.
     */
    public final SparseArray imageHolders = new SparseArray<>();
    /**
     * Handed unchanged to initButtons for each page; saveMedia saves directly, without the
     * permission path, when it is true.
     */
    public final boolean isOlder;
    public final FullStatusActivity activity;
    public final ArrayList files;

    /**
     * files must contain String paths, because getItemViewType and onBindViewHolder cast each
     * element to String.
     */
    public MediaAdapter(FullStatusActivity activity,
                        ArrayList files,
                        boolean isOlder, ActivityResultLauncher<String[]> permissionLauncher) {
        this.activity = activity;
        this.files = files;
        this.isOlder = isOlder;
        MediaAdapter.permissionLauncher = permissionLauncher;
    }

    /**
     * Wires the three action buttons for one page: share, save and repost to WhatsApp.
     */
    public static void initButtons(FullStatusActivity activity,
                                   ImageView shareButton,
                                   ImageView saveButton,
                                   ImageView repostButton,
                                   JzvdStd videoPlayer,
                                   String fullPath,
                                   boolean isOlder) {
        // New listeners replace the old ones on every bind, so a recycled view acts on the newly
        // bound path.
        shareButton.setOnClickListener(new ShareClickListener(activity, isOlder, fullPath));
        saveButton.setOnClickListener(new SaveClickListener(activity, fullPath, isOlder, videoPlayer));
        EmotiLoader.getInstance(activity);
        isTransferEnabled = EmotiLoader.preferences.getBoolean("TRANSFER", false);
        // The repost handler receives the same path as the share and save listeners.
        repostButton.setOnClickListener(new ClickHandler(activity, 2, fullPath));
    }

    @Override
    public final int getItemCount() {
        return files.size();
    }

    /**
     * Returns view type 1 for an image and 2 for a video. Any other file gets 0, which
     * onCreateViewHolder rejects.
     */
    @Override
    public final int getItemViewType(int position) {
        // Each element is cast to String and wrapped in a File. The image test runs first, so a
        // path that both tests accept gets type 1.
        final File file = new File((String) files.get(position));
        if (MediaCompat.isImageFile(file)) {
            return 1;
        } else if (MediaCompat.isVideoFile(file)) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Both view types inflate the same layout; only the holder class differs. Type 0 throws here,
     * so files must contain only paths that getItemViewType classifies as 1 or 2.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FullStatusActivity context = activity;

        switch (viewType) {
            case 1:
                View itemView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.x_blur_image_view, parent, false);
                // Each holder receives the activity, which binding later uses for Glide requests
                // and for building URIs.
                return new StatusThumbViewHolder(context, itemView1);
            case 2:
                View itemView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.x_blur_image_view, parent, false);
                return new StatusVideoViewHolder(context, itemView2);
            default:
                // Reached when getItemViewType returns 0 for a path.
                throw new IllegalArgumentException("Invalid view type");
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        File file = new File((String) files.get(position));

        // DATA makes Glide keep the original source data in its disk cache rather than the resized
        // result, so fitCenter is applied again from the cached data.
        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.DATA;

        // The type is recomputed from the path, so this matches the type the holder was made for
        // as long as files has not changed in between.
        switch (getItemViewType(position)) {
            case 1:
                StatusThumbViewHolder thumbViewHolder = (StatusThumbViewHolder) holder;
                // The URI is built from the path by AppUtils and stored in the static currentUri
                // before the image load starts.
                currentUri = AppUtils.getUriFromPath(thumbViewHolder.activity, file.getPath());
                thumbViewHolder.thumbnailView.setVisibility(View.VISIBLE);
                thumbViewHolder.videoView.setVisibility(View.GONE);
                // Glide.with(activity) ties the request to the activity's lifecycle, and into()
                // cancels any earlier load into the same ImageView, so a recycled holder ends up
                // with only the new image.
                RequestManager thumbManager = Glide.with(thumbViewHolder.activity);
                RequestBuilder thumbBuilder = thumbManager.as(Drawable.class);
                RequestBuilder thumbLoad = thumbBuilder.load(currentUri);
                ((RequestBuilder) ((RequestBuilder) thumbLoad.fitCenter()).diskCacheStrategy(diskCacheStrategy))
                        .into(thumbViewHolder.thumbnailView);
                // The holder's videoView is passed even for an image row, where it has just been
                // hidden.
                initButtons(thumbViewHolder.activity,
                        thumbViewHolder.shareButton,
                        thumbViewHolder.saveButton,
                        thumbViewHolder.repostButton,
                        thumbViewHolder.videoView,
                        file.getPath(),
                        isOlder);
                imageHolders.put(position, thumbViewHolder);
                break;
            case 2:
                StatusVideoViewHolder videoViewHolder = (StatusVideoViewHolder) holder;

                currentUri = AppUtils.getUriFromPath(videoViewHolder.activity, file.getPath());
                // Video rows hide thumbnailView and show the player, the reverse of image rows, so
                // a holder's visibility matches the type it was last bound as.
                videoViewHolder.thumbnailView.setVisibility(View.GONE);
                videoViewHolder.videoView.setVisibility(View.VISIBLE);

                Uri uri = currentUri;

                String tempPath;

                // tempPath stays null when the document does not exist, and the player is then set
                // up with a null source.
                if (DocumentFile.fromSingleUri(videoViewHolder.activity, uri).exists()) {
                    // A copy is made on every bind of a video row, so binding the same page again
                    // creates another temp file.
                    tempPath = copyToTempFile(videoViewHolder.activity, uri);
                } else {
                    tempPath = null;
                }
                // The player opens the temp-file path returned by copyToTempFile. It does not
                // receive the content URI.
                videoViewHolder.videoView.setUp(new JZDataSource(tempPath), Jzvd.SCREEN_NORMAL, JZMediaSystem.class);
                // FIT_CENTER on the poster keeps the whole frame visible, matching the fitCenter
                // used for the Glide load below.
                videoViewHolder.videoView.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                RequestManager videoManager = Glide.with(videoViewHolder.activity);
                RequestBuilder videoBuilder = videoManager.as(Drawable.class);
                // Glide loads the poster straight from the content URI, apart from the temp copy
                // the player uses.
                RequestBuilder videoLoad = videoBuilder.load(currentUri);
                ((RequestBuilder) ((RequestBuilder) videoLoad.fitCenter()).diskCacheStrategy(diskCacheStrategy))
                        .into(videoViewHolder.videoView.posterImageView);
                initButtons(videoViewHolder.activity,
                        videoViewHolder.shareButton,
                        videoViewHolder.saveButton,
                        videoViewHolder.repostButton,
                        videoViewHolder.videoView,
                        file.getPath(),
                        isOlder);
                videoHolders.put(position, videoViewHolder);
                break;
        }
    }

    // Copies the content behind the uri into a temp file that the player can open by path
    private String copyToTempFile(FullStatusActivity activity, Uri uri) {
        InputStream inputStream = null;
        try {
            // ContentResolver.openInputStream can return null, and that case is turned into an
            // IOException so the catch below handles it with the other I/O failures.
            inputStream = activity.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                throw new IOException("Stream is null");
            }

            // The file goes into the default temp directory with this prefix; the suffix is used
            // exactly as given.
            File file = File.createTempFile("mediaplayertmp", "dat");
            // deleteOnExit removes the file only when the JVM shuts down normally.
            file.deleteOnExit();
            final File downloadingMediaFile = file;
            BufferedInputStream reader = new BufferedInputStream(inputStream, 8192);

            BufferedOutputStream writer = new BufferedOutputStream(new FileOutputStream(downloadingMediaFile));
            // The buffered reader and writer are handed to the shared ExecutorHolder.threadPool,
            // and the path is returned at once, without waiting for the copy to finish.
            ExecutorHolder.threadPool.execute(new TaskDispatchRunnable(reader, 6, writer));
            return downloadingMediaFile.getAbsolutePath();
        } catch (IOException e) {
            // Any I/O failure, whether no stream or no temp file, is logged and yields null, which
            // onBindViewHolder then passes to the player.
            Log.e("DataSourceUtil", "Error: " + e.getMessage(), e);
            // The copy never started, so the content stream it would have closed is closed here.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        } catch (SecurityException e) {
            Log.e("DataSourceUtil", "Security Exception: " + e.getMessage());
            // The task built from the activity is posted to the main looper's queue, so it runs
            // after the current call has returned.
            new Handler(Looper.getMainLooper()).post(new ActivityTask(activity, 0));
            return null;
        }
    }

    /**
     * The success toast appears only where a save starts, not for a permission request or a
     * missing file.
     */
    public static void saveMedia(Context context, Uri uri, String fullPath, boolean isOlder,
                                 ActivityResultLauncher<String[]> permissionLauncher, JzvdStd videoPlayer) {
        // Permissions are checked only under scoped storage and when the item is not an older one. In
        // every other case the file is saved directly.
        if (MediaCompat.isScopedStorage() && !isOlder) {
            // TIRAMISU and later rely on hasStoragePermission and the READ_MEDIA permissions;
            // earlier scoped-storage versions check read and write external storage directly
            // below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (hasStoragePermission(context)) {
                    // Even with permission granted, a URI whose document does not exist is skipped
                    // without any message.
                    if (DocumentFile.fromSingleUri(context, uri).exists()) {
                        saveFileInBackground(context, fullPath);
                    }
                } else {
                    // On TIRAMISU and later, missing permissions are requested through the
                    // launcher. The save is not retried here once they are granted.
                    permissionLauncher.launch(new String[]{
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_AUDIO
                    });
                }
            } else {
                // Both permissions must be granted; otherwise context is cast to Activity to make
                // the request, so a non-Activity context throws ClassCastException, and request
                // code 202 is what the activity's permission result callback receives.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    if (DocumentFile.fromSingleUri(context, uri).exists()) {
                        saveFileInBackground(context, fullPath);
                    }
                } else {
                    ((Activity) context).requestPermissions(new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 202);
                }
            }
        } else {
            // Older items and devices without scoped storage are saved with no permission or
            // existence check.
            saveFileInBackground(context, fullPath);
        }
        // Passing null for videoPlayer skips the post-save playback hook.
        if (videoPlayer != null && MediaCompat.isVideoPath(fullPath)) {
            // This runs after whichever branch was taken, so for a video path it also runs when
            // permissions were only requested.
            Jzvd.goOnPlayOnPause();
        }
    }

    public static void saveFileInBackground(Context context, String filePath) {
        StringBuilder sb = new StringBuilder();
        // The toast appears as soon as this method runs, before the queued save task itself has
        // run.
        sb.append(context.getResources().getString(R.string.save_successful));
        sb.append("...");
        Toast.makeText(context, sb.toString(), Toast.LENGTH_SHORT).show();
        // A new single-thread executor is made on each call; shutdown right after execute lets the
        // queued task finish and then frees the thread, so saves from separate calls can run in
        // parallel.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new StatusSaveTask(context, filePath, new NativeAdStyle(8), 12));
        executor.shutdown();
    }

    public static void shareToWhatsApp(FullStatusActivity activity, String videoPath) {
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("video/*");
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The AppUtils URI is preferred, and a plain file URI built from the path is the fallback
        // when it returns null.
        Uri videoUri = AppUtils.getUriFromPath(activity, videoPath);
        if (videoUri != null) {
            whatsappIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
        } else {
            whatsappIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(videoPath)));
        }
        String captionSocial = MediaPaths.currentPath;
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty("") ? AppUtils.getShareText(activity) : "");

        activity.startActivity(Intent.createChooser(whatsappIntent, "Share"));
    }

    /**
     * Returns false for a null context. On UPSIDE_DOWN_CAKE and later all four media permissions
     * must be granted, READ_MEDIA_VISUAL_USER_SELECTED included; on TIRAMISU the three READ_MEDIA
     * ones; below TIRAMISU both read and write external storage.
     */
    public static boolean hasStoragePermission(Context context) {
        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                int permissionStatusReadImage = context.checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
                int permissionStatusReadVideo = context.checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_VIDEO);
                int permissionStatusReadAudio = context.checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_AUDIO);
                int permissionStatusReadSelected = context.checkCallingOrSelfPermission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
                return permissionStatusReadImage == PackageManager.PERMISSION_GRANTED && permissionStatusReadVideo == PackageManager.PERMISSION_GRANTED && permissionStatusReadAudio == PackageManager.PERMISSION_GRANTED && permissionStatusReadSelected == PackageManager.PERMISSION_GRANTED;
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                int permissionStatusReadImage = context.checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
                int permissionStatusReadVideo = context.checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_VIDEO);
                int permissionStatusReadAudio = context.checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_AUDIO);
                return permissionStatusReadImage == PackageManager.PERMISSION_GRANTED && permissionStatusReadVideo == PackageManager.PERMISSION_GRANTED && permissionStatusReadAudio == PackageManager.PERMISSION_GRANTED;
            } else {
                int permissionStatusRead = context.checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                int permissionStatusWrite = context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permissionStatusRead == PackageManager.PERMISSION_GRANTED && permissionStatusWrite == PackageManager.PERMISSION_GRANTED) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

}
