/*
 * Broadcast receiver for a JzvdStd player with two modes fixed at construction. Type 0 handles
 * battery-changed broadcasts and any other value handles connectivity changes. Each handler
 * ignores intents whose action does not match its mode.
 */
package app.click;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.pelvavex.statusdownloader.photo.video.util.JzvdStd;

public final class VideoBroadcastReceiver extends BroadcastReceiver {
    public final int receiverType;
    public final JzvdStd player;

    public VideoBroadcastReceiver(JzvdStd player, int receiverType) {
        super();
        this.receiverType = receiverType;
        this.player = player;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (receiverType) {
            case 0: handleBatteryUpdate(intent);
                break;
            default: handleConnectivityChange(context, intent);
                break;
        }
    }

    private void handleBatteryUpdate(Intent intent) {
        if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
            // The level is scaled to a percent with integer division: level 45 with scale 50 gives
            // 45*100/50 = 90. A missing scale defaults to 100, so the raw level is used as is.
            JzvdStd.LAST_GET_BATTERYLEVEL_PERCENT = (intent.getIntExtra("level", 0) * 100) / intent.getIntExtra("scale", 100);
            JzvdStd jzvdStd = this.player;
            jzvdStd.setBatteryLevel();
            try {
                // After one reading the player's battertReceiver is unregistered, so each
                // registration yields a single update. A failure to unregister is printed and
                // ignored.
                jzvdStd.getContext().unregisterReceiver(jzvdStd.battertReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void handleConnectivityChange(Context context, Intent intent) {
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            boolean connected = JZUtils.isWifiConnected(context);
            JzvdStd jzvdStd = this.player;
            // Nothing happens unless the new Wi-Fi state differs from the one the player has
            // stored.
            if (jzvdStd.isWifiConnected() != connected) {
                jzvdStd.setWifiConnected(connected);
                // Pauses and prompts only when connectivity dropped, the tip was not yet shown,
                // and the player is playing.
                if (connected || Jzvd.WIFI_TIP_DIALOG_SHOWED || jzvdStd.state != Jzvd.STATE_PLAYING) {
                    return;
                }
                // The start-button click pauses the playing video before the Wi-Fi warning dialog
                // appears.
                jzvdStd.startButton.performClick();
                jzvdStd.showWifiDialog();
            }
        }
    }
}
