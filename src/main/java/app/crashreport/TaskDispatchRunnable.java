package app.crashreport;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.HandlerThread;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import app.media.adapter.DocumentAdapter;
import adapter.MediaAdapter;
import app.media.adapter.MediaAdapter2;
import app.status.OldStatusesFragment;
import app.status.StatusListFragment;
import app.status.SavedFilesFragment;
import tasks.NonFatalEvent;
import app.tasks.ValueStore;
import app.tasks3.LayoutBinding;
import app.tasks3.TaskRunnable;

import cn.jzvd.JZMediaSystem;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;

import keys.PendingValueHolder;
import app.db.SqlQuery;
import database.ReleasingRunner;
import reporting.ExceptionRecorder;
import dispatch.DispatchHolder;
import jobs.JobRequester;
import preferences.PreferencesWriter;
import fonts.FontLoadCallback;
import providers.ProvidedValue;
import providers.ValueCallback;
import work.ChangeListener;
import work.ChangeRequest;
import work.ListenerRegistry;
import work.WorkRequest;
import kotlin.jvm.internal.Intrinsics;
import messaging.IntentHandler;
import messaging.TaskWrapper;
import messaging.ValueSupplier;
import priority.Priority;
import observers.Observer;
import app.loaders.FileLoader;
import handler.TaskHandler;
import payload.EventPayload;
import scheduling.JobRequest;
import scheduling.SchedulerHolder;
import workmodel.ChangeEvent;
import workmodel.Dispatcher;
import androidx.work.impl.model.WorkSpecDao;
import workutils.WorkEnqueuer;
import wrappers.ValueWrapper;
import requests.RequestPair;
import completion.TaskSource;
import deferred.CollectionSink;
import deferred.DeferredProvider;
import concurrent.TaskResult;
import concurrent.ThreadConfig;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/**
 * Runs one of several small tasks; {@code kind} selects the task and
 * {@code target} and {@code arg} carry its inputs.
 */
public final class TaskDispatchRunnable implements Runnable {
    /**
     * Selects which case of run() executes; any value above 25 falls through to the default
     * branch.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * Always builds kind 2, recording the exception as a non-fatal event for the controller's
     * reporter.
     */
    public TaskDispatchRunnable(CrashController controller, Exception exception) {
        this.kind = 2;
        Map map = Collections.EMPTY_MAP;
        this.target = controller;
        this.arg = exception;
    }

    @Override
    public final void run() {
        // Each case casts target and arg to fixed types, so a mismatched pair fails with
        // ClassCastException when run, not when built.
        switch (kind) {
            case 0:
                CrashReporter crashreporter = (CrashReporter) target;
                Boolean bool2 = Boolean.FALSE;
                crashreporter.setCollectionEnabled((String) arg, bool2);
                return;
            case 1: {
                String str2 = (String) arg;
                CrashReporter crashreporter4 = ((CrashController) target).reporter;
                crashreporter4.getClass();
                try {
                    PendingValueHolder pendingvalueholder4 = (PendingValueHolder) crashreporter4.metadata.store;
                    pendingvalueholder4.putValue("HomeStatusListFragment", str2);
                    return;
                } catch (IllegalArgumentException illegalargumentexception3) {
                    final Context context9 = crashreporter4.context;
                    // Rethrow only when the app is debuggable
                    if (context9 != null && (context9.getApplicationInfo().flags & 2) != 0) {
                        throw illegalargumentexception3;
                    }
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", (Throwable) null);
                    return;
                }
            }

            case 2:
                CrashReporter crashreporter16 = ((CrashController) target).reporter;
                Thread thread20 = Thread.currentThread();
                crashreporter16.getClass();
                // The time is taken before the closed check; it is converted to whole seconds
                // below, so 1712345678901 ms becomes 1712345678.
                long l6 = System.currentTimeMillis();
                CrashState crashstate12 = crashreporter16.state;
                // A null state counts as open; once closed is set, the event is dropped silently.
                if (crashstate12 == null || !crashstate12.closed.get()) {
                    long l7 = l6 / 1000;
                    String str2 = crashreporter16.currentSessionId();
                    // Without a current session id there is nowhere to attach the event, so it is
                    // logged and skipped.
                    if (str2 == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", (Throwable) null);
                        return;
                    }
                    NonFatalEvent nonfatalevent3 = new NonFatalEvent(str2, l7, Collections.EMPTY_MAP);
                    ExceptionRecorder crashorexceptionrecorder16 = crashreporter16.recorder;
                    crashorexceptionrecorder16.getClass();
                    String join = "Persisting non-fatal event for session ".concat(str2);
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", join, (Throwable) null);
                    }
                    // The final false is passed through to recordException unchanged.
                    crashorexceptionrecorder16.recordException((Exception) arg, thread20, "error", nonfatalevent3, false);
                    return;
                }
                return;
            case 3:
                RequestPair requestpair = (RequestPair) target;
                ValueStore datastore = (ValueStore) requestpair.store;
                String string = (String) requestpair.key;
                List list = (List) arg;
                datastore.storeAll(list, string);
                return;
            case 4:
                Runnable runnable10 = (Runnable) target;
                Intrinsics.checkNotNullParameter(runnable10, "$command");
                ReleasingRunner supportsqlitedatabaseconfiguration = (ReleasingRunner) arg;
                Intrinsics.checkNotNullParameter(supportsqlitedatabaseconfiguration, "this$0");
                try {
                    runnable10.run();
                } finally {
                    supportsqlitedatabaseconfiguration.release();
                }
                return;
            case 5:
                JobRequester jobrequester = (JobRequester) target;
                jobrequester.getClass();
                try {
                    PreferencesWriter jobmanager4 = jobrequester.writer;
                    Priority priority4 = Priority.HIGHEST;
                    SchedulerHolder.instance().scheduler.schedule(((JobRequest) jobmanager4.factory).build(priority4), 1);
                } catch (Exception e0) {
                }
                ((CountDownLatch) arg).countDown();
                return;

            case 6:
                BufferedInputStream bufferedinputstream1 = (BufferedInputStream) target;
                BufferedOutputStream bufferedoutputstream1 = (BufferedOutputStream) arg;
                // Copies in 8 KiB chunks until read() returns -1; a read error ends the copy early
                // but still closes both streams.
                byte[] bytearrayOfByte1 = new byte[8192];
                int i1;
                try {
                    try {
                        while ((i1 = bufferedinputstream1.read(bytearrayOfByte1)) != -1) {
                            bufferedoutputstream1.write(bytearrayOfByte1, 0, i1);
                        }
                    } catch (IOException iOException0) {
                        Log.e("DataSourceUtil", "Error reading from input stream: " + iOException0.getMessage(), iOException0);
                    }
                } finally {
                    try {
                        // If closing the input throws, the output is not closed, because both
                        // share one try.
                        bufferedinputstream1.close();
                        bufferedoutputstream1.close();
                    } catch (IOException iOException1) {
                        Log.e("DataSourceUtil", "Error closing streams: " + iOException1.getMessage(), iOException1);
                    }
                }
                return;
            case 7:
                ((FontLoadCallback) target).onFontLoaded((Typeface) arg);
                return;
            case 8:
                ListenerRegistry listenerregistry2 = (ListenerRegistry) target;
                ChangeEvent changeevent4 = (ChangeEvent) arg;
                // Listeners are called while the lock is held, so a listener that blocks on this
                // lock from another thread can deadlock.
                synchronized (listenerregistry2.lock) {
                    for (ChangeListener changelistener4 : listenerregistry2.listeners) {
                        changelistener4.onChanged(changeevent4, false);
                    }
                }
                return;
            case 9:
                ((Dispatcher) ((DispatchHolder) target).dispatcher).dispatch((ChangeRequest) arg, 3);
                return;
            case 10:
                ((IntentHandler) target).handleIntent((Intent) arg);
                return;
            case 11:
                TaskSource taskcompletionsource11 = (TaskSource) arg;
                TaskWrapper taskwrapper11 = FirebaseMessaging.l;
                FirebaseMessaging firebasemessaging11 = (FirebaseMessaging) target;
                try {
                    // Any exception from a() is delivered through the task instead of propagating
                    // out of run().
                    taskcompletionsource11.setResult(firebasemessaging11.a());
                } catch (Exception e1) {
                    taskcompletionsource11.setException(e1);
                }
                return;
            case 12:
                TaskSource taskcompletionsource12 = (TaskSource) arg;
                ValueSupplier bsupplier = (ValueSupplier) target;
                try {
                    Object d = bsupplier.compute();
                    taskcompletionsource12.setResult(d);
                } catch (Exception e) {
                    taskcompletionsource12.setException(e);
                }
                return;
            case 13:
                for (Observer observer : (List<Observer>) target) {
                    observer.onEvent(((EventPayload) arg).data);
                }
                return;
            case 14:
                Runnable runnable41 = (Runnable) arg;
                ReleasingRunner supportsqlitedatabaseconfiguration4 = (ReleasingRunner) target;
                supportsqlitedatabaseconfiguration4.getClass();
                // Releases after a normal run and also before rethrowing a failure, matching the
                // finally block in case 4.
                try {
                    runnable41.run();
                    supportsqlitedatabaseconfiguration4.release();
                    return;
                } catch (Throwable throwable4) {
                    supportsqlitedatabaseconfiguration4.release();
                    throw throwable4;
                }
            case 15:
                WorkRequest workrequest3 = (WorkRequest) target;
                UUID uuid3 = (UUID) arg;
                String s2 = uuid3.toString();
                Intrinsics.checkNotNullExpressionValue(s2, "id.toString()");
                WorkEnqueuer.enqueue(workrequest3, s2);
                return;
            case 16:
                WorkDatabase workdatabase2 = (WorkDatabase) target;
                WorkRequest workrequest17 = (WorkRequest) arg;
                WorkSpecDao j = workdatabase2.workSpecDao();
                j.getClass();
                // Selects ids of specs tagged "offline_ping_sender_work" whose state is not 2, 3
                // or 5; the ids are collected before enqueueing so the cursor is closed first.
                SqlQuery statement = SqlQuery.acquire(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)");
                statement.bindString(1, "offline_ping_sender_work");
                WorkDatabase workdatabase5 = (WorkDatabase_Impl) workdatabase2;
                workdatabase5.assertNotMainThread();
                Cursor query5 = workdatabase5.query(statement);
                ArrayList<String> arrayList31;
                try {
                    arrayList31 = new ArrayList<>(query5.getCount());
                    while (query5.moveToNext()) {
                        arrayList31.add(query5.getString(0));
                    }
                } finally {
                    // Closing the cursor and releasing the statement also happen if reading rows
                    // throws.
                    query5.close();
                    statement.release();
                }
                for (String tag17 : arrayList31) {
                    WorkEnqueuer.enqueue(workrequest17, tag17);
                }
                return;

            case 17:
                StatusListFragment statuslistfragment0 = (StatusListFragment) ((app.task.TaskWrapper) target).target;
                statuslistfragment0.progressBar.setVisibility(View.GONE);
                statuslistfragment0.swipeRefresh.setRefreshing(false);
                ArrayList<File> arrayList4 = (ArrayList) arg;
                // A non-empty result replaces the list wholesale; an empty one leaves the old
                // items untouched and only changes visibility.
                if (!arrayList4.isEmpty()) {
                    statuslistfragment0.items.clear();
                    statuslistfragment0.items.addAll(arrayList4);
                    if (statuslistfragment0.adapter == null) {
                        statuslistfragment0.adapter = new MediaAdapter2(statuslistfragment0.hostActivity, statuslistfragment0.items, statuslistfragment0);
                        statuslistfragment0.recyclerView.setAdapter(statuslistfragment0.adapter);
                    } else {
                        statuslistfragment0.adapter.items = statuslistfragment0.items;
                        statuslistfragment0.adapter.notifyDataSetChanged();
                    }
                    statuslistfragment0.emptyStateLayout.setVisibility(View.VISIBLE);
                    statuslistfragment0.scrollView.setVisibility(View.GONE);
                    statuslistfragment0.storagePermissionWarning.setVisibility(View.GONE);
                } else {
                    // With no files, permission decides whether the scroll view or the storage
                    // warning is shown.
                    if (statuslistfragment0.hasMediaPermission()) {
                        statuslistfragment0.scrollView.setVisibility(View.VISIBLE);
                        statuslistfragment0.storagePermissionWarning.setVisibility(View.GONE);
                    } else {
                        statuslistfragment0.storagePermissionWarning.setVisibility(View.VISIBLE);
                        statuslistfragment0.scrollView.setVisibility(View.GONE);
                    }
                    statuslistfragment0.emptyStateLayout.setVisibility(View.GONE);
                }
                return;

            case 18:
                StatusListFragment statuslistfragment3 = (StatusListFragment) ((LayoutBinding) target).value;
                statuslistfragment3.progressBar.setVisibility(View.GONE);
                statuslistfragment3.swipeRefresh.setRefreshing(false);
                ArrayList<File> arrayList8 = (ArrayList) arg;
                if (!arrayList8.isEmpty()) {
                    // Files no longer present are removed, then new ones are inserted at index 0
                    // one by one, so they end up in reverse of their order in arg.
                    statuslistfragment3.items.retainAll(arrayList8);
                    for (final File file4 : arrayList8) {
                        if (!statuslistfragment3.items.contains(file4)) {
                            statuslistfragment3.items.add(0, file4);
                        }
                    }
                    if (statuslistfragment3.adapter == null) {
                        statuslistfragment3.adapter = new MediaAdapter2(statuslistfragment3.hostActivity, statuslistfragment3.items, statuslistfragment3);
                        statuslistfragment3.recyclerView.setAdapter(statuslistfragment3.adapter);
                    } else {
                        statuslistfragment3.adapter.items = statuslistfragment3.items;
                        statuslistfragment3.adapter.notifyDataSetChanged();
                    }
                    statuslistfragment3.emptyStateLayout.setVisibility(View.VISIBLE);
                    statuslistfragment3.scrollView.setVisibility(View.GONE);
                    statuslistfragment3.storagePermissionWarning.setVisibility(View.GONE);
                } else {
                    if (statuslistfragment3.hasMediaPermission()) {
                        statuslistfragment3.scrollView.setVisibility(View.VISIBLE);
                        statuslistfragment3.storagePermissionWarning.setVisibility(View.GONE);
                    } else {
                        statuslistfragment3.storagePermissionWarning.setVisibility(View.VISIBLE);
                        statuslistfragment3.scrollView.setVisibility(View.GONE);
                    }
                    statuslistfragment3.emptyStateLayout.setVisibility(View.GONE);
                }
                return;

            case 19:
                TaskRunnable taskrunnable0 = (TaskRunnable) target;
                SavedFilesFragment savedFilesFragment = (SavedFilesFragment) taskrunnable0.target;
                savedFilesFragment.progressBar.setVisibility(View.GONE);
                savedFilesFragment.swipeRefresh.setRefreshing(false);
                // Items absent from the new list are removed before new files are inserted.
                savedFilesFragment.items.retainAll((ArrayList) arg);
                // New files go to the front, keeping their order
                int j14 = 0;
                ArrayList<File> arrayList20 = (ArrayList<File>) arg;
                // For arg [a, b, c] where only a and c are new, the list starts a, c, then the
                // kept items.
                for (int i16 = 0; i16 < arrayList20.size(); i16++) {
                    File file13 = arrayList20.get(i16);
                    if (!savedFilesFragment.items.contains(file13)) {
                        savedFilesFragment.items.add(j14, file13);
                        j14++;
                    }
                }
                if (savedFilesFragment.adapter == null) {
                    savedFilesFragment.adapter = new DocumentAdapter(savedFilesFragment.activity, savedFilesFragment.items, new TaskHandler(taskrunnable0));
                    savedFilesFragment.recyclerView.setAdapter(savedFilesFragment.adapter);
                } else {
                    savedFilesFragment.adapter.files = savedFilesFragment.items;
                    savedFilesFragment.adapter.refresh();
                }
                // The empty layout reflects the merged list, not just the incoming one.
                if (!savedFilesFragment.items.isEmpty()) {
                    savedFilesFragment.emptyLayout.setVisibility(View.GONE);
                    return;
                }
                savedFilesFragment.emptyLayout.setVisibility(View.VISIBLE);
                return;

            case 20:
                OldStatusesFragment oldStatusesFragment = (OldStatusesFragment) ((FileLoader) target).fragment;
                // Skips all UI work once the host activity is gone or finishing.
                if (oldStatusesFragment.getActivity() == null || oldStatusesFragment.getActivity().isFinishing()) {
                    return;
                }
                oldStatusesFragment.progressBar.setVisibility(View.GONE);
                oldStatusesFragment.swipeRefresh.setRefreshing(false);
                ArrayList<File> arrayList3 = (ArrayList) arg;
                if (!arrayList3.isEmpty()) {
                    // A load lists every file, so its result replaces the list; a new adapter is
                    // built each time.
                    oldStatusesFragment.mediaFiles.clear();
                    oldStatusesFragment.mediaFiles.addAll(arrayList3);
                    oldStatusesFragment.emptyView.setVisibility(View.GONE);
                    oldStatusesFragment.mediaAdapter = new MediaAdapter(oldStatusesFragment.host, oldStatusesFragment.mediaFiles, oldStatusesFragment);
                    oldStatusesFragment.recyclerView.setAdapter(oldStatusesFragment.mediaAdapter);
                    oldStatusesFragment.mediaAdapter.refresh();
                    return;
                } else {
                    oldStatusesFragment.emptyView.setVisibility(View.VISIBLE);
                    return;
                }

            case 21:
                ((MediaPlayer) target).release(); ((HandlerThread) arg).quit();
                return;
            case 22:
                int i2 = JobInfoSchedulerService.x;
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) arg, false);
                return;
            case 23:
                DeferredProvider settableproducer0 = (DeferredProvider) target;
                ProvidedValue originalimagedatasource0 = (ProvidedValue) arg;
                // The UNSET check runs outside the lock, so two concurrent callers can both pass
                // it.
                if (settableproducer0.result != DeferredProvider.UNSET) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ValueCallback valuecallback2;
                synchronized (settableproducer0) {
                    valuecallback2 = settableproducer0.callback;
                    // The callback is cleared under the lock and invoked outside it, so it runs
                    // exactly once per successful provide and without holding the monitor.
                    settableproducer0.callback = null;
                    settableproducer0.result = originalimagedatasource0;
                }
                valuecallback2.onProvided(originalimagedatasource0);
                return;
            case 24:
                CollectionSink collectionconsumerproducer1 = (CollectionSink) target;
                ProvidedValue originalimagedatasource2 = (ProvidedValue) arg;
                synchronized (collectionconsumerproducer1) {
                    // Values arriving before the collection exists are queued; later ones are
                    // unwrapped with get() and added directly.
                    if (collectionconsumerproducer1.collection == null) {
                        collectionconsumerproducer1.pending.add(originalimagedatasource2);
                    } else {
                        collectionconsumerproducer1.collection.add(originalimagedatasource2.get());
                    }
                }
                return;

            case 25:
                ThreadConfig threadconfig2 = (ThreadConfig) target;
                Runnable runnable53 = (Runnable) arg;
                // Priority and the optional StrictMode policy apply to the current thread before
                // the runnable starts, and stay in effect afterwards.
                android.os.Process.setThreadPriority(threadconfig2.priority);
                StrictMode.ThreadPolicy threadpolicy1 = threadconfig2.policy;
                if (threadpolicy1 != null) {
                    StrictMode.setThreadPolicy(threadpolicy1);
                }
                runnable53.run();
                return;
            default:
                Callable callable = (Callable) target;
                // The default case expects arg to be a ValueWrapper whose value is the TaskResult
                // to complete.
                TaskResult task = (TaskResult) ((ValueWrapper) arg).value;
                try {
                    Object obj = callable.call();
                    task.setResult(obj);
                } catch (Exception e) {
                    task.setError(e);
                }
                return;
        }
    }

    public TaskDispatchRunnable(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }
}
