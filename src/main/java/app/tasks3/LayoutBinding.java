/*
 * Like a tagged union, value is read as a different type by each callback, and kind picks a branch
 * only in get. The class routes status-directory loading, toolbar menu changes, load timing
 * reports, fragment permission results, reflective construction, task results and analytics
 * session upkeep. The three session methods share one SessionTracker and its runtime's persisted
 * state: checkSession records activity and may start a session, checkSessionTimeout marks a
 * session pending and starts it only in the foreground, and startSession writes the session id and
 * logs the start events.
 */
package app.tasks3;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import activityresult.MenuItemClickListener;

import analytics.AnalyticsLogger;
import analytics.AnalyticsRuntime;
import analytics.ConsentCodes;
import analytics.ConsentState;
import analytics.EventLogger;
import analytics.Operation;
import analytics.OperationCallback;
import analytics.PersistedState;
import analytics.SessionTracker;

import app.status.DirectoryLoader;
import app.status.StatusListFragment;

import async.ResultHolder;

import callbacks.TaskCallback;

import common.TaskWrapper;

import construction.InstanceConstructor;

import androidx.fragment.app.Fragment;
import fragments.FragmentRegistry;
import fragments.LaunchedFragment;

import inject.InstanceContainer;
import inject.InstanceFactory;

import listeners.LoadListener;
import listeners.ProgressListener;

import androidx.appcompat.view.menu.MenuBuilder;
import menu.MenuCallback;

import metrics.LoadReporter;

import providers.ContextComponent;

import reflection.ReflectionUtil;

import supply.ValueProvider;


import com.google.android.gms.internal.ads.xt;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LayoutBinding implements LoadListener, MenuCallback, ValueProvider, MenuItemClickListener, ProgressListener, InstanceConstructor, InstanceFactory, xt {
    /**
     * Read only by get, where kind 2 builds a ContextComponent; the constructors set it to 7, 9,
     * 11 or 14.
     */
    public final int kind;
    public final Object value;

    public LayoutBinding(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Runs a kind-0 DirectoryLoader holding this binding on the fragment's save executor, so value
     * must be a StatusListFragment here.
     */
    public void scheduleLoad() {
        ((StatusListFragment) this.value)
                .saveExecutor
                .execute(new DirectoryLoader(this, 0));
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {

        ToolbarController controller = (ToolbarController) this.value;

        // 108 is the support action bar feature id.
        if (controller.decorToolbar.toolbar.isOverflowMenuShowing()) {
            // While the overflow menu is showing, the menu change is reported as the panel
            // closing.
            controller.windowCallback.onPanelClosed(108, menu);
        } else {
            PanelWindowCallback callback = controller.windowCallback;
            // Otherwise the menu counts as opened only if the callback prepares panel 0 with this
            // menu; if it refuses, nothing is reported.
            if (callback.onPreparePanel(0, null, menu)) {
                callback.onMenuOpened(108, menu);
            }
        }

    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Returning false marks every item selection as not handled here.
        return false;
    }

    @Override
    public void onStart(int id) {}

    /**
     * Elapsed time is wall-clock now minus startTime, so startTime must come from
     * System.currentTimeMillis; a load started at 1000 that completes at 1250 records 250 ms as a
     * success.
     */
    @Override
    public void onComplete(int id, long startTime) {
        ((LoadReporter) this.value).stats.recordSuccess(id, (System.currentTimeMillis() - startTime));
    }

    @Override
    public void onCancel(int id) {}

    @Override
    public void onResult(Object result) {
        Map map = (Map) result;
        // Both arrays are filled from the same map in its iteration order, so position i pairs a
        // permission with its flag.
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList arrayList = new ArrayList(map.values());
        int[] grantResults = new int[arrayList.size()];
        for (int index = 0; index < arrayList.size(); index++) {
            // For example, {CAMERA=true, STORAGE=false} yields the grant results
            // [PERMISSION_GRANTED, PERMISSION_DENIED], which is [0, -1].
            grantResults[index] = ((Boolean) arrayList.get(index)).booleanValue() ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }

        FragmentRegistry registry = (FragmentRegistry) this.value;

        // Permission results pair with the head of launchedFragments; if the queue is empty or the
        // fragment is gone, only a warning is logged.
        LaunchedFragment launched = (LaunchedFragment) registry.launchedFragments.pollFirst();
        if (launched == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String who = launched.who;
        Fragment fragment = registry.fragmentStore.findFragmentByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onRequestPermissionsResult(launched.requestCode, permissions, grantResults);
    }

    @Override
    public void onError(int id, long startTime, String message) {
        ((LoadReporter) this.value).stats.recordFailure(id, (System.currentTimeMillis() - startTime), null, null, message);
    }

    @Override
    public void onProgress(int id, float progress) {}

    @Override
    public Object get() {

        int kind = this.kind;

        switch (kind) {

            // Kind 2 builds a new ContextComponent from the Context held by the nested
            // LayoutBinding, with an operation and a callback both created with code 28; every
            // other kind returns value unchanged.
            case 2:

                Context context = (Context) ((LayoutBinding) this.value).value;


                final Operation operation =
                        new Operation(28);


                final OperationCallback callback = new OperationCallback(28);

                return new ContextComponent(context, operation, callback);

            default:
                return this.value;
        }

    }

    @Override
    public Object construct() {

        Constructor constructor = (Constructor) this.value;

        try {
            // A null argument array is treated as no arguments, so only a no-argument constructor
            // succeeds.
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException(
                "Failed to invoke constructor '" + ReflectionUtil.describe(constructor) + "' with no args", e);
        } catch (InvocationTargetException e) {

            // For InvocationTargetException, the constructor's own exception is passed as the
            // cause, unwrapped from the reflection wrapper.
            throw new RuntimeException(
                "Failed to invoke constructor '" + ReflectionUtil.describe(constructor) + "' with no args",
                e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require"
                    + " Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the"
                    + " Gson maintainers.",
                e);
        }
    }

    @Override
    public Object create(InstanceContainer container) {
        // The list in value is copied before wrapping, so the completed task holds a snapshot that
        // later changes to value do not affect.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll((List)value);
        return com.google.android.gms.tasks.Tasks.forResult(arrayList);
    }

    public static LayoutBinding ofSingleChar(final String value) {

        ConsentState state;

        // Only a single-character code is looked up; null, empty or longer strings give
        // UNINITIALIZED. For example, "a" resolves through ConsentCodes.fromCode('a'), while "ab"
        // gives UNINITIALIZED.
        if (TextUtils.isEmpty(value) || value.length() > 1) {
            state = ConsentState.UNINITIALIZED;
        } else {
            char charAt = value.charAt(0);
            state = ConsentCodes.fromCode(charAt);
        }

        return new LayoutBinding(9, state);
    }

    public LayoutBinding(LinearLayout linearLayout, AppCompatButton appCompatButton) {
        // The layout is not stored; only the button becomes value, under kind 11.
        this(11, appCompatButton);
    }

    public LayoutBinding(TaskWrapper task, ResultHolder value) {
        this(14, value);
        // A kind-1 TaskCallback holding this binding is added to the task before the constructor
        // returns.
        task.addCallback(new TaskCallback(1, this));
    }

    public LayoutBinding() {
        // Kind 7 starts with an empty HashSet as value.
        this(7, new HashSet());
    }

    /**
     * Must run on the tracker's worker thread. A timed-out session is only marked pending here,
     * and a new session starts only if the process is in the foreground; otherwise the flag stays
     * set for the next checkSession.
     */
    public void checkSessionTimeout() {
        SessionTracker tracker = (SessionTracker) this.value;
        tracker.checkOnWorkerThread();
        AnalyticsRuntime runtime = (AnalyticsRuntime) tracker.runtime;
        AnalyticsRuntime.checkState(runtime.persistedState);
        runtime.clock.getClass();

        if (runtime.persistedState.isSessionTimedOut(System.currentTimeMillis())) {

            PersistedState state = runtime.persistedState;
            AnalyticsRuntime.checkState(state);
            state.newSessionPending.set(true);

            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();

            // getMyMemoryState fills info for this process, and its importance decides the
            // foreground test.
            ActivityManager.getMyMemoryState(info);


            if ((info).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                AnalyticsLogger logger = runtime.logger;
                AnalyticsRuntime.checkLogger(logger);
                logger.verbose.log("Detected application was in foreground");
                runtime.clock.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * time is in milliseconds, like System.currentTimeMillis. After a timeout the pending flag is
     * set and the session manager is reset. The activity time is stored in every case, and a
     * pending flag, whether new or left by checkSessionTimeout, starts a session at time.
     */
    public void checkSession(final long time) {
        SessionTracker tracker = (SessionTracker) this.value;

        tracker.checkOnWorkerThread();
        tracker.checkInitialized();
        AnalyticsRuntime runtime = (AnalyticsRuntime) tracker.runtime;

        PersistedState state = runtime.persistedState;
        AnalyticsRuntime.checkState(state);
        if (state.isSessionTimedOut(time)) {

            PersistedState pendingState = runtime.persistedState;
            AnalyticsRuntime.checkState(pendingState);
            pendingState.newSessionPending.set(true);

            runtime.sessionManager().reset();
        }

        PersistedState activityState = runtime.persistedState;
        AnalyticsRuntime.checkState(activityState);
        // Stored before the pending check, so the next timeout test measures from this activity.
        activityState.lastActivityTime.set(time);

        PersistedState sessionState = runtime.persistedState;

        if (sessionState.newSessionPending.get()) {
            startSession(time);
        }
    }

    public void startSession(long time) {
        // When the runtime is disabled, the method returns before writing anything, so a pending
        // flag stays set.
        SessionTracker tracker = (SessionTracker) this.value;
        tracker.checkOnWorkerThread();
        AnalyticsRuntime runtime = (AnalyticsRuntime) tracker.runtime;

        if (!runtime.isEnabled()) {
            return;
        }

        PersistedState state = runtime.persistedState;
        AnalyticsRuntime.checkState(state);
        state.lastActivityTime.set(time);

        runtime.clock.getClass();

        // elapsedRealtime is only logged; the session id and the event times use the given time.
        long elapsedRealtime = SystemClock.elapsedRealtime();

        AnalyticsLogger logger = runtime.logger;
        AnalyticsRuntime.checkLogger(logger);

        AnalyticsLogger sessionLogger = logger;

        sessionLogger.verbose
                .logValue((Long) elapsedRealtime, "Session started, time");

        // The session id is the start time in seconds.
        long sessionId = time / 1000L;

        // The division truncates, so a time of 12,345,678 ms gives session id 12,345.
        Long boxedSessionId = sessionId;
        EventLogger eventLogger = runtime.eventLogger;
        AnalyticsRuntime.checkEventLogger(eventLogger);

        EventLogger propertyLogger = eventLogger;

        // The same id goes into the _sid user property, the persisted state and the _s event
        // parameters.
        propertyLogger.setUserProperty(time, boxedSessionId, "auto", "_sid");

        PersistedState sessionState = runtime.persistedState;
        AnalyticsRuntime.checkState(sessionState);
        sessionState.sessionId.set(sessionId);
        // Clearing the flag here stops checkSession from starting a second session for the same
        // pending mark.
        sessionState.newSessionPending.set(false);

        Bundle params = new Bundle();
        params.putLong("_sid", sessionId);


        AnalyticsRuntime.checkEventLogger(eventLogger);


        EventLogger startLogger = eventLogger;


        startLogger.logEvent(time, params, "auto", "_s");

        // A non-empty first-open referrer adds an _ssr event carrying it as _ffr; a null or empty
        // referrer leaves only the _s event.
        String referrer = sessionState.firstOpenReferrer.get();

        if (!TextUtils.isEmpty(referrer)) {

            Bundle referrerParams = new Bundle();

            referrerParams.putString("_ffr", referrer);

            AnalyticsRuntime.checkEventLogger(eventLogger);

            startLogger.logEvent(time, referrerParams, "auto", "_ssr");

            return;
        }

    }
}
