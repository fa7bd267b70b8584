// Stand-in for Google Mobile Ads internals (the one-time initialization of the SDK), which no
// registry here serves: there is no ad service, so initialization finishes with no adapters.
package app.ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.Za;

import java.util.ArrayList;

import app.adsinit.InitCallbackHolder;

public final class MobileAdsManager {
    private static final MobileAdsManager INSTANCE = new MobileAdsManager();

    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList<InitCallbackHolder> initCallbacks = new ArrayList<>();
    public final AdsSettings options = AdsSettings.instance;
    public AdsService service;

    public static MobileAdsManager getInstance() {
        return INSTANCE;
    }

    public void connectService(Context context) throws RemoteException {
        if (service == null) {
            service = new AdsService();
        }
    }

    public void reportInitialized() {
        Log.d("Ads", "Mobile ads already initialized");
    }

    public void startInitialization() {
        synchronized (lock) {
            initialized = true;
            initializing = false;
            Log.d("Ads", "Mobile ads initialized with no adapters for " + initCallbacks.size() + " callers");
            // Waiting callers are dropped uncalled; the SDK calls each initialization listener
            // once it completes.
            initCallbacks.clear();
        }
    }

    public static final class AdsService {
        private AdsInitCallback initListener;
        private Za provider;

        public void setInitListener(AdsInitCallback listener) throws RemoteException {
            this.initListener = listener;
        }

        public void setProvider(Za provider) throws RemoteException {
            this.provider = provider;
        }
    }
}
