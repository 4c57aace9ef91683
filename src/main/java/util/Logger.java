/*
 * Thin wrappers over android.util.Log, where the short names i and d forward to info and debug.
 */
package util;

import android.util.Log;

/**
 * The Hoo SDK's log.
 */
public class Logger {
    public static void info(String tag, String message) {
        // String.valueOf turns a null message into the text "null", because Log does not accept a
        // null message.
        Log.i(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        info(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
