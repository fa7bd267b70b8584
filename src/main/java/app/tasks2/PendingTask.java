/*
 * Multiplexed runnable in which a type code fixed at construction chooses one of ten deferred
 * actions. The untyped target, payload and extra fields are cast to whatever that action needs, so
 * each caller must pass objects that match its type. The actions span work scheduling, futures
 * guarded by a cancel flag, intent handling, permission results, personalization logging and emoji
 * font loading. The three-argument constructor always builds type 2.
 */
package app.tasks2;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import app.analytics.AnalyticsBridge;
import app.analytics.AnalyticsBridgeImpl;
import app.config.Personalization;
import app.config.data.ConfigContainer;
import app.db.SqlQuery;
import app.emoji.FontRequestCallback;
import app.emoji.config.EmojiConfigFactory;
import app.emoji.loader.EmojiCompatLoader;
import app.emoji.loader.LoadCallbackAdapter;
import app.emoji.loader.MetadataLoader;
import app.functions.Producer;
import app.functions.internal.LambdaBase;
import app.futures.FutureCompleter;
import app.futures.FutureHolder;
import app.inject.ServiceProvider;
import app.log.WorkLogger;
import app.messaging.IntentHandlerService;
import app.recycler.EmojiFontConfig;
import app.stylish.CopyHandler;
import app.taskapi.TaskCompletion;
import app.work.ExecutionListener;
import app.work.WorkProcessor;
import app.work.WorkRunner;
import app.work.WorkScheduler;
import app.work.WorkToken;
import app.work.model.Holder;
import app.work.model.WorkId;
import app.work.model.WorkSpecQueries;
import androidx.work.WorkerParameters.RuntimeExtras;
import app.work.utils.WorkCanceller;

import com.onesignal.core.activities.PermissionsActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

// Runs one of several deferred actions, selected by taskType.
public final class PendingTask implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object payload;
    public final Object extra;

    /**
     * General constructor: type can be any int, and every value outside 0 to 8 runs the
     * unique-work cancellation.
     */
    public PendingTask(Object target, Object payload, Object extra, int type) {
        this.taskType = type;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: forwardPermissionResult();
                break;
            case 1: executeUntil();
                break;
            case 2: executeUntilAvailable();
                break;
            case 3: completeTask();
                break;
            case 4: startWork();
                break;
            case 5: executePendingDeferredTasks();
                break;
            case 6: handleIntent();
                break;
            case 7: assignPersonalizationArm();
                break;
            case 8: initEmojiCompat();
                break;
            default: cancelUniqueWork();
                break;
        }
    }

    private void executePendingDeferredTasks() {
        com.onesignal.core.internal.application.impl.a_2 owner = (com.onesignal.core.internal.application.impl.a_2) this.target;
        Runnable runnable = (Runnable) this.payload;
        com.onesignal.core.internal.application.impl.a_2.a(owner, runnable, (com.onesignal.core.internal.application.impl.a_2) this.extra);
    }

    /**
     * Finds the work specs linked to the unique name in payload whose state is not 2, 3 or 5, then
     * cancels each through the WorkScheduler in extra.
     */
    private void cancelUniqueWork() {
        WorkDatabase workDatabase = (WorkDatabase) this.target;
        WorkSpecQueries queries = new WorkSpecQueries(workDatabase);
        SqlQuery query = SqlQuery.acquire(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
        String name = (String) this.payload;
        query.bindString(1, name);
        WorkDatabase_Impl database = (WorkDatabase_Impl) queries.database;
        // The database asserts it is not on the main thread, so this action must be run from a
        // background thread.
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        ArrayList<String> ids;
        try {
            // The list is sized from the row count, and the finally block closes the cursor and
            // releases the query even if reading fails.
            ids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        // Cancelling starts only after the cursor is closed, so no query stays open while each id
        // is cancelled; an empty result cancels nothing.
        Iterator<String> it = ids.iterator();
        while (it.hasNext()) {
            WorkCanceller.cancel((WorkScheduler) this.extra, it.next());
        }
    }

    private void initEmojiCompat() {
        CopyHandler copyHandler = (CopyHandler) this.target;
        FontRequestCallback fontRequestCallback = (FontRequestCallback) this.payload;
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.extra;
        try {
            // A null config means no emoji font provider exists; it is turned into an exception so
            // the shared catch reports it.
            EmojiFontConfig config = EmojiConfigFactory.create(copyHandler.context);
            if (config == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            EmojiCompatLoader loader = (EmojiCompatLoader) config.metadataLoader;
            // The executor is assigned under the loader's lock before load is called.
            synchronized (loader.lock) {
                loader.executor = threadPoolExecutor;
            }
            ((MetadataLoader) config.metadataLoader).load(new LoadCallbackAdapter(fontRequestCallback, threadPoolExecutor));
        } catch (Throwable th) {
            // Any failure, including a missing provider, is reported to the callback and the pool
            // is shut down, because no load will use it.
            fontRequestCallback.onFailed(th);
            threadPoolExecutor.shutdown();
        }
    }

    /**
     * Produces a value and stores it in the completer unless the cancel flag in target is already
     * set. A thrown error becomes the completer's exception instead, and when cancelled nothing is
     * set at all.
     */
    private void executeUntil() {
        FutureCompleter completer = (FutureCompleter) this.payload;
        Producer producer = (Producer) this.extra;
        if (!((AtomicBoolean) this.target).get()) {
            try {
                completer.set(producer.invoke());
            } catch (Throwable th) {
                completer.setException(th);
            }
        }
    }

    /**
     * Same steps as executeUntil, but the producer arrives typed as LambdaBase and is cast back to
     * Producer, as stored by the three-argument constructor.
     */
    private void executeUntilAvailable() {
        FutureCompleter completer = (FutureCompleter) this.payload;
        LambdaBase lambda = (LambdaBase) this.extra;
        if (!((AtomicBoolean) this.target).get()) {
            try {
                completer.set(((Producer) lambda).invoke());
            } catch (Throwable th) {
                completer.setException(th);
            }
        }
    }

    private void forwardPermissionResult() {
        String[] permissions = (String[]) this.payload;
        int[] grantResults = (int[]) this.extra;
        PermissionsActivity.a((PermissionsActivity) this.target, permissions, grantResults);
    }

    private void handleIntent() {
        Intent intent = (Intent) this.payload;
        TaskCompletion completion = (TaskCompletion) this.extra;
        IntentHandlerService service = (IntentHandlerService) this.target;
        try {
            // The completion gets a null result in finally, so anything waiting on it is released
            // even when handling the intent throws.
            service.handleIntent(intent);
        } finally {
            completion.setResult(null);
        }
    }

    private void completeTask() {
        WorkProcessor processor = (WorkProcessor) this.target;
        FutureHolder futureHolder = (FutureHolder) this.payload;
        WorkRunner runner = (WorkRunner) this.extra;
        // Starts as true, so an interrupted or failed future means the work is reported as needing
        // a reschedule.
        boolean reschedule = true;
        try {
            reschedule = (Boolean) futureHolder.future.get();
        } catch (InterruptedException | ExecutionException ignored) {
        }
        // Under the processor lock, the runner is removed, the outcome is logged and every
        // listener is notified with the id and the reschedule flag.
        synchronized (processor.lock) {
            WorkId id = new WorkId(runner.workSpec.id);
            String workSpecId = id.workSpecId;
            // The identity check stops a finishing runner from removing a different runner now
            // registered under the same id.
            if (processor.getRunner(workSpecId) == runner) {
                processor.removeRunner(workSpecId);
            }
            WorkLogger.get().log(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
            Iterator it = processor.listeners.iterator();
            while (it.hasNext()) {
                ((ExecutionListener) it.next()).onExecuted(id, reschedule);
            }
        }
    }

    /**
     * Target is a Holder whose value is the WorkProcessor; the token and runtime extras are passed
     * through unchanged.
     */
    private void startWork() {
        ((WorkProcessor) ((Holder) this.target).value).startWork((WorkToken) this.payload, (RuntimeExtras) this.extra);
    }

    /**
     * Logs a personalization assignment for the key in payload from the config in extra, at most
     * once per distinct choice per key.
     */
    private void assignPersonalizationArm() {
        Personalization personalization = (Personalization) this.target;
        String key = (String) this.payload;
        ConfigContainer container = (ConfigContainer) this.extra;
        Holder holder = personalization.holder;
        AnalyticsBridge analyticsConnector = (AnalyticsBridge) ((ServiceProvider) holder.value).get();
        // Stops when no analytics connector is available or when the metadata or values JSON has
        // no entries.
        if (analyticsConnector == null || container.metadata.length() < 1 || container.values.length() < 1) {
            return;
        }
        JSONObject armMetadata = container.metadata.optJSONObject(key);
        if (armMetadata == null) {
            return;
        }
        String choiceId = armMetadata.optString("choiceId");
        // A key whose metadata has no choiceId is not logged.
        if (choiceId.isEmpty()) {
            return;
        }
        // The map of each key's last logged choice is checked and updated under its own lock, so
        // racing calls with the same choice log only once. Example: with c1 stored for key A,
        // another c1 call returns here, while c2 replaces it and logs again.
        synchronized ((Map) holder.map) {
            if (choiceId.equals(((Map) holder.map).get(key))) {
                return;
            }
            ((Map) holder.map).put(key, choiceId);
        }
        Bundle bundle = new Bundle();
        bundle.putString("arm_key", key);
        bundle.putString("arm_value", container.values.optString(key));
        bundle.putString("personalization_id", armMetadata.optString("personalizationId"));
        // armIndex falls back to -1 when the metadata lacks it.
        bundle.putInt("arm_index", armMetadata.optInt("armIndex", -1));
        bundle.putString("group", armMetadata.optString("group"));
        ((AnalyticsBridgeImpl) analyticsConnector).logEvent("fp", "personalization_assignment", bundle);
        // A second event carries only the choice id.
        Bundle choiceBundle = new Bundle();
        choiceBundle.putString("_fpid", choiceId);
        ((AnalyticsBridgeImpl) analyticsConnector).logEvent("fp", "_fpc", choiceBundle);
    }

    /**
     * Convenience constructor for type 2: it stores the cancel flag, the completer and the
     * producer (typed as LambdaBase) in target, payload and extra.
     */
    public PendingTask(AtomicBoolean cancelled, FutureCompleter completer, Producer producer) {
        this.taskType = 2;
        this.target = cancelled;
        this.payload = completer;
        this.extra = (LambdaBase) producer;
    }
}
