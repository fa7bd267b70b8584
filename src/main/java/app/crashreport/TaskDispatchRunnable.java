/*
 * Bundles many unrelated deferred jobs into one Runnable type, so a single class can be posted to
 * executors, handlers or queues. The jobs cover crash-report updates, delivering results into task
 * sources, stream copying, WorkManager re-enqueueing and refreshing file lists in several
 * fragments. Each instance fixes its job at construction and casts target and arg to the types
 * that job expects, so a mismatch between kind and argument types shows up as a ClassCastException
 * at run time. Kinds 4 and 14 release a runner, kind 5 counts down a latch, and kinds 11, 12, 23
 * and the default pass a result on to a waiting party.
 */
package app.crashreport;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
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
import app.media.adapter.StatusGridAdapter;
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
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/**
 * Runs one of several small tasks; {@code kind} selects the task and
 * {@code target} and {@code arg} carry its inputs.
 */
public final class TaskDispatchRunnable implements Runnable {
    public final int kind;
    /**
     * Receiver of the job, cast per kind: for example a CrashReporter for kind 0, a list of
     * observers for kind 13 and a Callable for the default case.
     */
    public final Object target;
    /**
     * Input for the job, also cast per kind, such as the exception for kind 2 or the loaded file
     * list for kinds 17 to 20.
     */
    public final Object arg;

    /**
     * Fixes kind 2, so this constructor always builds the job that records the given exception as
     * a non-fatal event on the controller's reporter.
     */
    public TaskDispatchRunnable(CrashController controller, Exception exception) {
        this.kind = 2;
        this.target = controller;
        this.arg = exception;
    }

    @Override
    public final void run() {
        // Any kind outside 0 to 25, including a negative one, falls to the default case, which
        // runs target as a Callable.
        switch (kind) {
            case 0:
                CrashReporter crashreporter = (CrashReporter) target;
                Boolean disabled = Boolean.FALSE;
                // Calls setCollectionEnabled with arg as the string and Boolean.FALSE as the flag.
                crashreporter.setCollectionEnabled((String) arg, disabled);
                return;
            case 1: {
                String value = (String) arg;
                CrashReporter reporter = ((CrashController) target).reporter;
                reporter.getClass();
                try {
                    // arg is stored under the fixed key "HomeStatusListFragment"; an
                    // IllegalArgumentException from the store is handled below instead of reaching
                    // the caller in a release build.
                    PendingValueHolder keyStore = (PendingValueHolder) reporter.metadata.store;
                    keyStore.putValue("HomeStatusListFragment", value);
                    return;
                } catch (IllegalArgumentException invalidKey) {
                    // A null context is treated like a release build: the exception is logged and
                    // swallowed.
                    final Context context = reporter.context;
                    // Rethrow only when the app is debuggable
                    if (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        throw invalidKey;
                    }
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", (Throwable) null);
                    return;
                }
            }

            case 2:
                CrashReporter nonFatalReporter = ((CrashController) target).reporter;
                Thread currentThread = Thread.currentThread();
                nonFatalReporter.getClass();
                long nowMillis = System.currentTimeMillis();
                CrashState state = nonFatalReporter.state;
                if (state == null || !state.closed.get()) {
                    // Integer division truncates to whole seconds, so 12,345 ms becomes 12 s.
                    long nowSeconds = nowMillis / 1000;
                    String sessionId = nonFatalReporter.currentSessionId();
                    // Without an open session the event has no id to attach to, so only a warning
                    // is logged and the exception is dropped.
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", (Throwable) null);
                        return;
                    }
                    NonFatalEvent event = new NonFatalEvent(sessionId, nowSeconds, Collections.EMPTY_MAP);
                    ExceptionRecorder recorder = nonFatalReporter.recorder;
                    recorder.getClass();
                    String message = "Persisting non-fatal event for session ".concat(sessionId);
                    // The message is built on every call but only logged when verbose logging is
                    // enabled for the tag.
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", message, (Throwable) null);
                    }
                    // The thread recorded is the one running this job, not necessarily the one
                    // that threw; the type string is "error" and the last flag is false.
                    recorder.recordException((Exception) arg, currentThread, "error", event, false);
                    return;
                }
                return;
            case 3:
                RequestPair pair = (RequestPair) target;
                ValueStore store = pair.store;
                String key = pair.key;
                List list = (List) arg;
                // Hands the whole list and the pair's key to its store in a single call.
                store.storeAll(list, key);
                return;
            case 4:
                Runnable command = (Runnable) target;
                // Both null checks come before the try, so the release in finally covers only the
                // command itself.
                Intrinsics.checkNotNullParameter(command, "$command");
                ReleasingRunner runner = (ReleasingRunner) arg;
                Intrinsics.checkNotNullParameter(runner, "this$0");
                // finally releases the runner whether the command returns or throws, and a thrown
                // exception still propagates.
                try {
                    command.run();
                } finally {
                    runner.release();
                }
                return;
            case 5:
                JobRequester requester = (JobRequester) target;
                requester.getClass();
                try {
                    PreferencesWriter writer = requester.writer;
                    Priority priority = Priority.HIGHEST;
                    // Schedules a job built at the highest priority with 1 as the second argument;
                    // any exception is swallowed, so the latch below is always counted down and a
                    // thread waiting on it is not left blocked.
                    SchedulerHolder.instance().scheduler.schedule(writer.factory.build(priority), 1);
                } catch (Exception ignored) {
                }
                ((CountDownLatch) arg).countDown();
                return;

            case 6:
                BufferedInputStream input = (BufferedInputStream) target;
                BufferedOutputStream output = (BufferedOutputStream) arg;
                // Copies in 8 KiB chunks until read returns -1; a 20,000-byte stream takes reads
                // of 8192, 8192 and 3616 bytes.
                byte[] buffer = new byte[8192];
                int count;
                // A read or write error stops the copy and is logged, and the streams are still
                // closed in finally.
                try {
                    try {
                        while ((count = input.read(buffer)) != -1) {
                            output.write(buffer, 0, count);
                        }
                    } catch (IOException readError) {
                        Log.e("DataSourceUtil", "Error reading from input stream: " + readError.getMessage(), readError);
                    }
                } finally {
                    try {
                        // Input is closed before output; closing a BufferedOutputStream flushes
                        // its buffered bytes first.
                        input.close();
                        output.close();
                    } catch (IOException closeError) {
                        Log.e("DataSourceUtil", "Error closing streams: " + closeError.getMessage(), closeError);
                    }
                }
                return;
            // Delivers the typeface in arg to the callback on whatever thread runs this job.
            case 7:
                ((FontLoadCallback) target).onFontLoaded((Typeface) arg);
                return;
            case 8:
                ListenerRegistry registry = (ListenerRegistry) target;
                ChangeEvent changeEvent = (ChangeEvent) arg;
                // Each listener is called while the registry's lock is held, with false as the
                // second argument, so a slow listener delays the others and any thread waiting for
                // the lock.
                synchronized (registry.lock) {
                    for (ChangeListener listener : registry.listeners) {
                        listener.onChanged(changeEvent, false);
                    }
                }
                return;
            // Forwards the change request to the holder's dispatcher with 3 as the second
            // argument.
            case 9:
                ((Dispatcher) ((DispatchHolder) target).dispatcher).dispatch((ChangeRequest) arg, 3);
                return;
            // Passes the intent in arg to the handler.
            case 10:
                ((IntentHandler) target).handleIntent((Intent) arg);
                return;
            case 11:
                // Completes the task source with the value from messaging.a(), or with the
                // exception it throws, so anyone waiting on it sees exactly one outcome.
                TaskSource tokenSource = (TaskSource) arg;
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                try {
                    tokenSource.setResult(messaging.a());
                } catch (Exception tokenError) {
                    tokenSource.setException(tokenError);
                }
                return;
            case 12:
                TaskSource resultSource = (TaskSource) arg;
                // Same completion pattern as kind 11, with the value computed by the supplier.
                ValueSupplier supplier = (ValueSupplier) target;
                try {
                    Object computed = supplier.compute();
                    resultSource.setResult(computed);
                } catch (Exception e) {
                    resultSource.setException(e);
                }
                return;
            case 13:
                // Each observer receives the payload's data field in list order; an exception from
                // one observer stops delivery to the rest.
                for (Observer observer : (List<Observer>) target) {
                    observer.onEvent(((EventPayload) arg).data);
                }
                return;
            case 14:
                // Like kind 4 but with target and arg swapped and no null checks; release runs on
                // both paths and the Throwable is rethrown unchanged.
                Runnable work = (Runnable) arg;
                ReleasingRunner releasingRunner = (ReleasingRunner) target;
                releasingRunner.getClass();
                try {
                    work.run();
                    releasingRunner.release();
                    return;
                } catch (Throwable failure) {
                    releasingRunner.release();
                    throw failure;
                }
            case 15:
                WorkRequest request = (WorkRequest) target;
                UUID id = (UUID) arg;
                // The UUID is passed on in its string form to enqueue the request.
                String idString = id.toString();
                Intrinsics.checkNotNullExpressionValue(idString, "id.toString()");
                WorkEnqueuer.enqueue(request, idString);
                return;
            case 16:
                WorkDatabase database = (WorkDatabase) target;
                WorkRequest pingRequest = (WorkRequest) arg;
                WorkSpecDao specDao = database.workSpecDao();
                specDao.getClass();
                // Selects the ids of work specs tagged "offline_ping_sender_work" whose state is
                // not one of the listed values; the tag is bound as parameter 1.
                SqlQuery statement = SqlQuery.acquire(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)");
                statement.bindString(1, "offline_ping_sender_work");
                WorkDatabase databaseImpl = (WorkDatabase_Impl) database;
                // Room's assertNotMainThread rejects a call from the main thread before the
                // blocking query runs.
                databaseImpl.assertNotMainThread();
                Cursor cursor = databaseImpl.query(statement);
                ArrayList<String> specIds;
                try {
                    // Ids are copied out before the cursor and statement are released, and
                    // enqueuing waits until after that, so no cursor stays open while requests are
                    // enqueued.
                    specIds = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        specIds.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                    statement.release();
                }
                // The ping request is enqueued once for each matching id; with no matches nothing
                // is enqueued.
                for (String specId : specIds) {
                    WorkEnqueuer.enqueue(pingRequest, specId);
                }
                return;

            case 17:
                // The fragment comes from the wrapper's target; the spinner and refresh indicator
                // are stopped on every path.
                StatusListFragment treeList = (StatusListFragment) ((app.task.TaskWrapper) target).target;
                treeList.progressBar.setVisibility(View.GONE);
                treeList.swipeRefresh.setRefreshing(false);
                ArrayList<File> documents = (ArrayList) arg;
                // A non-empty result replaces the list wholesale, so files that vanished disappear
                // and the order follows the loader.
                if (!documents.isEmpty()) {
                    treeList.items.clear();
                    treeList.items.addAll(documents);
                    // The adapter is created on the first non-empty load and reused after that,
                    // with its list reset and a full refresh.
                    if (treeList.adapter == null) {
                        treeList.adapter = new StatusGridAdapter(treeList.hostActivity, treeList.items, treeList);
                        treeList.recyclerView.setAdapter(treeList.adapter);
                    } else {
                        treeList.adapter.items = treeList.items;
                        treeList.adapter.notifyDataSetChanged();
                    }
                    treeList.listLayout.setVisibility(View.VISIBLE);
                    treeList.emptyMessageView.setVisibility(View.GONE);
                    treeList.storagePermissionWarning.setVisibility(View.GONE);
                } else {
                    // With no files, permission decides whether the empty message or the storage
                    // warning is shown.
                    if (treeList.hasMediaPermission()) {
                        treeList.emptyMessageView.setVisibility(View.VISIBLE);
                        treeList.storagePermissionWarning.setVisibility(View.GONE);
                    } else {
                        treeList.storagePermissionWarning.setVisibility(View.VISIBLE);
                        treeList.emptyMessageView.setVisibility(View.GONE);
                    }
                    treeList.listLayout.setVisibility(View.GONE);
                }
                return;

            case 18:
                // Unlike kind 17, existing items are kept and updated in place.
                StatusListFragment folderList = (StatusListFragment) ((LayoutBinding) target).value;
                folderList.progressBar.setVisibility(View.GONE);
                folderList.swipeRefresh.setRefreshing(false);
                ArrayList<File> folderFiles = (ArrayList) arg;
                if (!folderFiles.isEmpty()) {
                    // retainAll drops files that are no longer present, then each new file is
                    // inserted at index 0, so new files end up in reverse of their order in arg:
                    // items [a, b] and arg [b, c, d] give [b], then [c, b], then [d, c, b].
                    folderList.items.retainAll(folderFiles);
                    for (final File file : folderFiles) {
                        if (!folderList.items.contains(file)) {
                            folderList.items.add(0, file);
                        }
                    }
                    if (folderList.adapter == null) {
                        folderList.adapter = new StatusGridAdapter(folderList.hostActivity, folderList.items, folderList);
                        folderList.recyclerView.setAdapter(folderList.adapter);
                    } else {
                        folderList.adapter.items = folderList.items;
                        folderList.adapter.notifyDataSetChanged();
                    }
                    folderList.listLayout.setVisibility(View.VISIBLE);
                    folderList.emptyMessageView.setVisibility(View.GONE);
                    folderList.storagePermissionWarning.setVisibility(View.GONE);
                } else {
                    // As in kind 17, with no files the existing items are left untouched and only
                    // the visibility of the views changes.
                    if (folderList.hasMediaPermission()) {
                        folderList.emptyMessageView.setVisibility(View.VISIBLE);
                        folderList.storagePermissionWarning.setVisibility(View.GONE);
                    } else {
                        folderList.storagePermissionWarning.setVisibility(View.VISIBLE);
                        folderList.emptyMessageView.setVisibility(View.GONE);
                    }
                    folderList.listLayout.setVisibility(View.GONE);
                }
                return;

            case 19:
                TaskRunnable loadTask = (TaskRunnable) target;
                // target is the load task, which is also handed to the adapter's TaskHandler when
                // the adapter is first built.
                SavedFilesFragment savedFilesFragment = (SavedFilesFragment) loadTask.target;
                savedFilesFragment.progressBar.setVisibility(View.GONE);
                savedFilesFragment.swipeRefresh.setRefreshing(false);
                // An empty arg clears every item, which leads to the empty layout below.
                savedFilesFragment.items.retainAll((ArrayList) arg);
                // New files go to the front, keeping their order
                int insertAt = 0;
                // With insertAt, items [a, b] and arg [b, c, d] give [b], then [c, b], then [c, d,
                // b], keeping new files in arg order ahead of the old ones.
                ArrayList<File> savedFiles = (ArrayList<File>) arg;
                for (int index = 0; index < savedFiles.size(); index++) {
                    File savedFile = savedFiles.get(index);
                    if (!savedFilesFragment.items.contains(savedFile)) {
                        savedFilesFragment.items.add(insertAt, savedFile);
                        insertAt++;
                    }
                }
                // Unlike kinds 17 and 18, the adapter is refreshed and the empty layout is decided
                // even when the list is empty.
                if (savedFilesFragment.adapter == null) {
                    savedFilesFragment.adapter = new DocumentAdapter(savedFilesFragment.activity, savedFilesFragment.items, new TaskHandler(loadTask));
                    savedFilesFragment.recyclerView.setAdapter(savedFilesFragment.adapter);
                } else {
                    savedFilesFragment.adapter.files = savedFilesFragment.items;
                    savedFilesFragment.adapter.refresh();
                }
                if (!savedFilesFragment.items.isEmpty()) {
                    savedFilesFragment.emptyLayout.setVisibility(View.GONE);
                    return;
                }
                savedFilesFragment.emptyLayout.setVisibility(View.VISIBLE);
                return;

            case 20:
                OldStatusesFragment oldStatusesFragment = (OldStatusesFragment) ((FileLoader) target).fragment;
                // Returns before touching any view if the fragment has no activity or the activity
                // is finishing, so a late load result is dropped.
                if (oldStatusesFragment.getActivity() == null || oldStatusesFragment.getActivity().isFinishing()) {
                    return;
                }
                oldStatusesFragment.progressBar.setVisibility(View.GONE);
                oldStatusesFragment.swipeRefresh.setRefreshing(false);
                ArrayList<File> oldFiles = (ArrayList) arg;
                if (!oldFiles.isEmpty()) {
                    // A load lists every file, so its result replaces the list; a new adapter is
                    // built each time.
                    oldStatusesFragment.mediaFiles.clear();
                    oldStatusesFragment.mediaFiles.addAll(oldFiles);
                    oldStatusesFragment.emptyView.setVisibility(View.GONE);
                    oldStatusesFragment.mediaAdapter = new MediaAdapter(oldStatusesFragment.host, oldStatusesFragment.mediaFiles, oldStatusesFragment);
                    oldStatusesFragment.recyclerView.setAdapter(oldStatusesFragment.mediaAdapter);
                    oldStatusesFragment.mediaAdapter.refresh();
                    return;
                } else {
                    // An empty result shows the empty view but leaves the previous files and
                    // adapter in place.
                    oldStatusesFragment.emptyView.setVisibility(View.VISIBLE);
                    return;
                }

            // Releases the media player, then stops the handler thread's looper.
            case 21:
                ((MediaPlayer) target).release(); ((HandlerThread) arg).quit();
                return;
            // Reports the job as finished with false for rescheduling, so the scheduler does not
            // retry it.
            case 22:
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) arg, false);
                return;
            case 23:
                DeferredProvider provider = (DeferredProvider) target;
                ProvidedValue provided = (ProvidedValue) arg;
                // A second provide throws, because result no longer equals UNSET.
                if (provider.result != DeferredProvider.UNSET) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ValueCallback callback;
                // The callback is read and cleared and the result is set together under the
                // provider's lock; the callback is then invoked outside the lock so it cannot
                // block other users of that lock.
                synchronized (provider) {
                    callback = provider.callback;
                    provider.callback = null;
                    provider.result = provided;
                }
                callback.onProvided(provided);
                return;
            case 24:
                CollectionSink sink = (CollectionSink) target;
                ProvidedValue providedValue = (ProvidedValue) arg;
                synchronized (sink) {
                    // Until the sink has a collection, values wait in pending; after that each
                    // value is unwrapped with get() and added directly.
                    if (sink.collection == null) {
                        sink.pending.add(providedValue);
                    } else {
                        sink.collection.add(providedValue.get());
                    }
                }
                return;

            case 25:
                ThreadConfig config = (ThreadConfig) target;
                Runnable runnable = (Runnable) arg;
                // The priority and the optional StrictMode policy apply to the calling thread and
                // stay in effect after the runnable returns, since nothing restores them.
                android.os.Process.setThreadPriority(config.priority);
                StrictMode.ThreadPolicy policy = config.policy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                return;
            default:
                // Stores the callable's result, or the exception it throws, in the TaskResult held
                // by arg's wrapper.
                Callable callable = (Callable) target;
                TaskResult task = (TaskResult) ((ValueWrapper) arg).value;
                try {
                    Object result = callable.call();
                    task.setResult(result);
                } catch (Exception e) {
                    task.setError(e);
                }
                return;
        }
    }

    /**
     * General constructor; the caller must pair kind with a target and arg of the types that case
     * casts to.
     */
    public TaskDispatchRunnable(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }
}
