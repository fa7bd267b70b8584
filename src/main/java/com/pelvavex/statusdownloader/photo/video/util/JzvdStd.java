package com.pelvavex.statusdownloader.photo.video.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's video player view: the library's standard player, as laid out in the app's layouts.
 */
public class JzvdStd extends cn.jzvd.JzvdStd {
    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The player's Wi-Fi state, for the app's connectivity receiver. */
    public boolean isWifiConnected() {
        // mIsWifi is the library player's field; these accessors expose it outside the subclass.
        return mIsWifi;
    }

    public void setWifiConnected(boolean wifiConnected) {
        mIsWifi = wifiConnected;
    }

    /** Whether a seek or volume drag is under way, for the app's gesture listener. */
    public boolean isChangingPosition() {
        // These read the library's drag flags without changing them.
        return mChangePosition;
    }

    public boolean isChangingVolume() {
        return mChangeVolume;
    }
}
