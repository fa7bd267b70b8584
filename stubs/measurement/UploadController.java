// Stand-in for Firebase Analytics internals (the controller of stored events and their upload),
// which no registry here serves: there is no upload endpoint.
package measurement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps upload components in public fields set from outside and passes through the host's
 * scheduler, config, logger and clock; ensureInitialized checks only that a component is not null.
 */
public final class UploadController {
    public final ConfigProvider configProvider = new ConfigProvider();
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public UploadDataProvider dataProvider;
    public MeasurementDatabase database;
    public UploadPrefs uploadPrefs;
    public MeasurementCache cache;
    public ComponentStore componentStore;
    public UploadWorker worker;
    public UploadTrigger trigger;
    public int componentsInitialized;
    public int componentsExpected = 5;
    private final MeasurementHost host;

    public UploadController(MeasurementHost host) {
        this.host = host;
    }

    public MeasurementHost host() {
        return host;
    }

    public WorkerScheduler getScheduler() {
        return host.scheduler;
    }

    public ConfigStore getConfig() {
        return host.config;
    }

    public Logger getLogger() {
        return host.logger;
    }

    public MeasurementHost.Clock getClock() {
        return host.clock;
    }

    public void startUploadIfNeeded() {
        host.logger.verbose.log("No upload endpoint; stored events stay on the device");
    }

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }
}
