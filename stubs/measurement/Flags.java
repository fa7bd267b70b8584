// Stand-in for Firebase Analytics internals (its flags), which no registry here serves.
package measurement;

public final class Flags {
    public static final FlagValue sgtmUpload = new FlagValue("measurement.sgtm.upload", Boolean.FALSE);
    public static final FlagValue sgtmUploadLatency = new FlagValue("measurement.sgtm.upload.min_latency_millis", 3600000L);
    public static final FlagValue triggerUriMaxAge = new FlagValue("measurement.trigger_uri.max_age_millis", 86400000L);
    public static final FlagValue triggerUploadDelay = new FlagValue("measurement.trigger.upload_delay_millis", 1000L);
}
