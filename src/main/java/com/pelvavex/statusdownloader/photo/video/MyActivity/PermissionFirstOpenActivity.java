/*
 * Shows the first-run permission screen: a switch and an allow button, both wired to
 * PermissionButtonListener with different codes, plus an optional native ad. The ad card is filled
 * only when AdsUtils.isAvailable passes and Native_permission or its high-floor variant is set;
 * the medium tier is always null here. onRequestPermissionsResult handles request code 1 by
 * setting the switch from the result for the first permission, so the switch ends up showing
 * whether that permission was granted.
 */
package com.pelvavex.statusdownloader.photo.video.MyActivity;

import app.click.AppUtils;

import prefs.EmotiLoader;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.measurement.AdsUtils;
import com.pelvavex.statusdownloader.photo.video.R;

import config.RemoteConfig;

import catalog.SharedHelpers;

import app.tasks3.AppActivity;

import nativeads.NativeAdHelper;

import app.actions.ActionDispatcher;
import app.actions.PermissionButtonListener;

public class PermissionFirstOpenActivity extends AppActivity {


    public static final int DEFAULT_FLAG = 0;
    public EmotiLoader settings;
    public RemoteConfig remoteConfig;
    public NativeAdHelper adHelper;

    public SwitchCompat permissionSwitch;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_permission_first_open);

        AppUtils.setupEdgeToEdge(this);

        settings = new EmotiLoader(this);
        remoteConfig = RemoteConfig.getInstance();
        adHelper = new NativeAdHelper(this);

        if (AdsUtils.isAvailable(this)) {
            boolean nativePermission = remoteConfig.getBoolean("Native_permission");
            boolean nativePermissionHigh = remoteConfig.getBoolean("Native_permission_high");

            // When neither flag is on, the card is left untouched and no load starts.
            if (nativePermissionHigh || nativePermission) {
                CardView nativeAd = findViewById(R.id.nativeAd);
                nativeAd.setVisibility(View.VISIBLE);
                View nativeAdView = getLayoutInflater().inflate(R.layout.native_ad_layout_true, null, false);
                nativeAd.addView(nativeAdView);

                // The high-floor id is passed only with Native_permission_high and the default id
                // only with Native_permission. With just the high flag on, the call gets (high id,
                // null, null).
                adHelper.loadNativeAd(nativeAdView, 2, 10,
                        new ActionDispatcher(2), true,
                        nativePermissionHigh ? SharedHelpers.getAdUnitId(adHelper, "native_ad_unit_id_high_floor")
                                : null,
                        null,
                        nativePermission ? SharedHelpers.getAdUnitId(adHelper, "native_ad_unit_id") : null);
            }
        }

        permissionSwitch = findViewById(R.id.permissionSwitch);
        permissionSwitch.setOnClickListener(new PermissionButtonListener(this, 0));

        Button allowAccess = findViewById(R.id.allowAccess);
        allowAccess.setOnClickListener(new PermissionButtonListener(this, 1));

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 updates the switch; other codes are left to the superclass. A denial
        // returns something other than PERMISSION_GRANTED and unchecks it.
        if (requestCode == 1) {
            // If request is cancelled, the result arrays are empty.
            permissionSwitch.setChecked(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }


}
