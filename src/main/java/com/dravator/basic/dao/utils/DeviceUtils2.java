package com.dravator.basic.dao.utils;

import android.provider.Settings;

import com.dravator.basic.common.utils.AppInfoUtils;

public class DeviceUtils2 {
    /**
     * The device's ANDROID_ID, which stays the same for this app on this device.
     */
    public static String getDeviceId() {
        return Settings.Secure.getString(AppInfoUtils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
