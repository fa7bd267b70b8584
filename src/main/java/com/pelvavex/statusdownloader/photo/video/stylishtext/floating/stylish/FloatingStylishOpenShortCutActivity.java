/*
 * Starts the floating bubble service, first sending the user to the system overlay-permission
 * screen when the app can't draw over other apps. If the permission is missing, onCreate waits for
 * request 10001 to return, and onActivityResult checks again before starting the service. Every
 * exit goes through finish, so each path closes with a fade.
 */
package com.pelvavex.statusdownloader.photo.video.stylishtext.floating.stylish;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

public class FloatingStylishOpenShortCutActivity extends Activity {
    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 10001) {
            if (Settings.canDrawOverlays(this)) {
                startService(new Intent(this, FloatingStylishService.class));
                finish();
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (!Settings.canDrawOverlays(this)) {
            Uri packageUri = Uri.parse("package:" + getPackageName());
            startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", packageUri), 10001);
            return;
        }
        startService(new Intent(this, FloatingStylishService.class));
        finish();
    }
}
