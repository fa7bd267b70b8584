/*
 * Plays a list of audio tracks with a MediaPlayer and lets the user step through, share, save or
 * delete them. onCreate reads the track list, start position and flags from the intent, sets up
 * optional ads from remote config, and builds one player whose listeners all receive this
 * activity. It then starts the chosen track through playMusic, which every later track change also
 * goes through. The listeners, click handlers and background tasks share this activity's public
 * fields (files, position, isUri, currentFile, mediaPlayer, prepared). transferFiles may copy the
 * current folder into a Pictures subfolder once, then queues work on a single-thread executor that
 * onDestroy shuts down.
 */
package com.pelvavex.statusdownloader.photo.video.MyActivity;

import com.pelvavex.statusdownloader.photo.video.R;

import listeners.BackPressCallback;

import app.click.AppUtils;
import app.click.MediaPaths;

import app.ads.AdLoadState;

import prefs.EmotiLoader;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.measurement.AdsUtils;
import app.media.MediaCompat;

import styles.NativeAdStyle;

import catalog.SharedHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import nativeads.NativeAdHelper;

import app.actions.AudioClickListener;
import app.actions.AudioPermissionHandler;
import app.actions.BufferingListener;
import app.actions.CompletionListener;
import app.actions.DialogClickListener;
import app.actions.DownloadTask;
import app.actions.ErrorListener;
import app.actions.InfoListener;
import app.actions.LocaleActivity;
import app.actions.PreparedListener;

import config.RemoteConfig;

import analytics.AnalyticsTracker;

public class AudioActivity extends LocaleActivity {

    /**
     * Holds plain file paths, or strings that AppUtils.getUriFromPath turns into content URIs when
     * isUri is true.
     */
    public ArrayList<String> files;
    /**
     * Index into files of the track being played; a POSITION extra of -1 is mapped to 0 in
     * onCreate.
     */
    public int position = 0;
    public boolean isUri;
    public boolean prepared = false;
    public boolean isPaused = false;
    public boolean isCompleted = false;
    public boolean isOlder = false;
    public boolean transferred = false;
    public ImageView playBtn;
    public SeekBar mSeekBar;
    public TextView currentDuration, totalDuration, titleText;
    public ImageView previousBtn, nextBtn;
    public ImageView closeBtn, shareBtn, saveBtn, downloadBtn, downloadedBtn;
    public AudioActivity activity;
    public File currentFile;
    /**
     * Static, so it is shared by every instance; togglePlayback restarts from 0 when it is set and
     * then clears it.
     */
    public static boolean replay;
    /**
     * Becomes null after release in onDestroy or stopAndExit, which is why togglePlayback and
     * onPause check for null.
     */
    public MediaPlayer mediaPlayer;
    public AnalyticsTracker crashReporter;
    public AdLoadState interstitialAd;
    public RemoteConfig remoteConfig;
    public NativeAdHelper adHelper;
    /**
     * Created lazily by transferFiles and reused for every later transfer.
     */
    public ExecutorService moveExecutor;
    public ExecutorService backgroundExecutor;
    public BackPressCallback backCallback;
    public Pair pendingPair;
    public LottieAnimationView playAnimation;
    public LottieAnimationView pauseAnimation;
    public ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * Set only on API 33 and above, so it stays null on older devices.
     */
    public String[] permissions;

    /**
     * Reuses the permission dialog layout as a delete confirmation by hiding haveItLayout and
     * replacing the title, description and button texts.
     */
    public final void showDeleteDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_permission);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);

        dialog.findViewById(R.id.haveItLayout).setVisibility(View.GONE);
        ((TextView) dialog.findViewById(R.id.permissionTitle))
                .setText(context.getResources().getString(
                        R.string.are_you_sure_you_want_to_delete_this_file));
        ((TextView) dialog.findViewById(R.id.permissionDesc))
                .setText(context.getResources().getString(
                        R.string.are_you_sure_you_want_to_delete));

        TextView cancelBtn = dialog.findViewById(R.id.cancelBtn);
        cancelBtn.setText(context.getResources().getString(
                R.string.cancel));

        TextView okBtn = dialog.findViewById(R.id.okBtn);
        okBtn.setText(context.getResources().getString(
                R.string.yes_delete));
        // Both buttons share one DialogClickListener type, told apart by the code 0 for confirm
        // and 1 for cancel.
        okBtn.setOnClickListener(new DialogClickListener(this, dialog, 0));
        cancelBtn.setOnClickListener(new DialogClickListener(this, dialog, 1));
        dialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 566 with RESULT_OK closes the screen; any other result is ignored.
        if (requestCode == 566 && resultCode == RESULT_OK) {
            activity.finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);
        activity = this;
        crashReporter = AnalyticsTracker.getInstance();
        remoteConfig = RemoteConfig.getInstance();
        adHelper = new NativeAdHelper(this);
        // The native ad is shown only when ads are available and at least one of the two remote
        // flags is on. Each ad unit id is fetched only when its own flag is set; the other is
        // passed as null.
        if (AdsUtils.isAvailable(this)) {
            boolean fullStatus = remoteConfig.getBoolean("Native_full_status");
            boolean fullStatusHigh = remoteConfig.getBoolean("Native_full_status_high");
            if (fullStatusHigh || fullStatus) {
                CardView cardView = findViewById(R.id.admob_native_ad_layout);
                cardView.setVisibility(View.VISIBLE);
                View nativeAdView = getLayoutInflater().inflate(R.layout.admob_native_ad_view, null, false);
                cardView.addView(nativeAdView);
                String highFloorUnitId = null;
                String unitId = null;
                if(fullStatusHigh) {
                    highFloorUnitId = SharedHelpers.getAdUnitId(adHelper, "native_ad_unit_id_high_floor");
                }
                if (fullStatus){
                    unitId = SharedHelpers.getAdUnitId(adHelper, "native_ad_unit_id");
                }
                adHelper.loadNativeAd(nativeAdView, 2, 2, new NativeAdStyle(21), true, highFloorUnitId, null, unitId);
            }
        }

        // The interstitial depends only on this flag and is loaded even when AdsUtils.isAvailable
        // is false.
        boolean interAudio = remoteConfig.getBoolean("inter_audio");
        if (interAudio) {
            interstitialAd = adHelper.loadInterstitial(new AudioPermissionHandler(this), new NativeAdStyle(21), new NativeAdStyle(22),
                    RemoteConfig.getInstance().getString("interstitial_ad_unit_id_high_floor"), null, SharedHelpers.getAdUnitId(adHelper, "interstitial_ad_unit_id"));
        }
        // Initialize UI components
        closeBtn = findViewById(R.id.cancelImage);
        shareBtn = findViewById(R.id.shareImage);
        saveBtn = findViewById(R.id.saveImage);
        downloadBtn = findViewById(R.id.downloadImage);
        downloadedBtn = findViewById(R.id.downloadedImage);
        titleText = findViewById(R.id.textView_audio_video_name);
        currentDuration = findViewById(R.id.audio_current_duration);
        totalDuration = findViewById(R.id.audio_total_duration);
        playBtn = findViewById(R.id.play);
        previousBtn = findViewById(R.id.previous);
        nextBtn = findViewById(R.id.next);
        mSeekBar = findViewById(R.id.seekbar);
        playAnimation = findViewById(R.id.startLottieAnimation);
        pauseAnimation = findViewById(R.id.pauseLottieAnimation);

        if (getIntent() != null) {
            files = getIntent().getStringArrayListExtra("FILES_LIST");
            isUri = getIntent().getBooleanExtra("IS_URI", false);
            position = getIntent().getIntExtra("POSITION", 0);
            // For example, POSITION -1 becomes 0, so files.get(position) below reads the first
            // track.
            position = (position == -1) ? 0 : position;
            isOlder = getIntent().getBooleanExtra("IS_OLDER", false);
            // Read from preferences so transferFiles can skip the copy once the TRANSFER flag has
            // been saved.
            transferred = EmotiLoader.getInstance(activity).preferences.getBoolean("TRANSFER", false);
            currentFile = new File(files.get(position));
            if (getIntent().getBooleanExtra("IS_FROM_DOWNLOAD", false)) {
                downloadBtn.setVisibility(View.GONE);
                downloadedBtn.setVisibility(View.VISIBLE);
            } else {
                downloadBtn.setVisibility(View.VISIBLE);
                downloadedBtn.setVisibility(View.GONE);
            }
            // With a single track the arrows become INVISIBLE rather than GONE, so they keep their
            // space in the layout.
            if (files.size() > 1) {
                nextBtn.setVisibility(View.VISIBLE);
                previousBtn.setVisibility(View.VISIBLE);
            } else {
                nextBtn.setVisibility(View.INVISIBLE);
                previousBtn.setVisibility(View.INVISIBLE);
            }
        }
        // Any failure while building the title, such as a null URI path, is logged and reported,
        // and setup continues.
        try {
            String filePath;
            if (isUri) {
                filePath = Objects.requireNonNull(
                        AppUtils.getUriFromPath(activity, files.get(position)).getPath()
                );
            } else {
                filePath = files.get(position);
            }
            // Keeps only the text after the last slash, so "/x/y/song.mp3" gives "song.mp3". A
            // string with no slash gives lastIndexOf -1 and substring(0), which is the whole
            // string.
            titleText.setText(filePath.substring(filePath.lastIndexOf("/") + 1));
        } catch (Exception e) {
            Log.e("AudioActivity", "setupUi Exception: " + e.getMessage());
            crashReporter.recordException(e);
        }

        // Set up media player
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(new PreparedListener(this));
        mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        mediaPlayer.setOnBufferingUpdateListener(new BufferingListener());
        mediaPlayer.setOnErrorListener(new ErrorListener());
        // Every listener except the buffering and error ones receives this activity, so they can
        // read and change its playback state.
        mediaPlayer.setOnInfoListener(new InfoListener(this));
        // Load and play the current media file
        Uri uri = isUri ? AppUtils.getUriFromPath(activity, files.get(position)) : null;
        playMusic(uri, files.get(position));
        // Set up button click listeners
        playBtn.setOnClickListener(new AudioClickListener(this, 0));
        previousBtn.setOnClickListener(new AudioClickListener(this, 1));
        nextBtn.setOnClickListener(new AudioClickListener(this, 2));
        closeBtn.setOnClickListener(new AudioClickListener(this, 3));
        shareBtn.setOnClickListener(new AudioClickListener(this, 4));
        saveBtn.setOnClickListener(new AudioClickListener(this, 5));
        downloadBtn.setOnClickListener(new AudioClickListener(this, 6));
        downloadedBtn.setOnClickListener(new AudioClickListener(this, 7));
        // Set up media permissions for Android 13+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {//34
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            };
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {//33
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
            };
        }
        // The launcher is registered during onCreate because registerForActivityResult must be
        // called before the activity is started.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new AudioPermissionHandler(this)
        );
        backCallback = new BackPressCallback(this, 10);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Playback is paused only when it is running, and the play icon and both animations are
        // frozen to match. Nothing in this class resumes playback when the screen returns.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playBtn.setImageResource(R.drawable.ic_play);
            playAnimation.pauseAnimation();
            pauseAnimation.pauseAnimation();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // stop is called only while playing, and release always follows. Nulling the field
            // afterwards lets later null checks skip the released player.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
            // Stops the progress timer's ticks, which read the player.
            prepared = false;
        }
        // shutdownNow interrupts a transfer still running, so no task outlives the screen.
        if (moveExecutor != null) {
            moveExecutor.shutdownNow();
        }
        if (backgroundExecutor != null) {
            backgroundExecutor.shutdownNow();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 202 the transfer runs only on scoped storage, with WRITE_EXTERNAL_STORAGE
        // granted and the current track's URI readable through DocumentFile.
        if (requestCode == 202) {
            if (MediaCompat.isScopedStorage()) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    if (DocumentFile.fromSingleUri(activity, AppUtils.getUriFromPath(activity, files.get(position))).canRead()) {
                        transferFiles();
                    }
                }
            }
        }
    }

    /**
     * Releases the player the same way as onDestroy before finishing, but leaves prepared and the
     * executors for onDestroy to handle.
     */
    public final void stopAndExit() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        finish();
    }

    /**
     * The uri argument is used only when isUri is true; otherwise it is replaced by a file URI
     * built from path.
     */
    public final void playMusic(Uri uri, String path) {
        try {
            // prepared is cleared before reset so nothing treats the player as ready while the new
            // source is being prepared.
            prepared = false;
            // The file that save copies follows the track being played.
            currentFile = new File(path);
            // reset returns the player to its idle state, which setDataSource requires when the
            // player has already played another track.
            mediaPlayer.reset();
            if (!isUri) {
                uri = Uri.fromFile(new File(path));
            }
            mediaPlayer.setDataSource(this, uri);
            // Preparation is asynchronous, and the PreparedListener set in onCreate is called when
            // it finishes.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("AudioActivity", "playMusic Exception: " + e.getMessage());
            crashReporter.recordException(e);
        }
        // The title is rebuilt from files.get(position), so callers must update position before
        // calling this method.
        String filePath;
        if (isUri) {
            filePath = Objects.requireNonNull(
                    AppUtils.getUriFromPath(activity, files.get(position)).getPath()
            );
        } else {
            filePath = files.get(position);
        }
        titleText.setText(filePath.substring(filePath.lastIndexOf("/") + 1));

        // DownloadTask code 0 is posted to run about 500 ms later on the thread that called
        // playMusic.
        new Handler().postDelayed(new DownloadTask(this, 0), 500);
    }


    public final void transferFiles() {
        if (hasMediaPermission()) {
            // This runs at most once: the TRANSFER preference is set at the end, and
            // transferred is read from it in onCreate.
            if (MediaCompat.isScopedStorage() && !transferred && activity != null) {
                // The destination is a subfolder of the public Pictures directory, named by the
                // limited_photos_string resource.
                String externalParentPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                String selectPath = externalParentPath + "/" + activity.getString(R.string.limited_photos_string);
                String folderPath = MediaPaths.currentPath;
                File temp = new File(MediaPaths.currentPath, "temp.jpg");
                // Files are moved only when the current folder turns out not to be writable
                writableCheck:
                {
                    // Writability is tested by actually creating and deleting a temp file in a
                    // folder that says it is writable, because canWrite alone is not enough to
                    // rely on.
                    if (temp.getParentFile().canWrite()) {
                        try {
                            if (temp.createNewFile()) {
                                temp.delete();
                                // A writable folder skips the copy and goes straight to setting
                                // the TRANSFER flag.
                                break writableCheck;
                            }
                        } catch (IOException e) {
                            Log.e("AudioActivity", "isWritable: " + e.getMessage());
                            crashReporter.recordException(e);
                        }
                    }
                    // If the current folder already is the destination, nothing is copied.
                    if (!folderPath.equals(selectPath)) {
                        File parentFile = new File(folderPath);
                        // listFiles returns null when the path is not a readable directory. In
                        // that case the stored path stays unchanged, but the TRANSFER flag is
                        // still saved below.
                        if (parentFile.listFiles() != null) {
                            for (File listFile : Objects.requireNonNull(parentFile.listFiles())) {
                                String name = listFile.getName();
                                try {
                                    // The canonical path must still lie under folderPath.
                                    // Otherwise an IllegalArgumentException is thrown and caught
                                    // below, and that file is skipped.
                                    String canonicalPath = new File(folderPath, name).getCanonicalPath();
                                    if (canonicalPath.startsWith(folderPath)) {
                                        File destFile = new File(selectPath);
                                        if (!destFile.exists()) {
                                            destFile.mkdirs();
                                        }
                                        // Copies in 1024-byte chunks until read returns -1.
                                        // try-with-resources closes both streams even when a write
                                        // fails, and the source file is left in place.
                                        try (InputStream in = new FileInputStream(folderPath + File.separator + name);
                                             OutputStream out = new FileOutputStream(selectPath + File.separator + name)) {
                                            byte[] buffer = new byte[1024];
                                            while (true) {
                                                int read = in.read(buffer);
                                                if (read == -1) {
                                                    break;
                                                }
                                                out.write(buffer, 0, read);
                                            }
                                            out.flush();
                                        }
                                    } else {
                                        throw new IllegalArgumentException();
                                    }
                                } catch (Exception e) {
                                    // A failure on one file is logged and the loop moves on to the
                                    // next file.
                                    Log.e("AudioActivity", "moveFiles: " + e.getMessage());
                                    crashReporter.recordException(e);
                                }
                            }
                            // After the loop the current and stored path switch to the
                            // destination, even if some files failed to copy.
                            MediaPaths.currentPath = selectPath;
                            EmotiLoader.getInstance(activity).putString("storage_chooser_path", selectPath);
                        }
                    }
                }
                // Saved after the writable check passes or after copying, so the next onCreate
                // reads transferred as true.
                EmotiLoader.getInstance(activity).saveFlag("TRANSFER");
            }
        }
        // One executor serves every transfer of this screen; onDestroy shuts it down.
        if (moveExecutor == null) {
            moveExecutor = Executors.newSingleThreadExecutor();
        }
        // DownloadTask code 2 is queued every time, even when the permission check or the transfer
        // above was skipped.
        moveExecutor.execute(new DownloadTask(this, 2));
    }

    public final boolean hasMediaPermission() {
        // Returns false before any check when activity is null.
        if (activity == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            int hasReadMediaImages = activity.checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
            int hasReadMediaVideo = activity.checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_VIDEO);
            int hasReadMediaAudio = activity.checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_AUDIO);
            int hasReadMediaVisualUserSelected = activity.checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
            // All four permissions must be granted; if any one is missing the result is false.
            return hasReadMediaImages == PackageManager.PERMISSION_GRANTED &&
                    hasReadMediaVideo == PackageManager.PERMISSION_GRANTED &&
                    hasReadMediaAudio == PackageManager.PERMISSION_GRANTED &&
                    hasReadMediaVisualUserSelected == PackageManager.PERMISSION_GRANTED;
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            int hasReadImages = activity.checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
            int hasReadMediaVideo = activity.checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_VIDEO);
            int hasReadMediaAudio = activity.checkCallingOrSelfPermission(Manifest.permission.READ_MEDIA_AUDIO);
            return hasReadImages == PackageManager.PERMISSION_GRANTED &&
                    hasReadMediaVideo == PackageManager.PERMISSION_GRANTED &&
                    hasReadMediaAudio == PackageManager.PERMISSION_GRANTED;
        } else {
            // Below API 33 only READ_EXTERNAL_STORAGE is checked.
            return activity.checkCallingOrSelfPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public final void togglePlayback() {
        if (mediaPlayer == null) {
            return;
        }
        // There are three cases. A playing track pauses. A paused track resumes where it stopped.
        // A finished track with replay set seeks back to 0 and starts again.
        if (mediaPlayer.isPlaying()) { // Is Playing
            mediaPlayer.pause();
            playBtn.setImageResource(R.drawable.ic_play);
            playAnimation.pauseAnimation();
            pauseAnimation.pauseAnimation();
        } else if (!replay) { // Is not Replaying
            mediaPlayer.start();
            playBtn.setImageResource(R.drawable.ic_pause);
            playAnimation.playAnimation();
            pauseAnimation.playAnimation();
        } else { // Is Replaying
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
            replay = false;
            playBtn.setImageResource(R.drawable.ic_pause);
            playAnimation.playAnimation();
            pauseAnimation.playAnimation();
        }
    }

}
