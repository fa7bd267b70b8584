/*
 * Packs many unrelated deferred actions into one Runnable. The constructor stores an integer kind
 * and a target object, and run() switches on the kind, casts the target to the type that branch
 * expects, and performs a single action on it. The actions include rebuilding a panel menu,
 * peeking a drawer, ending a consent-form load or starting a consent form, migrating and scanning
 * saved media files, small fragment and view tasks, the measurement background and upload steps,
 * force-releasing a timed wake lock, and calling a completion listener. The branches share no
 * state through this class. The saved-files branch reads and writes the static
 * MediaPaths.currentPath and the stored preferences, so its result depends on what other code has
 * put there. Callers must pair each kind with a target of the matching type.
 */
package app.tasks3;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.internal.ads.G1_2;
import com.pelvavex.statusdownloader.photo.video.MyActivity.ActivitySplash;

import app.click.ActionHandler;
import app.click.MediaPaths;
import consent.ConsentException;
import consent.ConsentWebForm;
import consent.FormLoadCallback;
import app.crashreport.TaskDispatchRunnable;
import drawer.DrawerDragCallback;
import drawer.DrawerParams;
import drawer.PeekDrawerLayout;
import event.UploadEvent;
import fragments.BaseDialogFragment;
import fragment.FragmentTransactionManager;
import fragment.ViewTransitionState;
import graphics.AnimatedStateDrawable;
import inject.InstanceFactory;
import loader.FragmentStyleListBinding;
import catalog.SharedHelpers;
import menu.PanelMenu;
import model.ConsentManager;
import prefs.EmotiLoader;
import app.media.MediaCompat;
import service.MeasurementBinder;
import splash.ConsentFailureHandler;
import app.status.FileDateComparator;
import app.status.SavedFilesFragment;
import sync.CompletionListener;
import sync.CompletionTask;
import kotlin.jvm.internal.Intrinsics;
import wakelock.TimedWakeLock;
import widget.StateListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import measurement.ActivityPausedTask;
import measurement.AppMetadata;
import measurement.ComponentStore;
import measurement.ConfigProvider;
import measurement.ConfigStore;
import measurement.ConnectionTask;
import measurement.DelayedTask;
import measurement.EventRecorder;
import measurement.FlagValue;
import measurement.Flags;
import measurement.Logger;
import measurement.MeasurementCache;
import measurement.MeasurementDatabase;
import measurement.MeasurementHost;
import measurement.MeasurementServiceConnection;
import measurement.MeasurementUtils;
import measurement.MetadataTask;
import measurement.PendingOperation;
import measurement.PersistedLong;
import measurement.RecorderTask;
import measurement.ServiceClient;
import measurement.ServiceTask;
import measurement.SessionTracker;
import measurement.UploadController;
import measurement.UploadDataProvider;
import measurement.UploadPrefs;
import measurement.UploadTrigger;
import measurement.UploadWorker;
import measurement.WorkerScheduler;
import com.pelvavex.statusdownloader.photo.video.R;

/**
 * The final class allows no subclass to change the dispatch, so run() is the only entry point and
 * each instance does the one action chosen at construction.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch in run(). Kinds without their own case, including 10 and any value above
     * 19, take the default completion-listener branch.
     */
    public final int kind;
    /**
     * The target is cast to a branch-specific type inside run(). A target of the wrong type for
     * its kind fails with ClassCastException only when the task runs, not when it is built.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so a mismatch between kind and target shows up only
     * later, in run().
     */
    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Used by kind 19. All checks and releases happen while holding the wake lock's own lock, so
     * another thread that holds or releases it under that lock can't change the held state between
     * the isHeld() check and the release.
     */
    private final void releaseWakeLockIfTimedOut() {
        TimedWakeLock wakeLock = (TimedWakeLock) this.target;
        synchronized (wakeLock.lock) {
            if (wakeLock.isHeld()) {
                

                // The tag is passed through String.valueOf, so a null tag is logged as the text
                // "null" rather than throwing.
                Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                wakeLock.releaseTracked();

                // The early return covers the usual case, where the tracked release alone leaves
                // the lock no longer held.
                if (!wakeLock.isHeld()) {
                    return;
                }
                // When the lock is still held after the tracked release, the count is set to 1
                // before release() is called once more on the same lock.
                wakeLock.heldCount = 1;


                wakeLock.release();
            }
        }
    }

    @Override
    public final void run() {
        // Each case returns right after its action, so exactly one branch runs per call.
        switch (this.kind) {
            case 0: {
                // Kind 0 rebuilds the action bar's panel menu from its window callback.
                PanelActionBar panel = (PanelActionBar) this.target;
                PanelCallback callback = panel.windowCallback;
                Menu menu = panel.getMenu();
                // Only a PanelMenu supports suspending updates. Other Menu implementations are
                // rebuilt without that suspension.
                PanelMenu menuBuilder = menu instanceof PanelMenu ? (PanelMenu) menu : null;
                if (menuBuilder != null) {
                    // Updates are suspended so the clear and the repopulation below are applied as
                    // one change instead of one per item.
                    menuBuilder.suspendUpdates();
                }
                try {
                    menu.clear();
                    // If the callback declines either to create or to prepare the panel, the menu
                    // is cleared again, so a half-filled menu is never left showing.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } catch (Throwable th) {
                    // The catch block resumes updates and rethrows, and the normal path resumes
                    // them below. Together they act as a finally, so the menu never stays
                    // suspended after an exception.
                    if (menuBuilder != null) {
                        menuBuilder.resumeUpdates();
                    }
                    throw th;
                }
                if (menuBuilder != null) {
                    menuBuilder.resumeUpdates();
                    return;
                }
                return;
            }

            case 1: {
                // Kind 1 slides a closed drawer out to a peek position at its edge.
                DrawerDragCallback drawerState = (DrawerDragCallback) this.target;
                // edgeSize is the number of pixels of the drawer left showing at the peek
                // position.
                int edgeSize = drawerState.dragHelper.edgeSize;
                int gravity = drawerState.absGravity;
                int leftEdge = 0;
                // Anything but Gravity.LEFT is handled as the right edge.
                if (gravity == Gravity.LEFT) {
                    leftEdge = 1;
                }
                PeekDrawerLayout drawer = drawerState.drawerLayout;
                // toCapture is the child that f returns for the chosen edge gravity. It is null
                // when no child matches.
                View toCapture = drawer.f(leftEdge != 0 ? Gravity.LEFT : Gravity.RIGHT);
                // This is the peek position for the drawer's left coordinate. For a left drawer
                // 300 px wide with edgeSize 20, it gives -300 + 20 = -280, so 20 px show. For a
                // right drawer in a 1080 px layout, it gives 1080 - 20 = 1060.
                int width = leftEdge != 0 ? (toCapture != null ? -toCapture.getWidth() : 0) + edgeSize : drawer.getWidth() - edgeSize;
                // The slide happens only when the drawer is still further off-screen than the peek
                // position and j returns 0 for it. A drawer already at or past the peek point is
                // left alone.
                if (toCapture != null && (((leftEdge != 0 && toCapture.getLeft() < width) || (leftEdge == 0 && toCapture.getLeft() > width)) && drawer.j(toCapture) == 0)) {
                    DrawerParams layoutParams = (DrawerParams) toCapture.getLayoutParams();
                    drawerState.dragHelper.smoothSlideViewTo(toCapture, width, toCapture.getTop());
                    // isPeeking is set on the layout params right after the slide starts, and
                    // invalidate() then requests a redraw of the layout.
                    layoutParams.isPeeking = true;
                    drawer.invalidate();
                    // The child on the opposite edge is passed to c with true whenever the peek
                    // starts.
                    View otherDrawer = drawer.f(gravity == Gravity.LEFT ? Gravity.RIGHT : Gravity.LEFT);
                    if (otherDrawer != null) {
                        drawer.c(otherDrawer, true);
                    }
                    // Field O guards the touch cancel, so the children get the cancel event once
                    // until O is cleared again.
                    if (!drawer.O) {
                        // Cancel any touch the children are currently handling
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // A cancel event makes children abandon any gesture in progress instead of
                        // treating the drag as a click.
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        // Every direct child gets the same cancel event, and recycle() is called
                        // only after the last one, because the event must stay valid for the whole
                        // loop.
                        int childCount = drawer.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            drawer.getChildAt(index).dispatchTouchEvent(cancelEvent);
                        }
                        cancelEvent.recycle();
                        drawer.O = true;
                    }
                }
                return;
            }

            case 2: {
                // Kind 2 refreshes an animated drawable. update(true) runs before invalidateSelf()
                // so the redraw that follows shows the updated state.
                AnimatedStateDrawable drawable = (AnimatedStateDrawable) this.target;
                drawable.update(true);
                drawable.invalidateSelf();
                return;
            }

            case 3: {
                // Kind 3 is the timeout for a consent web form. It reports error code 4 with a
                // timeout message.
                ConsentException timeoutError = new ConsentException(4, "Web view timed out.");
                // getAndSet(null) takes the pending callback and clears it in one atomic step. The
                // callback is therefore reported at most once, either by this timeout or by
                // whatever else takes it first. If it has already been taken, the timeout does
                // nothing.
                FormLoadCallback callback = (FormLoadCallback) ((ConsentWebForm) this.target).pendingCallback.getAndSet(null);
                if (callback != null) {
                    callback.onFailure(timeoutError.toError());
                }
                return;
            }

            case 4: {
                // Kind 4 decides, after consent information is available, whether to load the
                // consent form or to continue without it.
                ConsentFailureHandler loader = (ConsentFailureHandler) this.target;
                ConsentManager repo = loader.repo;
                if (((ConsentInformation) repo.consentInformation).isConsentFormAvailable()) {
                    ActivitySplash splashActivity = (ActivitySplash) repo.activity;
                    // A successful form load goes to ActionHandler kind 5 with the splash
                    // activity, and a failure goes to a new ConsentFailureHandler for the same
                    // repository.
                    ActionHandler successAction = new ActionHandler(repo, 5, splashActivity);
                    ConsentFailureHandler failureHandler = new ConsentFailureHandler(repo);
                    UserMessagingPlatform.loadConsentForm(splashActivity, successAction, failureHandler);
                } else {
                    // With no form available, the repository is told first and only then continues
                    // to the app, so that order is kept.
                    repo.onConsentUnavailable();
                    repo.continueToApp();
                }
                // This line is logged in both outcomes, after the form load has been started or
                // after the app has been continued.
                Log.d("GDPR", "AdMob GDPR is selected");
                return;
            }

            case 5: {
                // Kind 5 first moves saved files once to a new folder if needed, then collects the
                // saved files from three folders and hands the sorted list to the fragment's main
                // handler.
                SavedFilesFragment savedFilesFragment = (SavedFilesFragment) this.target;

                // The instance from getInstance is not used, and getClass() only discards it. The
                // call stays so getInstance runs before the static preferences are read.
                EmotiLoader.getInstance(savedFilesFragment.activity).getClass();
                boolean transferred = EmotiLoader.preferences.getBoolean("TRANSFER", false);

                // The migration runs only when storage permission is granted, the device uses
                // scoped storage, and the TRANSFER flag is not yet set.
                if (savedFilesFragment.hasStoragePermission() && MediaCompat.isScopedStorage() && !transferred) {
                    // The new folder is a subfolder of the public Pictures directory. Its name
                    // comes from the limited_photos_string resource.
                    String newPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + savedFilesFragment.activity.getResources().getString(R.string.limited_photos_string);
                    String oldPath = MediaPaths.currentPath;
                    String tempDirPath = MediaPaths.currentPath;

                    boolean isPathReady = false;
                    // Writability of the current folder is probed by creating and deleting
                    // temp.jpg there. If createNewFile returns false because temp.jpg already
                    // exists, the folder is treated as not ready.
                    File tempFile = new File(tempDirPath, "temp.jpg");
                    if (tempFile.getParentFile().canWrite()) {
                        try {
                            if (tempFile.createNewFile()) {
                                tempFile.delete();
                                isPathReady = true;
                            }
                        } catch (IOException e) {
                            Log.e("q", "Error: " + e.getMessage());
                            // A failed probe is logged and recorded, and isPathReady stays false,
                            // so the copy below is still tried.
                            savedFilesFragment.analytics.recordException(e);
                        }
                    }

                    // Copy the saved files to the new folder when the current one is not writable
                    if (!isPathReady && !oldPath.equals(newPath)) {
                        File oldDir = new File(oldPath);
                        // listFiles() returns null for a missing or unreadable folder. The copy is
                        // then skipped, but the path is still switched below.
                        if (oldDir.listFiles() != null) {
                            File[] listFiles = oldDir.listFiles();
                            Objects.requireNonNull(listFiles);
                            for (File oldFile : listFiles) {
                                String name = oldFile.getName();
                                try {
                                    // A name whose canonical path falls outside the old folder
                                    // throws IllegalArgumentException. The generic catch below
                                    // logs and records it, and the loop goes on with the next
                                    // entry.
                                    if (!new File(oldPath, name).getCanonicalPath().startsWith(oldPath)) {
                                        throw new IllegalArgumentException();
                                    }
                                    File newDir = new File(newPath);
                                    // The target folder is created the first time a file is about
                                    // to be copied into it.
                                    if (!newDir.exists()) newDir.mkdirs();
                                    String sourcePath = oldPath + File.separator + name;
                                    String targetPath = newPath + File.separator + name;
                                    // The try-with-resources block closes both streams even when a
                                    // read or write fails. The source files are copied, not
                                    // removed, so the originals stay in the old folder.
                                    try (InputStream fileInputStream = new FileInputStream(sourcePath);
                                         OutputStream fileOutputStream = new FileOutputStream(targetPath)) {
                                        // The file is copied in 1024-byte chunks until read()
                                        // returns -1. Only the bytes actually read in each pass
                                        // are written.
                                        byte[] buffer = new byte[1024];
                                        int read = fileInputStream.read(buffer);
                                        while (read != -1) {
                                            fileOutputStream.write(buffer, 0, read);
                                            read = fileInputStream.read(buffer);
                                        }
                                        fileOutputStream.flush();
                                    }
                                } catch (FileNotFoundException e) {
                                    Log.e("q", "File not found: " + e.getMessage());
                                    savedFilesFragment.analytics.recordException(e);
                                } catch (Exception e) {
                                    SharedHelpers.logError(e, new StringBuilder("Error: "), "q");
                                    savedFilesFragment.analytics.recordException(e);
                                }
                            }
                        }
                        // The path is switched and stored under storage_chooser_path even if some
                        // copies failed. Later scans then read the new folder.
                        MediaPaths.currentPath = newPath;
                        EmotiLoader.getInstance(savedFilesFragment.activity).getClass();
                        EmotiLoader.putString("storage_chooser_path", newPath);
                    }
                    EmotiLoader.getInstance(savedFilesFragment.activity).getClass();
                    // TRANSFER is set whenever this block runs, whether or not a copy was needed,
                    // so the migration runs once.
                    EmotiLoader.saveFlag("TRANSFER");
                }

                // The list starts empty. If the activity is null or finishing, the scan is skipped
                // and an empty list is still posted.
                ArrayList<File> foundFiles = new ArrayList<>();
                Activity activity = savedFilesFragment.activity;
                if (!(activity == null || activity.isFinishing())) {
                    // Each file's lastModified is read once into this map, so the sort compares
                    // one fixed value per file and does not reread the disk.
                    HashMap<File, Long> modifiedTimes = new HashMap<>();
                    String currentPath = MediaPaths.currentPath;
                    File currentDir = new File(currentPath);

                    // Collect files from the current path, the app folder and the Downloads folder
                    if (currentDir.isDirectory()) {
                        File[] currentFiles = currentDir.listFiles();
                        if (currentFiles != null) {
                            for (File file : currentFiles) {
                                if (!file.isDirectory()) {
                                    modifiedTimes.put(file, file.lastModified());
                                    foundFiles.add(file);
                                }
                            }
                        }
                    }

                    File appDir = null;

                    if (savedFilesFragment.activity != null) {
                        // The app folder sits at the root of external storage and uses the same
                        // resource name as the migration target.
                        appDir = new File(Environment.getExternalStorageDirectory().toString() + "/" + savedFilesFragment.activity.getResources().getString(R.string.limited_photos_string));
                    } else {
                        appDir = new File(Environment.getExternalStorageDirectory().toString() + "/Status Saver for Whatsapp");
                    }
                    // A file that turns up in two scanned folders with the same path is added to
                    // the list twice, while the map keeps a single time for it.
                    if (appDir.exists() && appDir.isDirectory()) {
                        File[] appFiles = appDir.listFiles();
                        if (appFiles != null) {
                            for (File file : appFiles) {
                                if (!file.isDirectory()) {
                                    modifiedTimes.put(file, file.lastModified());
                                    foundFiles.add(file);
                                }
                            }
                        }
                    }

                    // The Downloads subfolder is created if it is missing, so the check after it
                    // usually finds the folder and lists its files.
                    File downloadsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), savedFilesFragment.activity.getResources().getString(R.string.limited_photos_string));
                    if (!downloadsDir.exists()) {
                        downloadsDir.mkdirs();
                    }
                    if (downloadsDir.exists() && downloadsDir.isDirectory()) {
                        File[] downloadFiles = downloadsDir.listFiles();
                        if (downloadFiles != null) {
                            for (File file : downloadFiles) {
                                // From Downloads, only files that MediaCompat.isAudioFile accepts
                                // are added. The other two folders add every plain file.
                                if (!file.isDirectory() && MediaCompat.isAudioFile(file)) {
                                    modifiedTimes.put(file, file.lastModified());
                                    foundFiles.add(file);
                                }
                            }
                        }
                    }

                    if (!foundFiles.isEmpty()) {
                        // The order comes from FileDateComparator with mode 1 over the stored
                        // modification times.
                        Collections.sort(foundFiles, new FileDateComparator(1, modifiedTimes));
                    }
                }
                // The result goes to the fragment's mainHandler wrapped in TaskDispatchRunnable
                // kind 19, so the list is delivered on that handler's thread.
                savedFilesFragment.mainHandler.post(new TaskDispatchRunnable(this, 19, foundFiles));
                return;
            }

            case 6: {
                // Kind 6 ends a view transition. The view leaves the container's transition set
                // before the animation state is marked complete.
                ViewTransitionState transitionState = (ViewTransitionState) this.target;
                transitionState.container.endViewTransition(transitionState.view);
                transitionState.animationState.complete();
                return;
            }

            case 7: {
                // Kind 7 forwards a dialog dismissal to the fragment's listener and passes the
                // fragment's dialog.
                BaseDialogFragment dialogFragment = (BaseDialogFragment) this.target;
                dialogFragment.onDismissListener.onDismiss(dialogFragment.dialog);
                return;
            }

            case 8:
                ((FragmentTransactionManager) this.target).execPendingActions(true);
                return;

            case 9: {
                // Kind 9 clears pendingRunnable before refreshing the drawable state, so a state
                // change during the refresh can schedule a new runnable.
                StateListView stateListView = (StateListView) this.target;
                stateListView.pendingRunnable = null;
                stateListView.drawableStateChanged();
                return;
            }

            case 11:
                ((Toolbar) this.target).showOverflowMenu();
                return;

            case 12:
                ((UploadTrigger) this.target).controller.startUploadIfNeeded();
                return;

            case 13: {
                // Kind 13 reports a lost connection to the client, naming the measurement service
                // with a ComponentName built from the host's context.
                MeasurementServiceConnection connection = (MeasurementServiceConnection) this.target;
                ServiceClient client = connection.client;
                Context context = ((MeasurementHost) client.host).context;
                ServiceClient.onServiceDisconnected(client, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }

            case 14: {
                // Kind 14 reaches the client through the connection that the task holds.
                ServiceClient client = ((MeasurementServiceConnection) ((ConnectionTask) this.target).connection).client;
                WorkerScheduler scheduler = ((MeasurementHost) client.host).scheduler;
                // checkReady runs before the post, so work is never queued on a scheduler that has
                // not passed that check.
                MeasurementHost.checkReady(scheduler);
                // ServiceTask kind 2 for the client is queued on the worker scheduler rather than
                // run here.
                scheduler.post(new ServiceTask(client, 2));
                return;
            }

            case 15: {
                // Kind 15 handles the app going to the background. It records the state, stops
                // engagement timing, sends app metadata, and can schedule an upload.
                ActivityPausedTask pausedTask = (ActivityPausedTask) this.target;
                SessionTracker tracker = (SessionTracker) pausedTask.listener.tracker;
                // This branch must run on the tracker's worker thread. The check is repeated
                // before tracker state is changed.
                tracker.checkOnWorkerThread();
                MeasurementHost host = (MeasurementHost) tracker.host;
                Logger logger = host.logger;
                MeasurementHost.checkReady(logger);
                logger.info.log("Application going to the background");
                MeasurementHost.checkInitialized(host.state);
                // The shared backgrounded flag is set before the tracker's own inBackground field,
                // and both are set before any timing or upload work.
                host.state.backgrounded.set(true);
                tracker.checkOnWorkerThread();
                tracker.inBackground = true;
                ConfigStore config = host.config;
                // When the timer is enabled, the engagement timer's method a gets the pause's
                // elapsedTime, and its z task is then cancelled.
                if (!config.isTimerDisabled()) {
                    long elapsedTime = pausedTask.elapsedTime;
                    G1_2 engagementTimer = tracker.engagementTimer;
                    engagementTimer.a(false, false, elapsedTime);
                    ((DelayedTask) engagementTimer.z).cancel();
                }
                Logger backgroundLogger = host.logger;
                MeasurementHost.checkReady(backgroundLogger);
                Long timestamp = pausedTask.timestampMillis;
                backgroundLogger.debug.logValue(timestamp, "Application backgrounded at: timestamp_millis");
                EventRecorder recorder = host.recorder;
                MeasurementHost.checkStarted(recorder);
                recorder.checkOnWorkerThread();
                recorder.checkActive();
                MeasurementHost recorderHost = (MeasurementHost) recorder.host;
                ServiceClient client = recorderHost.getServiceClient();
                client.checkOnWorkerThread();
                client.checkActive();
                // forceCreate never changes from true. skipMetadata becomes true only when the
                // client is connected and the service version is below 242600.
                boolean forceCreate = true;
                boolean skipMetadata = false;
                if (client.isConnected()) {
                    MeasurementUtils utils = ((MeasurementHost) client.host).utils;
                    MeasurementHost.checkInitialized(utils);
                    // For example, a connected service at version 242000 skips the metadata. A
                    // disconnected client always sends it, because this check is not reached.
                    if (utils.getServiceVersion() < 242600) {
                        skipMetadata = true;
                    }
                }
                if (!skipMetadata) {
                    ServiceClient metadataClient = recorderHost.getServiceClient();
                    metadataClient.checkOnWorkerThread();
                    metadataClient.checkActive();
                    AppMetadata appMetadata = metadataClient.buildAppMetadata(forceCreate);
                    // The app metadata is built with forceCreate true and handed to the service
                    // client as MetadataTask kind 2.
                    metadataClient.runOnService(new MetadataTask(metadataClient, appMetadata, 2));
                }
                if (config.isEnabled(null, Flags.sgtmUpload)) {
                    MeasurementUtils utils = host.utils;
                    MeasurementHost.checkInitialized(utils);
                    Context context = host.context;
                    long latency;
                    // An override for this package fixes the minimum latency at 1000 ms. Otherwise
                    // it comes from the sgtmUploadLatency flag for the package.
                    if (utils.hasOverride(context.getPackageName(), config.overrides)) {
                        latency = 1000L;
                    } else {
                        latency = config.getLong(context.getPackageName(), Flags.sgtmUploadLatency);
                    }
                    MeasurementHost.checkReady(backgroundLogger);
                    Long latencyValue = latency;
                    backgroundLogger.verbose.logValue(latencyValue, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    MeasurementHost.checkNotNull(host.uploader);
                    // The upload is only scheduled with this minimum latency. It does not start
                    // here.
                    host.uploader.scheduleUpload(latency);
                    return;
                }
                return;
            }

            case 16: {
                // Kind 16 sets up the upload controller on its worker thread, cleans stale stored
                // data, and then starts an upload if one is needed.
                UploadController controller = (UploadController) this.target;
                controller.getScheduler().checkOnWorkerThread();
                controller.dataProvider = new UploadDataProvider(controller);
                // Each component is built, initialized, and then stored on the controller one
                // after another. Later components are created after the earlier ones are already
                // stored.
                MeasurementDatabase database = new MeasurementDatabase(controller);
                database.initialize();
                controller.database = database;
                ConfigStore config = controller.getConfig();
                ConfigProvider configProvider = controller.configProvider;
                Intrinsics.checkNotNull(configProvider);
                // The controller's config provider is installed into the config store before the
                // components that follow are created. A null provider stops setup here with an
                // exception.
                config.configProvider = configProvider;
                UploadPrefs uploadPrefs = new UploadPrefs(controller);
                uploadPrefs.initialize();
                controller.uploadPrefs = uploadPrefs;
                MeasurementCache cache = new MeasurementCache(controller);
                cache.initialize();
                controller.cache = cache;
                ComponentStore componentStore = new ComponentStore(controller, 1);
                componentStore.initialize();
                controller.componentStore = componentStore;
                UploadWorker worker = new UploadWorker(controller);
                worker.initialize();
                controller.worker = worker;
                controller.trigger = new UploadTrigger(controller);
                // A count mismatch is only logged as an error. Setup carries on and the controller
                // is still marked initialized.
                if (controller.componentsInitialized != controller.componentsExpected) {
                    Logger logger = controller.getLogger();
                    Integer initializedCount = controller.componentsInitialized;
                    Integer expectedCount = controller.componentsExpected;
                    logger.error.logValues(initializedCount, expectedCount, "Not all upload components initialized");
                }
                // initialized is set only after every component is stored, so code that checks the
                // flag sees a complete controller.
                controller.initialized.set(true);
                controller.getLogger().verbose.log("UploadController is now fully initialized");
                controller.getScheduler().checkOnWorkerThread();
                MeasurementDatabase cleanupDatabase = controller.database;
                UploadController.ensureInitialized(cleanupDatabase);
                // Expired data is purged after the initialized flag is set, so it happens only on
                // a fully set-up controller.
                cleanupDatabase.purgeExpired();
                MeasurementDatabase triggerDatabase = controller.database;
                UploadController.ensureInitialized(triggerDatabase);
                triggerDatabase.checkOnWorkerThread();
                triggerDatabase.checkRegistered();
                if (triggerDatabase.hasDatabase()) {
                    FlagValue maxAge = Flags.triggerUriMaxAge;
                    // A triggerUriMaxAge of 0 turns off the cleanup of trigger URIs.
                    if (((Long) maxAge.get(null)).longValue() != 0L) {
                        SQLiteDatabase sqlDatabase = triggerDatabase.getDatabase();
                        MeasurementHost host = (MeasurementHost) triggerDatabase.host;
                        // getClass() on the clock only throws if the clock is null. The time
                        // itself comes from System.currentTimeMillis.
                        host.clock.getClass();
                        // A row is deleted when its timestamp is more than maxAge away from now in
                        // either direction. The cast makes the bound, bound as a string, compare
                        // as a number. With maxAge 3600000, a row 4000000 ms old is deleted and
                        // one 3000000 ms old is kept.
                        int deleted = sqlDatabase.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        if (deleted > 0) {
                            Logger logger = host.logger;
                            MeasurementHost.checkReady(logger);
                            Integer rowsDeleted = deleted;
                            logger.verbose.logValue(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // A stored value of 0 means no first-run time has been recorded yet. The current
                // time is saved once and is never overwritten later.
                if (controller.uploadPrefs.firstRunTime.get() == 0L) {
                    PersistedLong firstRunTime = controller.uploadPrefs.firstRunTime;
                    controller.getClock().getClass();
                    firstRunTime.set(System.currentTimeMillis());
                }
                // The upload check runs last, once storage, cleanup, and the first-run time are
                // all in place.
                controller.startUploadIfNeeded();
                return;
            }

            case 17: {
                // Kind 17 registers a trigger, but only if utils reports an eligibility of exactly
                // 1. Any other value logs a warning and does nothing else.
                MeasurementHost host = (MeasurementHost) this.target;
                MeasurementUtils utils = host.utils;
                MeasurementHost.checkInitialized(utils);
                utils.checkOnWorkerThread();
                if (utils.getTriggerEligibility() == 1L) {
                    EventRecorder recorder = host.recorder;
                    MeasurementHost.checkStarted(recorder);
                    recorder.checkOnWorkerThread();
                    PendingOperation pendingOperation = recorder.pendingOperation;
                    if (pendingOperation != null) {
                        // An operation already pending on the recorder is cancelled before new
                        // work starts.
                        pendingOperation.cancel();
                    }
                    MeasurementHost.checkStarted(recorder);
                    RecorderTask recorderTask = new RecorderTask(recorder, 3);
                    // RecorderTask kind 3 runs on a new Thread, not on the worker scheduler, so
                    // this branch returns without waiting for it.
                    new Thread(recorderTask).start();
                    return;
                }
                Logger logger = host.logger;
                MeasurementHost.checkReady(logger);
                logger.warning.log("registerTrigger called but app not eligible");
                return;
            }

            case 18: {
                // Kind 18 schedules an upload, using the triggerUploadDelay flag as the minimum
                // delay.
                MeasurementBinder binder = (MeasurementBinder) this.target;
                MeasurementHost host = (MeasurementHost) binder.host;
                MeasurementHost.checkNotNull(host.uploader);
                host.uploader.scheduleUpload((Long) Flags.triggerUploadDelay.get(null));
                return;
            }

            case 19:
                // Kind 19 force-releases a wake lock whose timeout has passed.
                this.releaseWakeLockIfTimedOut();
                return;

            default:
                // Every other kind treats the target as a CompletionTask. The listener is read,
                // checked for null, and called while holding the task's lock, so code that takes
                // the same lock sees a consistent listener. A null listener is skipped.
                synchronized (((CompletionTask) this.target).lock) {
                    CompletionListener listener = (CompletionListener) ((CompletionTask) this.target).listener;
                    if (listener != null) {
                        listener.onComplete();
                    }
                }
                return;
        }
    }

    // Runs case 12
    public TaskRunnable(UploadTrigger target, boolean flag) {
        this(12, target);
    }

    // Runs case 16
    public TaskRunnable(UploadController target, UploadEvent listener) {
        this(16, target);
    }
}
