/*
 * Guesses an emulator from the Build constants alone: the fingerprint, model, manufacturer,
 * hardware and product are each matched against names emulator images carry, and one match is
 * enough. Brand and device count only when both start with "generic".
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.os.Build;

/**
 * Tells an emulator from a device by the names its build carries.
 */
public class EmulatorUtils {
    public static boolean isEmulator(Context context) {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("emulator")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }
}
