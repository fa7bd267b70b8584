/*
 * Bundles the HomeActivity callbacks for bottom-navigation taps, the permission request result,
 * the in-app update check and native ad loads into one class, so one instance per type can be
 * registered for each hook. Each callback acts only through HomeActivity's public fields and
 * startUpdateFlow. Navigation moves viewPager and records selectedItemId, update info may start
 * the update flow, and loaded ads are stored for later use.
 */
package app.actions;

import android.app.PendingIntent;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.pelvavex.statusdownloader.photo.video.MyActivity.HomeActivity;
import com.pelvavex.statusdownloader.photo.video.R;

import java.util.Map;
import java.util.Set;

/**
 * One callback object serving several HomeActivity hooks; "type" only matters to onNativeAdLoaded.
 */
public final class HomeActivityCallbacks implements NavigationBarView.OnItemSelectedListener, ActivityResultCallback, NativeAd.OnNativeAdLoadedListener, OnSuccessListener {
    public final int type;
    public final HomeActivity homeActivity;

    public HomeActivityCallbacks(HomeActivity homeActivity, int type) {
        this.type = type;
        this.homeActivity = homeActivity;
    }


    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        HomeActivity homeActivity = this.homeActivity;
        // The four menu ids map to pages 0 to 3 of viewPager in order; for example, the tools item
        // selects page 3.
        int itemId = menuItem.getItemId();
        if (itemId == R.id.nav_whatsApp) {
            homeActivity.viewPager.setCurrentItem(0);
            homeActivity.selectedItemId = itemId;
            return true;
        } else if (itemId == R.id.nav_whatsApp_business) {
            homeActivity.viewPager.setCurrentItem(1);
            homeActivity.selectedItemId = itemId;
            return true;
        } else if (itemId == R.id.nav_saots) {
            homeActivity.viewPager.setCurrentItem(2);
            homeActivity.selectedItemId = itemId;
            return true;
        } else if (itemId != R.id.nav_whatsApp_tools) {
            // An unknown id returns false, which under NavigationBarView's listener contract
            // leaves that item unselected, and viewPager and selectedItemId stay as they were.
            return false;
        } else {
            homeActivity.viewPager.setCurrentItem(3);
            homeActivity.selectedItemId = itemId;
            return true;
        }
    }


    @Override
    public final void onActivityResult(Object result) {
        // The result is cast to a map whose values are Boolean grant flags, one per requested
        // permission.
        Map map = (Map) result;
        HomeActivity homeActivity = this.homeActivity;
        boolean allGranted = true;
        // Every entry is checked and any false value clears allGranted; an empty map leaves it
        // true, so no toast appears.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (!((Boolean) entry.getValue()).booleanValue()) {
                allGranted = false;
            }
        }
        if (!allGranted) {
            Toast.makeText(homeActivity, homeActivity.getString(R.string.permission_denied_this_app_won_t_work_without_storage_permission), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public final void onSuccess(Object result) {
        // The result is the AppUpdateInfo from a successful update-info request; a failed request
        // never reaches this method.
        AppUpdateInfo activityResultInfo = (AppUpdateInfo) result;
        HomeActivity homeActivity = this.homeActivity;
        // An available update starts the update flow only when a PendingIntent is present. An
        // update already in progress starts it without that check.
        if (activityResultInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // An available update starts the flow only when the immediate update type is allowed;
            // otherwise control falls through to the in-progress check, which cannot match
            // UPDATE_AVAILABLE.
            if (activityResultInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                homeActivity.startUpdateFlow(activityResultInfo);
                return;
            }
        }
        if (activityResultInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            homeActivity.startUpdateFlow(activityResultInfo);
        }
    }


    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        HomeActivity homeActivity = this.homeActivity;
        // Type 3 stores the ad as the exit ad; every other type stores it as the high-floor native
        // ad.
        switch (this.type) {
            case 3:
                Log.d("HomeActivity", "Main Exit Ad Loaded");
                homeActivity.exitNativeAd = ad;
                return;
            default:
                Log.d("HomeActivity", "Main Exit High Floor Ad Loaded");
                homeActivity.exitNativeAdHighFloor = ad;
                return;
        }
    }
}
