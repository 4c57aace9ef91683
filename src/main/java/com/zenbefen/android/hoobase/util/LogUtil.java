/*
 * Writes info-level Logcat messages under a fixed default tag when none is given; a null message
 * appears as "null".
 */
package com.zenbefen.android.hoobase.util;

import android.util.Log;

/**
 * The hoo modules' info log.
 */
public class LogUtil {
    private static final String TAG = "Hoo";

    public static void i(String message) {
        i(TAG, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
