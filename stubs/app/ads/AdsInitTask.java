// Stand-in for Google Mobile Ads internals (initialization run on a worker thread), which no
// registry here serves.
package app.ads;

public final class AdsInitTask implements Runnable {
    public final MobileAdsManager manager;
    public final int kind;

    public AdsInitTask(MobileAdsManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.startInitialization();
    }
}
