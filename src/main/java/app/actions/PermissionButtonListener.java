/*
 * Handles the two buttons of the first-launch permission screen. Action 0 confirms or requests
 * storage access and ticks the permission switch. Any other action leaves for HomeActivity and,
 * unless remote config says otherwise, records that the first launch is over.
 */
package app.actions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelvavex.statusdownloader.photo.video.MyActivity.HomeActivity;
import com.pelvavex.statusdownloader.photo.video.MyActivity.PermissionFirstOpenActivity;

import prefs.EmotiLoader;

public final class PermissionButtonListener implements View.OnClickListener {
    public final PermissionFirstOpenActivity activity;
    public final int action;

    public PermissionButtonListener(PermissionFirstOpenActivity permissionFirstOpenActivity, int action) {
        this.action = action;
        this.activity = permissionFirstOpenActivity;
    }

    @Override
    public final void onClick(View view) {
        PermissionFirstOpenActivity permissionFirstOpenActivity = activity;
        switch (action) {
            case 0:
                int i = PermissionFirstOpenActivity.DEFAULT_FLAG;
                permissionFirstOpenActivity.getClass();
                Boolean granted;
                // From API 33 on, the storage permission is not checked and counts as granted.
                // Below that, a missing grant triggers a request with code 1 and the switch is not
                // changed on this tap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(permissionFirstOpenActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    granted = Boolean.TRUE;
                } else {
                    ActivityCompat.requestPermissions(permissionFirstOpenActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                    granted = Boolean.FALSE;
                }
                if (granted) {
                    permissionFirstOpenActivity.permissionSwitch.setChecked(true);
                    return;
                }
                return;
            default:
                if (!permissionFirstOpenActivity.remoteConfig.getBoolean("do_not_need_is_first_time_launch")) {
                    permissionFirstOpenActivity.settings.getClass();
                    // Sets firstTimeOpenApp to false in the same preferences that SplashCallback
                    // reads with a default of true; apply writes the change asynchronously.
                    SharedPreferences.Editor edit = EmotiLoader.preferences.edit();
                    edit.putBoolean("firstTimeOpenApp", false);
                    edit.apply();
                }
                permissionFirstOpenActivity.startActivity(new Intent(permissionFirstOpenActivity, HomeActivity.class));
                // Finishing removes this screen from the back stack, so pressing back in
                // HomeActivity does not return here.
                permissionFirstOpenActivity.finish();
                return;
        }
    }
}
