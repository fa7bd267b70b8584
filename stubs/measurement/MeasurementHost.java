// Stand-in for Firebase Analytics internals (the measurement runtime and its components), which no
// registry here serves: nothing is measured or uploaded, what would be goes to logcat.
package measurement;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MeasurementHost {
    public final Context context;
    public final Logger logger = new Logger();
    public final WorkerScheduler scheduler = new WorkerScheduler();
    public final State state = new State();
    public final ConfigStore config = new ConfigStore();
    public final Clock clock = new Clock();
    public final EventRecorder recorder;
    public final MeasurementUtils utils;
    public final Uploader uploader;
    private final ServiceClient serviceClient;

    public MeasurementHost(Context context) {
        this.context = context;
        this.recorder = new EventRecorder(this);
        this.utils = new MeasurementUtils(this);
        this.uploader = new Uploader(logger);
        this.serviceClient = new ServiceClient(this);
    }

    public ServiceClient getServiceClient() {
        return serviceClient;
    }

    public static void checkReady(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkInitialized(Object component) {
        checkReady(component);
    }

    public static void checkStarted(Object component) {
        checkReady(component);
    }

    public static void checkNotNull(Object component) {
        checkReady(component);
    }

    public static final class State {
        public final AtomicBoolean backgrounded = new AtomicBoolean(false);
    }

    // Time comes from the system clock.
    public static final class Clock {
    }

    // There is no upload service, so a scheduled upload is only logged.
    public static final class Uploader {
        private final Logger logger;

        Uploader(Logger logger) {
            this.logger = logger;
        }

        public void scheduleUpload(long delayMillis) {
            logger.verbose.logValue(delayMillis, "No upload service; upload not scheduled. delay");
        }
    }
}
