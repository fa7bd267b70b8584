// Stand-in for Google Mobile Ads internals (a job with a background step and a main-thread
// finish), which no registry here serves.
package app.ads.util;

public abstract class BackgroundJob {
    public abstract void runInBackground();

    public abstract void finishOnMainThread();
}
