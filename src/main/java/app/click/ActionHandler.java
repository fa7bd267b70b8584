/*
 * Bundles many unrelated callbacks into one class, with the kind field choosing the behaviour and
 * target and payload holding the objects that behaviour acts on. A constructor fixes all three
 * fields, so a caller builds one instance for one job and hands it to a listener API. The jobs are
 * drawer clicks, a loaded consent form, a rating dialog and its review flow, paid ad events, Task
 * continuations for a config fetch and its real-time stream, and SQLite work on an event queue.
 * Each interface method casts target and payload to the types its job expects. The rating path
 * creates a second instance of kind 1 to finish the review flow, and then dispatches by kind to
 * the private helpers.
 */
package app.click;


import splashads.ConsentCallback;
import K7.PaidEventReporter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;

import b1.ActionModeHolderQ;
import b1.DirectExecutor;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.Ut;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.firebase.FirebaseCommonRegistrar;
import com.pelvavex.statusdownloader.photo.video.MyActivity.ActivitySplash;
import com.pelvavex.statusdownloader.photo.video.R;
import com.pelvavex.statusdownloader.photo.video.stylishtext.activities.StylishTextMainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import J5.CancellableTask;
import prefs.EmotiLoader;
import kotlin.Unit;
import W4.Signal;
import b3.Clock;
import b8.Supplier;
import c8.Receiver;
import d5.IntentLauncher;
import styles.NativeAdStyle;
import d5.ValueStore;
import f2.Category;
import f5.LocaleInfo;
import config.RemoteConfig;
import g5.ServerException;
import g5.ThrottledException;
import h5.ConfigFetcher;
import h5.ConfigResult;
import h5.FetchState;
import h5.RealtimeClient;
import h5.TaskHolder;
import i2.Builder;
import i2.Query;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import nativeads.NativeAdHelper;
import l2.ErrorCode;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;
import model.ConsentManager;
import o2.Store;
import p2.Config;
import p2.Event;
import p2.Metadata;
import p2.TaskQueue;
import com.google.android.gms.tasks.Task;
import w.Cache;
import w4.Step;
import y.Request;
import y.Subscriber;
import app.asciiart.ButtonPanelFragment;
import app.asciiart.EmotiListFragment;
import app.asciiart.HomeFragment;
import z1.Registry;

/**
 * An instance should only be handed to the listener that matches the kind it was built with,
 * because every method casts target and payload to the types that job needs.
 */
public final class ActionHandler implements NavigationView.OnNavigationItemSelectedListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener, A5.Resolver, u3.SuccessContinuation, u2.Listener, l4.Callback, y.Invoker, u3.FailureListener, w4.Provider, u3.Processor, q2.Visitor, p2.Mapper, Q3.AdLoadListener, W4.Merger {
    // Selects which of the merged behaviours this instance performs.
    public final int kind;
    /**
     * Main object the behaviour acts on, such as a context, activity, store, fetcher or client;
     * set once in a constructor and never reassigned.
     */
    public final Object target;
    /**
     * Second object for the behaviour, such as a step, query, map, dialog, task or string; its
     * type depends on kind.
     */
    public final Object payload;

    /**
     * Kind 9 pairs the string in target with one value read from the registry's Context; every
     * other kind runs the step's factory inside a named trace section.
     */
    @Override
    public final Object resolve(Registry registry) {
        switch (this.kind) {
            case 9: {
                Context context = (Context) registry.get(Context.class);
                String version;
                // The style's kind picks the value: 15 gives the target SDK, 16 the minimum SDK,
                // 17 the device form factor, and any other the installer package name.
                switch (((NativeAdStyle) this.payload).kind) {
                    case 15: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // A null ApplicationInfo yields an empty string instead of failing.
                        version = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    }
                    case 16: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // ApplicationInfo has minSdkVersion only from API 24 (N), so older devices
                        // get an empty string.
                        version = applicationInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                ? String.valueOf(applicationInfo.minSdkVersion) : "";
                        break;
                    }
                    case 17: {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Features are tested in the order tv, watch, auto, embedded, and the
                        // first match wins; a device with none of them gets an empty string, and
                        // the embedded check runs only from API 26 (O).
                        version = context.getPackageManager().hasSystemFeature("android.hardware.type.television")
                                ? "tv"
                                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch")
                                ? "watch"
                                : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")
                                ? "auto"
                                : sdkInt >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")
                                ? "embedded" : "";
                        break;
                    }
                    default: {
                        // The platform returns null when the installer is not known, and that case
                        // gives an empty string.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        version = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                        break;
                    }
                }
                return new LocaleInfo((String) this.target, version);
            }
            default: {
                String sectionName = (String) this.target;
                Step step = (Step) this.payload;
                try {
                    // The section opens before the factory runs and closes in finally, so it ends
                    // even when resolve throws.
                    Trace.beginSection(sectionName);
                    return step.factory.resolve(registry);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }

    /**
     * Fills a batch of up to config.batchSize events, taking the query's own category first and
     * then the other categories in enum order, and then attaches each event's metadata rows.
     */
    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        TaskQueue taskQueue = (TaskQueue) this.target;
        Config config = taskQueue.config;
        int batchSize = config.batchSize;
        Query query = (Query) this.payload;
        ArrayList events = taskQueue.loadEvents(database, query, batchSize);
        // Example: with a batchSize of 100 and 70 events in the query's category, the next
        // category is asked for at most 30; once the list holds 100 the loop stops.
        for (Category category : Category.values()) {
            // The query's own category was already loaded above, so it is skipped here.
            if (category != query.category) {
                int loaded = events.size();
                int remaining = config.batchSize - loaded;
                if (remaining <= 0) {
                    break;
                }
                events.addAll(taskQueue.loadEvents(database, query.withCategory(category), remaining));
            }
        }
        HashMap metadataByEvent = new HashMap();
        // Builds text such as event_id IN (4,7,9) from the loaded ids; the ids go straight into
        // the SQL string rather than being bound as arguments.
        StringBuilder whereClause = new StringBuilder("event_id IN (");
        for (int index = 0; index < events.size(); index++) {
            whereClause.append(((Event) events.get(index)).id);
            // A comma follows every id except the last one.
            if (index < events.size() - 1) {
                whereClause.append(',');
            }
        }
        whereClause.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, whereClause.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Rows are grouped by event id, and each id's set is created on its first row.
                Set eventMetadata = (Set) metadataByEvent.get(eventId);
                if (eventMetadata == null) {
                    eventMetadata = new HashSet();
                    metadataByEvent.put(eventId, eventMetadata);
                }
                eventMetadata.add(new Metadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // The cursor is closed in finally, so it is released even when reading a row throws.
            cursor.close();
        }
        // Events that have metadata are replaced in place through the iterator, so the order of
        // the batch is kept; events without rows stay as they were loaded.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            Event event = (Event) listIterator.next();
            if (metadataByEvent.containsKey(event.id)) {
                Builder builder = event.data.toBuilder();
                long eventId = event.id;
                for (Metadata metadata : (Set<Metadata>) metadataByEvent.get(eventId)) {
                    builder.addMetadata(metadata.name, metadata.value);
                }
                // The rebuilt event keeps its id and query, and only its data gains the metadata.
                listIterator.set(new Event(eventId, event.query, builder.build()));
            }
        }
        return events;
    }

    /**
     * Three drawer items are handled in the same way: check the menu entry, set the action bar
     * title, create a fragment, store it in the shared reference and show it. Any other item
     * returns false, so the click is not reported as handled.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        StylishTextMainActivity activity = (StylishTextMainActivity) this.target;
        // Shared holder that the activity reads to learn which fragment is current.
        kotlin.jvm.internal.Ref.ObjectRef navState = (kotlin.jvm.internal.Ref.ObjectRef) this.payload;
        if (itemId == R.id.nav_home) {
            NavigationView navigationView = activity.navigationView;
            // A Kotlin lateinit check: touching the view before it is assigned throws an error
            // naming the property instead of failing later on null.
            if (navigationView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("navigationView");
                throw null;
            }
            // Entries are checked by position (home 1, favourite 2, floating bubble 3), so
            // reordering the menu changes which entry is highlighted.
            navigationView.getMenu().getItem(1).setChecked(true);
            androidx.appcompat.app.ActionBar titleBar = activity.getSupportActionBar();
            // The action bar may be absent, so the title is set only when one exists.
            if (titleBar != null) {
                titleBar.setTitle("Home");
            }
            // A new fragment is created on every click, so no earlier instance is reused.
            HomeFragment homeFragment = new HomeFragment();
            navState.element = homeFragment;
            activity.showFragment(homeFragment);
            return true;
        }
        if (itemId == R.id.nav_favourite) {
            NavigationView navigationView = activity.navigationView;
            if (navigationView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("navigationView");
                throw null;
            }
            navigationView.getMenu().getItem(2).setChecked(true);
            androidx.appcompat.app.ActionBar titleBar = activity.getSupportActionBar();
            if (titleBar != null) {
                titleBar.setTitle("Favourite");
            }
            EmotiListFragment emotiListFragment = new EmotiListFragment();
            navState.element = emotiListFragment;
            activity.showFragment(emotiListFragment);
            return true;
        }
        if (itemId == R.id.nav_floating_bubble) {
            NavigationView navigationView = activity.navigationView;
            if (navigationView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("navigationView");
                throw null;
            }
            navigationView.getMenu().getItem(3).setChecked(true);
            androidx.appcompat.app.ActionBar titleBar = activity.getSupportActionBar();
            if (titleBar != null) {
                titleBar.setTitle("Floating Bubble");
            }
            ButtonPanelFragment buttonPanelFragment = new ButtonPanelFragment();
            navState.element = buttonPanelFragment;
            activity.showFragment(buttonPanelFragment);
            return true;
        }
        return false;
    }

    /**
     * General constructor, where the caller chooses kind directly.
     */
    public ActionHandler(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Used with launch: the executor in target runs the work, and the payload is the supplier
     * given to each task.
     */
    public ActionHandler(Executor executor, Supplier supplier) {
        this.kind = 6;
        this.target = executor;
        this.payload = (Receiver) supplier;
    }

    /**
     * Kind 1, which onReviewFlowComplete needs: the context in target serves both the activity
     * cast and the store fallback, and the payload keeps the manager for launchReviewFlow.
     */
    public ActionHandler(ReviewManager reviewManager, Context context) {
        this.kind = 1;
        this.payload = reviewManager;
        this.target = context;
    }

    /**
     * Runs the request's work on the executor in target, wrapped in a CancellableTask that shares
     * a flag with the request's cancellation.
     */
    @Override
    public final Object launch(Request request) {
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        // The flag starts false, and the same object goes both to this listener and to the task
        // built below.
        ActionModeHolderQ flagSetter = new ActionModeHolderQ(atomicBoolean, 1);
        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
        Subscriber subscriber = request.cancellation;
        // When a request has no cancellation source, no listener is registered.
        if (subscriber != null) {
            // The direct executor runs the listener on whichever thread signals the cancellation.
            subscriber.addListener(flagSetter, directExecutor);
        }
        CancellableTask cancellableTask = new CancellableTask(atomicBoolean, request, (Supplier) (Receiver) this.payload);
        ((Executor) this.target).execute(cancellableTask);
        // The result is only Unit; the work itself runs later on the executor.
        return Unit.INSTANCE;
    }

    /**
     * Kind 8 continuation: once the task completes, removes the entry for key from the store's
     * request cache and returns the same task.
     */
    private final Object removeEntry(Task task) {
        ValueStore valueStore = (ValueStore) this.target;
        String key = (String) this.payload;
        // Locks the store so that this removal does not interleave with other code that locks the
        // same object.
        synchronized (valueStore) {
            ((Cache) valueStore.requests).remove(key);
        }
        return task;
    }

    /**
     * Logs a paid event under the label interstitial, with the string in payload and the context
     * held by the reporter; kinds 2, 3 and any other run the same steps.
     */
    @Override
    public final void onPaidEvent(Ut ut) {
        switch (this.kind) {
            case 2:
                PaidEventReporter paidEventReporter = (PaidEventReporter) this.target;
                // getClass acts as a null check, so a null reporter throws here before anything is
                // logged.
                paidEventReporter.getClass();
                // The amount is divided by one million, so for example 2500000 becomes 2.5.
                double d = ut.b / 1000000.0d;
                NativeAdHelper.logPaidEvent((Context) paidEventReporter.holder.extra, "interstitial", (String) this.payload, d, ut.a);
                return;
            case 3:
                PaidEventReporter paidEventReporter2 = (PaidEventReporter) this.target;
                paidEventReporter2.getClass();
                double d2 = ut.b / 1000000.0d;
                NativeAdHelper.logPaidEvent((Context) paidEventReporter2.holder.extra, "interstitial", (String) this.payload, d2, ut.a);
                return;
            default:
                PaidEventReporter paidEventReporter3 = (PaidEventReporter) this.target;
                paidEventReporter3.getClass();
                double d3 = ut.b / 1000000.0d;
                NativeAdHelper.logPaidEvent((Context) paidEventReporter3.holder.extra, "interstitial", (String) this.payload, d3, ut.a);
                return;
        }
    }

    /**
     * Kind 14 deletes events by id, and any other kind records drop counts per key; both return
     * null.
     */
    @Override
    public final Object runDatabaseTask() {
        switch (this.kind) {
            case 14:
                TaskQueue taskQueue = (TaskQueue) ((Store) this.target).eventStore;
                taskQueue.getClass();
                Iterable iterable = (Iterable) this.payload;
                // An empty id collection skips the statement entirely, so no DELETE is run.
                if (iterable.iterator().hasNext()) {
                    // The ids are spliced into the SQL text by toInClause rather than bound as
                    // arguments.
                    taskQueue.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + TaskQueue.toInClause(iterable)).execute();
                }
                break;
            default:
                Store store = (Store) this.target;
                store.getClass();
                // Each entry maps a key to an Integer count, which is widened to long and recorded
                // as a drop with reason INVALID_PAYLOD under that key.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.payload).entrySet()) {
                    long intValue = ((Integer) entry.getValue()).intValue();
                    ((TaskQueue) store.metricsStore).recordDrop(intValue, ErrorCode.INVALID_PAYLOD, (String) entry.getKey());
                }
                break;
        }
        return null;
    }

    /**
     * A rating of 3 or below opens an email chooser for feedback, and anything higher starts the
     * in-app review, so 3.0 sends email and 3.5 asks for a review. Either way the review flag is
     * saved and the dialog in payload is dismissed.
     */
    public final void requestRating(float rating) {
        Context context = (Context) this.target;
        String versionName = "";
        if (rating <= 3.0f) {
            // The address comes from the remote config key app_rater_email_id, and SENDTO with a
            // mailto URI offers only apps that handle email.
            Uri mailtoUri = Uri.fromParts("mailto", RemoteConfig.getInstance().getString("app_rater_email_id"), null);
            Intent intent = new Intent("android.intent.action.SENDTO", mailtoUri);
            try {
                // The version name is used only in the subject; if the lookup fails it stays empty
                // and the error is logged and reported.
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("Utils", "Error Getting Version Name" + e.getMessage());
                AppUtils.errorReporter.recordException(e);
            }
            // The subject reads, for example, "Feedback <app name> 1.4", or ends in a space when
            // no version name was found.
            intent.putExtra("android.intent.extra.SUBJECT", "Feedback " + context.getResources().getString(R.string.app_name) + " " + versionName);
            context.startActivity(Intent.createChooser(intent, "Send email..."));
        } else {
            // Uses the application context when there is one and falls back to the given context
            // when it is null.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                applicationContext = context;
            }
            ReviewManager reviewManager = ReviewManagerFactory.create(applicationContext);
            // Without the Play Store the review request fails. The completion listener still
            // runs, so it takes its failure path.
            com.google.android.gms.tasks.Task task = reviewManager.requestReviewFlow();
            // Completion goes to a new kind 1 instance that holds the manager and the original
            // context, which must be an Activity for the flow to launch.
            task.addOnCompleteListener(new ActionHandler(reviewManager, context)::onReviewFlowComplete);
        }
        // The instance call is only null-checked here; the flag is saved through the static method
        // below.
        EmotiLoader.getInstance(context).getClass();
        // Saved on both paths, so the prompt counts as handled even when no email is sent or no
        // review card appears.
        EmotiLoader.saveFlag("IS_REVIEW_GIVEN");
        ((AlertDialog) this.payload).dismiss();
    }

    /**
     * Passes the same signal to both mergers, target first and then payload.
     */
    @Override
    public final void forward(Signal signal) {
        ((W4.Merger) this.target).forward(signal);
        ((W4.Merger) this.payload).forward(signal);
    }

    /**
     * Kind 1 finishes a review request; any other kind hands the intent in payload to the launcher
     * in target.
     */
    public final void onReviewFlowComplete(com.google.android.gms.tasks.Task task) {
        switch (this.kind) {
            case 1:
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
                    // launchReviewFlow needs an Activity, so the context in target must be one.
                    Activity activity = (Activity) ((Context) this.target);
                    ReviewManager reviewManager = (ReviewManager) this.payload;
                    // The flow shows the review card or, when the quota is spent, nothing; either
                    // way the app goes on as before.
                    reviewManager.launchReviewFlow(activity, reviewInfo);
                    break;
                } else {
                    // On failure the store page opens instead: first the market URI, then the web
                    // URL if no app handles market links.
                    try {
                        ((Context) this.target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + ((Context) this.target).getPackageName())));
                        break;
                    } catch (ActivityNotFoundException unused) {
                        ((Context) this.target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + ((Context) this.target).getPackageName())));
                        break;
                    }
                }
            default:
                ((IntentLauncher) this.target).launch((Intent) this.payload);
                break;
        }
    }

    /**
     * Kind 12 continuation: records a fetch outcome in the fetch state and returns the task
     * unchanged.
     */
    private final Object recordFetchStatus(Task task) {
        ConfigFetcher configFetcher = (ConfigFetcher) this.target;
        Date date = (Date) this.payload;
        configFetcher.getClass();
        if (task.isSuccessful()) {
            FetchState fetchState = configFetcher.fetchState;
            synchronized (fetchState.lock) {
                // Status -1 together with the time marks success; the time is the Date held in
                // payload, not the moment this runs, and it is written under the state's lock.
                fetchState.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
            return task;
        }
        Exception exception = task.getException();
        // A task that failed without an exception, such as a cancelled one, changes nothing.
        if (exception == null) {
            return task;
        }
        // Throttling is recorded separately from other failures.
        if (exception instanceof ThrottledException) {
            configFetcher.fetchState.markThrottled();
            return task;
        }
        configFetcher.fetchState.markFailed();
        return task;
    }

    /**
     * Stores a completed task holding the config result in the holder under its lock, and returns
     * another completed task with the same result; the argument is not used.
     */
    @Override
    public final Task cacheResult(Object obj) {
        TaskHolder taskHolder = (TaskHolder) this.target;
        ConfigResult configResult = (ConfigResult) this.payload;
        synchronized (taskHolder) {
            taskHolder.cached = com.google.android.gms.tasks.Tasks.forResult(configResult);
        }
        return com.google.android.gms.tasks.Tasks.forResult(configResult);
    }

    /**
     * Dispatches Task continuations by kind: 8 clears a cache entry, 11 fetches with 0L and the
     * map in payload, 12 records the fetch status, and any other kind handles a real-time
     * connection attempt.
     */
    @Override
    public final Object then(Task task) {
        try {
            switch (this.kind) {
                case 8:
                    return removeEntry(task);
                case 11:
                    ConfigFetcher configFetcher = (ConfigFetcher) this.target;
                    return configFetcher.fetch(task, 0L, (HashMap) this.payload);
                case 12:
                    return recordFetchStatus(task);
                default:
                    // The payload is the task that produced the HTTP connection; the incoming task
                    // is not read on this path.
                    Task connectionTask = (Task) this.payload;
                    RealtimeClient realtimeClient = (RealtimeClient) this.target;
                    Clock clock = realtimeClient.clock;
                    InputStream inputStream = null;
                    InputStream errorStream = null;
                    Integer responseCode = null;
                    try {
                        // A failed connection task becomes an IOException, so it takes the same
                        // catch path as a stream error.
                        if (!connectionTask.isSuccessful()) {
                            throw new IOException(connectionTask.getException());
                        }
                        realtimeClient.connection = (HttpURLConnection) connectionTask.getResult();
                        inputStream = realtimeClient.connection.getInputStream();
                        errorStream = realtimeClient.connection.getErrorStream();
                        responseCode = realtimeClient.connection.getResponseCode();
                        // Only 200 opens the stream: state is set to 8 under the client's lock,
                        // backoff is reset, and a listener on the connection is started.
                        if (responseCode.intValue() == 200) {
                            synchronized (realtimeClient) {
                                realtimeClient.state = 8;
                            }
                            realtimeClient.fetchState.setBackoff(0, FetchState.NO_BACKOFF);
                            (realtimeClient.streamListener = realtimeClient.createListener(realtimeClient.connection)).start();
                        }
                    } catch (IOException e) {
                        // In the background the connection is closed; in the foreground the error
                        // is only logged and the finally block decides whether to retry.
                        if (realtimeClient.inBackground) {
                            realtimeClient.closeConnection();
                        } else {
                            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                        }
                    } finally {
                        // This always runs, whether the attempt succeeded, failed or threw, so the
                        // streams are closed and the connecting flag is cleared.
                        realtimeClient.closeStreams(inputStream, errorStream);
                        realtimeClient.setConnecting(false);
                        // Retries only in the foreground and only when there is no status or the
                        // status is retryable. A non-retryable, non-200 status reports an error
                        // instead of reconnecting; no status at all (in the background) is no
                        // server error.
                        boolean retryable = !realtimeClient.inBackground && (responseCode == null || RealtimeClient.isRetryable(responseCode));
                        if (retryable) {
                            clock.getClass();
                            long currentTimeMillis = System.currentTimeMillis();
                            realtimeClient.retry(new Date(currentTimeMillis));
                        }
                        // scheduleReconnect runs in every case except this error case. For
                        // example, a retryable status first retries and then reconnects, a 200
                        // that isRetryable rejects only reconnects, and any other non-retryable
                        // status reports a ServerException.
                        if (!retryable && responseCode != null && responseCode.intValue() != 200) {
                            String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                            // For 403 the message is read from the connection's error stream;
                            // other codes use the formatted text, which includes the status.
                            realtimeClient.notifyError(new ServerException(responseCode.intValue(), responseCode.intValue() == 403 ? RealtimeClient.readErrorMessage(realtimeClient.connection.getErrorStream()) : format, 0));
                        } else {
                            realtimeClient.scheduleReconnect();
                        }
                    }
                    // Cleared after the attempt so that the next attempt does not see this
                    // connection or listener.
                    realtimeClient.connection = null;
                    realtimeClient.streamListener = null;
                    return com.google.android.gms.tasks.Tasks.forResult(null);
            }
        } catch (Throwable th) {
            // Any throwable, checked or not, is rethrown unchanged; the throw keyword only
            // satisfies the compiler, because sneakyThrow never returns normally.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        ConsentManager consentManager = (ConsentManager) this.target;
        // Only status 2 (required) shows the form. Every other status finishes consent and
        // continues to the app.
        int consentStatus = consentManager.consentInformation.getConsentStatus();
        if (consentStatus == 2) {
            ((EmotiLoader) consentManager.storage).getClass();
            // The flag is saved before the form is shown.
            EmotiLoader.saveFlag("consent_form_shown");
            ConsentCallback consentCallback = new ConsentCallback(consentManager);
            ActivitySplash activitySplash = (ActivitySplash) this.payload;
            // The form is shown over the splash activity, and its result goes to a ConsentCallback
            // built on the same manager.
            consentForm.show(activitySplash, consentCallback);
            return;
        }
        // finishConsent runs before continueToApp.
        consentManager.finishConsent();
        consentManager.continueToApp();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked, so the compiler accepts throwing a
        // checked exception and the original throwable leaves unchanged.
        throw (T) thrown;
    }
}
