/*
 * Runs one of many small deferred jobs, chosen by the integer kind, and casts the shared target
 * object to the type that job expects. The two fields are final and set only by the constructor,
 * so a given instance always performs the same job on the same object. run() dispatches on kind.
 * Three longer jobs are split into private helpers that run() calls: ads initialization, joining
 * queued strings into one preference, and loading the emoji font. A target of the wrong runtime
 * type fails with ClassCastException at the cast in the chosen branch.
 */
package app.tasks;

import app.ads.AdsInitCallback;
import app.ads.AdsInitTask;
import app.ads.AdsSettings;
import app.ads.AdsWarmupHelper;
import app.ads.MobileAdsManager;

import app.adsutil.AdsExecutors;
import app.adsutil.AdsLog;


import app.crashreport.StatusPageCallbacks;
import app.crashreport.TaskDispatchRunnable;

import app.emoji.FontRequestCallback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.os.Trace;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.B8;
import com.google.android.gms.internal.ads.Y7_2;
import com.google.android.gms.internal.ads.Za;
import com.google.android.gms.internal.ads.d8_2;
import com.google.android.gms.internal.measurement.AdsUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvavex.statusdownloader.photo.video.util.JzvdStd;

import app.support.MessagingIntentTask;
import app.task.TaskWrapper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import app.emoji.loader.EmojiCompatLoader;

import app.helpers.MetadataRepo;
import app.helpers.NativeAdHelper;

import app.listeners.ClickListener;

import app.status.ByteCountRunnable;
import app.status.DocumentListTask;
import app.status.FileDateComparator;
import app.status.StatusFolderObserver;
import app.status.SettingsFragment;
import app.status.OldStatusesFragment;
import app.status.StatusListFragment;

import app.media.adapter.LanguageAdapter;

import app.click.AppUtils;
import app.click.PlaybackProgressTask;

import app.tasks3.AppActivity;
import app.tasks3.LayoutBinding;

import app.prefs.PreferencesWriter;
import app.adsinit.InitCallbackHolder;
import app.typeface.TypefaceCompat;
import app.fonts.FontResult;
import app.sheets.BottomSheetHelper;
import app.dragging.SheetState;
import app.carousel.CarouselLayoutManager;
import app.sidesheet.SideSheetBehavior;
import lifecycle.F_2;
import app.popup.PopupController;
import app.popup.PopupHolder;
import app.sidesheet.SideSheetTask;
import keys.PendingValueHolder;
import app.recreate.ActivityCallbacks;
import app.recreate.ActivityRecreateCompat;
import app.typefaceimpl.TypefaceHolder;
import app.activityhelpers.LifecycleHelper;
import app.activityhelpers.RunnableHolder;
import app.fontfiles.FontFileUtil;
import app.tracing.TraceNames;
import app.loaders.FileLoader;
import app.media.MediaCompat;
import cn.jzvd.Jzvd;
import app.handlers.HandlerTask;
import requests.RequestPair;
import app.viewevents.ViewEvent;
import app.viewevents.ViewListener;
import app.streams.StreamHandler;

public final class TaskRunnable implements Runnable {
    /**
     * Selects which branch of run() executes; it cannot change after construction.
     */
    public final int kind;
    /**
     * The single input of the job, cast per kind: for example kind 2 needs an Activity, kind 24 a
     * SettingsFragment, and kinds 4 and 5 a NativeAdHelper.
     */
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Starts ads setup on the manager. While initializing is set, further callers only queue their
     * callback holder. Once initialized is set, they just trigger reportInitialized. Otherwise the
     * caller sets initializing, queues its holder and performs the setup below.
     */
    private final void initAds() {
        NativeAdHelper nativeAdHelper = (NativeAdHelper) this.target;
        Context context = (Context) nativeAdHelper.second;
        InitCallbackHolder initCallbackHolder = new InitCallbackHolder();
        MobileAdsManager mobileAdsManager = MobileAdsManager.getInstance();
        // Checking both flags and setting initializing happen as one step under the lock, so two
        // threads cannot both pass on into the setup below.
        synchronized (mobileAdsManager.lock) {
            if (mobileAdsManager.initializing) {
                mobileAdsManager.initCallbacks.add(initCallbackHolder);
                return;
            }
            if (mobileAdsManager.initialized) {
                mobileAdsManager.reportInitialized();
                return;
            }
            mobileAdsManager.initializing = true;
            mobileAdsManager.initCallbacks.add(initCallbackHolder);
        }
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        // Under settingsLock the service is connected and given the init listener and provider. A
        // RemoteException from any of those calls is only logged, and setup still goes on to
        // choose a thread.
        synchronized (mobileAdsManager.settingsLock) {
            try {
                mobileAdsManager.connectService(context);
                mobileAdsManager.service.setInitListener(new AdsInitCallback(0, mobileAdsManager));
                mobileAdsManager.service.setProvider(new Za());
                mobileAdsManager.options.getClass();
                mobileAdsManager.options.getClass();
            } catch (RemoteException e) {
                AdsLog.error("MobileAdsSettingManager initialization failed", e);
            }
            // Two pairs of checks then pick where startInitialization runs. If both the first
            // pair's conditions hold, an AdsInitTask of mode 0 goes to the background executor.
            // Otherwise, if both the second pair's hold, mode 1 goes to the secondary executor. If
            // neither pair holds, it runs on the calling thread.
            d8_2.a(context);
            if (((Boolean) B8.a.s()).booleanValue()) {
                Y7_2 flag = d8_2.hb;
                if (((Boolean) AdsSettings.instance.flags.get(flag)).booleanValue()) {
                    AdsLog.info("Initializing on bg thread");
                    AdsExecutors.background.execute(new AdsInitTask(mobileAdsManager, 0));
                    // Every path constructs three AdsWarmupHelper objects with the context before
                    // leaving; the objects themselves are not kept.
                    new AdsWarmupHelper(context);
                    new AdsWarmupHelper(context);
                    new AdsWarmupHelper(context);
                    return;
                }
            }
            if (((Boolean) B8.b.s()).booleanValue()) {
                Y7_2 flag = d8_2.hb;
                if (((Boolean) AdsSettings.instance.flags.get(flag)).booleanValue()) {
                    AdsExecutors.secondary.execute(new AdsInitTask(mobileAdsManager, 1));
                    new AdsWarmupHelper(context);
                    new AdsWarmupHelper(context);
                    new AdsWarmupHelper(context);
                    return;
                }
            }
            // Reached only when neither executor path returned, so setup finishes synchronously on
            // this thread.
            AdsLog.info("Initializing on calling thread");
            mobileAdsManager.startInitialization();
            new AdsWarmupHelper(context);
            new AdsWarmupHelper(context);
            new AdsWarmupHelper(context);
        }
    }

    /**
     * Writes every queued string into one preference value, each entry followed by the separator.
     * For example, entries a and b with separator ',' are stored as "a,b," with a trailing
     * separator, and an empty queue stores the empty string.
     */
    private final void saveJoinedStrings() {
        PreferencesWriter preferencesWriter = (PreferencesWriter) this.target;
        // Holding the queue's monitor for the whole build and write keeps other code that
        // synchronizes on the queue from changing it mid-iteration.
        synchronized (preferencesWriter.queue) {
            SharedPreferences.Editor editor = preferencesWriter.preferences.edit();
            String key = preferencesWriter.key;
            StringBuilder builder = new StringBuilder();
            for (String entry : preferencesWriter.queue) {
                builder.append(entry);
                builder.append(preferencesWriter.separator);
            }
            // commit() writes synchronously on the current thread, and its boolean result is not
            // checked.
            editor.putString(key, builder.toString()).commit();
        }
    }

    /**
     * Fetches the emoji font and builds a Typeface and a MetadataRepo from it. It then hands the
     * repo, or any Throwable raised on the way, to the loader's callback, and calls cleanUp()
     * after either outcome.
     */
    private final void loadEmojiFont() {
        EmojiCompatLoader emojiCompatLoader = (EmojiCompatLoader) this.target;
        // With no callback registered at the start, the method returns without fetching and
        // without calling cleanUp().
        synchronized (emojiCompatLoader.lock) {
            if (emojiCompatLoader.callback == null) {
                return;
            }
        }
        try {
            FontResult fontResult = emojiCompatLoader.fetchFont();
            int resultCode = fontResult.resultCode;
            if (resultCode == 2) {
                synchronized (emojiCompatLoader.lock) {
                }
            }
            // Any non-zero result code, including 2, throws here, and the outer catch turns that
            // into an onFailed call.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            MetadataRepo metadataRepo;
            try {
                // Each beginSection is paired with an endSection on both the normal and the
                // throwing path, so the nested sections stay balanced. createFromFontInfo and
                // MetadataRepo.create are nested inside buildTypeface, and each catch closes its
                // own level before rethrowing.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                emojiCompatLoader.typefaceConfig.getClass();
                Context context = emojiCompatLoader.context;
                FontResult[] fontResults = {fontResult};
                TypefaceHolder typefaceHolder = TypefaceCompat.a;
                Trace.beginSection(TraceNames.sectionName("TypefaceCompat.createFromFontInfo"));
                Typeface typeface;
                try {
                    typeface = typefaceHolder.createFromFontInfo(context, fontResults, 0);
                } catch (Throwable createError) {
                    Trace.endSection();
                    throw createError;
                }
                Trace.endSection();
                // The font file is memory-mapped from the result's URI. A null buffer or a null
                // typeface is treated as failure and reported through onFailed.
                MappedByteBuffer buffer = FontFileUtil.mapFont(emojiCompatLoader.context, fontResult.uri);
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    // MetadataListReader.read parses the mapped buffer; anything it throws
                    // propagates out to the outer catch and on to onFailed.
                    metadataRepo = new MetadataRepo(typeface, app.emoji.loader.MetadataListReader.read(buffer));
                } catch (Throwable repoError) {
                    Trace.endSection();
                    throw repoError;
                }
                Trace.endSection();
            } catch (Throwable buildError) {
                Trace.endSection();
                throw buildError;
            }
            Trace.endSection();
            // The callback is read again under the lock rather than reused from the first check,
            // so a callback that is null at this point is skipped and the repo is dropped.
            synchronized (emojiCompatLoader.lock) {
                FontRequestCallback callback = emojiCompatLoader.callback;
                if (callback != null) {
                    callback.onLoaded(metadataRepo);
                }
            }
            emojiCompatLoader.cleanUp();
            return;
        } catch (Throwable th) {
            synchronized (emojiCompatLoader.lock) {
                FontRequestCallback callback = emojiCompatLoader.callback;
                if (callback != null) {
                    callback.onFailed(th);
                }
            }
            emojiCompatLoader.cleanUp();
        }
    }

    /**
     * Each case returns right after its work, so no case falls through into the next one.
     */
    @Override
    public final void run() {
        // Only kind 0 assigns map.
        Map map = null;
        switch (this.kind) {
            case 0:
                // Clears the pending-write slot first. Then, under the holder's monitor, it takes
                // a map snapshot only if the reference is marked, and clears the mark while
                // keeping the same value, so each marked change is snapshotted once.
                PendingValueHolder pendingValueHolder = (PendingValueHolder) this.target;
                ((AtomicReference) pendingValueHolder.pendingWrite).set(null);
                synchronized (pendingValueHolder) {
                    if (((AtomicMarkableReference) pendingValueHolder.reference).isMarked()) {
                        map = ((ReferenceValue) ((AtomicMarkableReference) pendingValueHolder.reference).getReference()).toMap();
                        AtomicMarkableReference reference = (AtomicMarkableReference) pendingValueHolder.reference;
                        reference.set((ReferenceValue) reference.getReference(), false);
                    }
                }
                // The write happens outside the monitor. When nothing was marked, map stays null
                // and nothing is written.
                if (map != null) {
                    RequestPair requestPair = (RequestPair) pendingValueHolder.request;
                    requestPair.store.writeValues(requestPair.key, map, pendingValueHolder.mode);
                    return;
                }
                return;
            case 1:
                ((CarouselLayoutManager) this.target).u0();
                return;
            // Recreates the activity unless it is finishing. On API 28 and above it calls plain
            // recreate(); on lower versions it first tries the reflective path through
            // ActivityRecreateCompat.
            case 2:
                Activity activity = (Activity) this.target;
                if (activity.isFinishing()) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    activity.recreate();
                    return;
                }
                // On API 26 and 27 without a resolved relaunch method there is nothing to invoke
                // reflectively, so plain recreate() is used.
                boolean legacyRelaunch = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1;
                Method method = ActivityRecreateCompat.relaunchMethod;
                if (legacyRelaunch && method == null) {
                    activity.recreate();
                    return;
                }
                // The reflective path needs at least one hook plus non-null token and thread
                // values read from the activity. If any of these is missing, or any reflective
                // call throws, control ends at the plain recreate() below.
                if (ActivityRecreateCompat.primaryHook != null || ActivityRecreateCompat.fallbackHook != null) {
                    try {
                        Object token = ActivityRecreateCompat.tokenField.get(activity);
                        if (token != null) {
                            Object thread = ActivityRecreateCompat.threadField.get(activity);
                            if (thread != null) {
                                Application application = activity.getApplication();
                                ActivityCallbacks activityCallbacks = new ActivityCallbacks(activity);
                                // The lifecycle callbacks are registered before the relaunch. A
                                // HandlerTask of kind 4 carrying the token is posted first, and
                                // one of kind 5 carrying the application is posted in the finally
                                // block, so the second post happens even when the relaunch throws.
                                application.registerActivityLifecycleCallbacks(activityCallbacks);
                                Handler mainHandler = ActivityRecreateCompat.mainHandler;
                                mainHandler.post(new HandlerTask(activityCallbacks, 4, token));
                                boolean relaunchDirectly = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1;
                                try {
                                    if (relaunchDirectly) {
                                        // Method.invoke passes these nine arguments positionally,
                                        // so their count and types have to match the reflected
                                        // method's parameters, or invoke throws and the catch
                                        // falls back.
                                        method.invoke(thread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    mainHandler.post(new HandlerTask(application, 5, activityCallbacks));
                                }
                                return;
                            }
                        }
                    } catch (Throwable th) {
                    }
                }
                // Fallback when no hook exists, a reflected value was null, or the reflective path
                // threw.
                activity.recreate();
                return;
            case 3:
                JzvdStd jzvdStd = (JzvdStd) this.target;
                // Hides all three control groups. Outside the tiny screen, the thin bottom progress
                // bar is shown instead.
                jzvdStd.topContainer.setVisibility(View.INVISIBLE);
                jzvdStd.bottomContainer.setVisibility(View.INVISIBLE);
                jzvdStd.startButton.setVisibility(View.INVISIBLE);
                if (jzvdStd.screen != Jzvd.SCREEN_TINY) {
                    jzvdStd.bottomProgressBar.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 4:
                initAds();
                return;
            case 5:
                // The helper's first, second and third slots are used as listener, event and view,
                // and are forwarded with true as the last argument. A null listener makes this a
                // no-op.
                NativeAdHelper nativeAdHelper = (NativeAdHelper) this.target;
                ViewListener viewListener = (ViewListener) nativeAdHelper.first;
                if (viewListener != null) {
                    viewListener.onEvent((ViewEvent) nativeAdHelper.second, (View) nativeAdHelper.third, true);
                    return;
                }
                return;
            case 6:
                // posted is cleared before anything else. While the sheet state reports settling,
                // the same target state is scheduled again; otherwise x() applies it only when E
                // equals 2, and any other E drops it.
                SideSheetTask sideSheetTask = (SideSheetTask) this.target;
                sideSheetTask.posted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetTask.behavior;
                SheetState sheetState = sideSheetBehavior.F;
                if (sheetState != null && sheetState.isSettling()) {
                    sideSheetTask.schedule(sideSheetTask.targetState);
                    return;
                } else {
                    if (sideSheetBehavior.E == 2) {
                        sideSheetBehavior.x(sideSheetTask.targetState);
                        return;
                    }
                    return;
                }
            case 7:
                BottomSheetHelper.refresh((BottomSheetHelper) this.target);
                return;
            case 8:
                ((PopupHolder) this.target).update(true);
                return;
            case 9:
                // The popup state read from the text view is passed to setPopupShown before the
                // popupShown field is assigned, so during that call the field still holds the
                // previous value.
                PopupController popupController = (PopupController) this.target;
                boolean popupShowing = popupController.textView.isPopupShowing();
                popupController.setPopupShown(popupShowing);
                popupController.popupShown = popupShowing;
                return;
            case 10:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                return;
            case 11:
                // Uses counters y and x with flags z and A. With y=0 and x=0 it dispatches
                // ON_PAUSE then ON_STOP and sets z and A. With y=1, x=0 and z unset it dispatches
                // neither.
                F_2 owner = (F_2) this.target;
                int pauseCount = owner.y;
                LifecycleRegistry registry = owner.C;
                if (pauseCount == 0) {
                    owner.z = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.x == 0 && owner.z) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.A = true;
                    return;
                }
                return;
            case 12:
                // A null listener is skipped; otherwise onClick is called with a null view.
                ClickListener clickListener = (ClickListener) this.target;
                if (clickListener != null) {
                    clickListener.onClick(null);
                    return;
                }
                return;
            case 14:
                com.onesignal.core.internal.application.impl.a_2.b((com.onesignal.common.threading.b_2) this.target);
                return;
            case 15:
                com.onesignal.core.internal.purchases.impl.c_2.a((com.onesignal.core.internal.purchases.impl.c_2) this.target);
                return;
            case 16:
                saveJoinedStrings();
                return;
            case 17:
                // Logs a warning naming the intent's action, then completes the task's result with
                // null so the overrunning task still reports completion.
                MessagingIntentTask messagingIntentTask = (MessagingIntentTask) this.target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + messagingIntentTask.intent.getAction() + " finishing.");
                messagingIntentTask.result.setResult(null);
                return;
            case 18:
                ((AppActivity) this.target).invalidateOptionsMenu();
                return;
            case 19:
                // Runs the pending runnable once and then clears it; if run() throws, pending
                // stays set.
                RunnableHolder runnableHolder = (RunnableHolder) this.target;
                Runnable runnable = runnableHolder.pending;
                if (runnable != null) {
                    runnable.run();
                    runnableHolder.pending = null;
                    return;
                }
                return;
            case 20:
                LifecycleHelper.runPending((LifecycleHelper) this.target);
                return;
            case 21:
                loadEmojiFont();
                return;
            case 22:
                // The context is cast to Activity, and adStyle.getClass() throws
                // NullPointerException if adStyle is null, both before the check below. The rating
                // dialog appears only for a live, non-finishing activity.
                StatusSaveTask saveTask = (StatusSaveTask) this.target;
                Activity hostActivity = (Activity) saveTask.context;
                saveTask.adStyle.getClass();
                if (hostActivity == null || hostActivity.isFinishing()) {
                    return;
                }
                AppUtils.showRatingDialog(hostActivity);
                return;
            case 23:
                // On scoped storage, a reload starts only if a persisted grant exists for the
                // relative status path. The path is then stored as a tree URI in pendingUri, and a
                // DocumentListTask wrapping TaskWrapper kind 9 runs on the file executor.
                if (app.media.MediaCompat.isScopedStorage()) {
                    StatusListFragment statusListFragment = ((StatusFolderObserver) this.target).fragment;
                    boolean hasPersistedUriPermission = statusListFragment.hasPersistedAccess(statusListFragment.relativeStatusPath);
                    StatusListFragment statusListFragment2 = ((StatusFolderObserver) this.target).fragment;
                    if (hasPersistedUriPermission) {
                        statusListFragment2.pendingUri = Uri.parse(AppUtils.toTreeUri(statusListFragment2.relativeStatusPath));
                        TaskWrapper taskWrapper = new TaskWrapper(9, statusListFragment2);
                        statusListFragment2.fileExecutor.execute(new DocumentListTask(taskWrapper, 0));
                        return;
                    }
                    return;
                }
                // Without scoped storage, a load is scheduled through LayoutBinding kind 4 only if
                // media permission is held; otherwise nothing happens.
                StatusListFragment statusListFragment3 = ((StatusFolderObserver) this.target).fragment;
                if (statusListFragment3.hasMediaPermission()) {
                    new LayoutBinding(4, statusListFragment3).scheduleLoad();
                    return;
                }
                return;
            case 24:
                // Sums the sizes of entries directly inside each first-level subdirectory of the
                // cache directory. Files lying directly in the cache directory are skipped, and a
                // deeper directory adds only what File.length() returns for it. For example,
                // cache/a holding 100 and 200 bytes plus cache/b holding 50 gives 350.
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                File cacheDir = settingsFragment.host.getCacheDir();
                ArrayList directories = new ArrayList();
                File[] cacheEntries = cacheDir.listFiles();
                if (cacheEntries != null) {
                    for (File file : cacheEntries) {
                        if (file.isDirectory()) {
                            directories.add(file);
                        }
                    }
                }
                long totalBytes = 0;
                if (!directories.isEmpty()) {
                    for (int index = 0; index < directories.size(); index++) {
                        File directory = (File) directories.get(index);
                        // The pair starts at (0, 0), so an empty or unreadable directory adds
                        // zero; only the byte half feeds the total, and the count goes unused.
                        Pair sizeAndCount = Pair.create(0L, 0);
                        File[] children = directory.listFiles();
                        if (children != null) {
                            long directoryBytes = 0;
                            int fileCount = 0;
                            for (File child : children) {
                                directoryBytes += child.length();
                                fileCount++;
                                sizeAndCount = Pair.create(Long.valueOf(directoryBytes), Integer.valueOf(fileCount));
                            }
                        }
                        totalBytes += ((Long) sizeAndCount.first).longValue();
                    }
                }
                // The listing runs on whatever thread runs this runnable, and only the total is
                // handed to the UI thread through ByteCountRunnable kind 0.
                settingsFragment.host.runOnUiThread(new ByteCountRunnable(settingsFragment, totalBytes, 0));
                return;
            case 25:
                ((RecyclerView) this.target).scrollToPosition(LanguageAdapter.selectedPosition);
                return;
            case 26:
                // Collects saved files that are no longer present in the selected status folder,
                // skipping .nomedia. They are filtered by the fragment's tab: position 0 keeps
                // images, 1 keeps videos, and any other value keeps audio.
                FileLoader fileLoader = (FileLoader) this.target;
                fileLoader.getClass();
                ArrayList mediaFiles = new ArrayList();
                OldStatusesFragment oldStatusesFragment = (OldStatusesFragment) fileLoader.fragment;
                File saveDir = new File(oldStatusesFragment.saveDirectory);
                HashMap lastModified = new HashMap();
                if (saveDir.isDirectory()) {
                    File[] savedFiles = saveDir.listFiles();
                    if (savedFiles != null) {
                        for (File savedFile : savedFiles) {
                            // A file whose name still exists in the status folder is treated as
                            // current, not old, and is left out.
                            if (!savedFile.getAbsolutePath().endsWith(".nomedia") && !new File(AppUtils.getStatusPath(oldStatusesFragment.selectedFolder), savedFile.getName()).exists()) {
                                int position = oldStatusesFragment.position;
                                if ((position == 0 && MediaCompat.isImageFile(savedFile)) || ((position == 1 && MediaCompat.isVideoFile(savedFile)) || (position != 0 && position != 1 && MediaCompat.isAudioFile(savedFile)))) {
                                    // Each kept file's timestamp is recorded in the map that the
                                    // comparator below receives.
                                    lastModified.put(savedFile, Long.valueOf(savedFile.lastModified()));
                                    mediaFiles.add(savedFile);
                                }
                            }
                        }
                        FileDateComparator fileDateComparator = new FileDateComparator(2, lastModified);
                        // An IllegalArgumentException from the sort is logged and recorded, and
                        // the list is still delivered in whatever order it is left in.
                        try {
                            Collections.sort(mediaFiles, fileDateComparator);
                        } catch (IllegalArgumentException e) {
                            Log.e("z", "LoadData doInBackground: ", e);
                            oldStatusesFragment.errorReporter.recordException(e);
                        }
                    }
                }
                // The list, empty when the directory is missing or unreadable, is posted to the
                // loader's handler as TaskDispatchRunnable kind 20.
                fileLoader.handler.post(new TaskDispatchRunnable(fileLoader, 20, mediaFiles));
                return;
            case 27:
                // Computes the percent played with integer division, dividing by 1 when duration
                // is 0. For example, position 45000 with duration 180000 gives 4500000 / 180000 =
                // 25, while a zero duration yields currentPosition * 100.
                Jzvd playbackUtils = (Jzvd) ((PlaybackProgressTask) this.target).target;
                long currentPosition = playbackUtils.getCurrentPositionWhenPlaying();
                long duration = playbackUtils.getDuration();
                int progress = (int) ((currentPosition * 100) / (duration == 0 ? 1L : duration));
                playbackUtils.onProgress(progress, currentPosition, duration);
                return;
            // Every kind above 27 falls here, and target must then be a ByteArrayInputStream.
            default:
                // The stream is passed to StreamHandler.handle as it is; any other target type
                // throws ClassCastException at this cast.
                StreamHandler.handle((ByteArrayInputStream) this.target);
                return;
        }
    }
}
