/*
 * Thin wrappers over android.util.Log under one TAG: d and log write at debug level, info at info
 * level, and error at error level with the throwable's stack trace.
 */
package com.dravator.basic.common.utils;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class LogUtils {
    public static final String TAG = "NewsApp";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
