/*
 * Writes tagged messages to Logcat, log at debug level and print at info; a null message appears
 * as "null".
 */
package com.zenbefen.android.hoobase.util;

import android.util.Log;

/**
 * The web SDK's log.
 */
public class AppLog {
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void print(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
