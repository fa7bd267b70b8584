/*
 * Lifecycle observer that acts only when its owner starts, trying to show an app-open ad over the
 * application's current activity. Every other lifecycle callback is empty.
 */
package app.click;

import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.repeater.ui.AppOpenAdCallback;
import catalog.SharedHelpers;

import com.pelvavex.statusdownloader.photo.video.util.MyApplication;

public final class ForegroundObserver implements DefaultLifecycleObserver {
    public final MyApplication app;

    public ForegroundObserver(MyApplication application) {
        this.app = application;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        MyApplication myApplication = this.app;
        Log.d("MyApplication", "onMoveToForeground");
        // The ad is skipped when no ad manager exists or when the current activity was opened with
        // a unique_id extra; once a manager exists, currentActivity must be non-null here.
        if (myApplication.appOpenAdManager == null || myApplication.currentActivity.getIntent().hasExtra("unique_id")) {
            return;
        }
        try {
            // A failure while showing is logged with an "onStart: " prefix and recorded by the
            // crash reporter instead of propagating out of the lifecycle callback.
            myApplication.appOpenAdManager.show(myApplication.currentActivity, new AppOpenAdCallback(12));
        } catch (Exception e) {
            SharedHelpers.logError(e, new StringBuilder("onStart: "), "MyApplication");
            myApplication.crashReporter.recordException(e);
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
