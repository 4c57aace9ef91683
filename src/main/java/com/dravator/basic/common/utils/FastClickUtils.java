package com.dravator.basic.common.utils;

import android.os.SystemClock;

/**
 * Drops a second tap that comes too soon after the one before.
 */
public class FastClickUtils {
    private static final long INTERVAL = 500;
    private static long lastClickTime = -INTERVAL;

    /**
     * True when the previous tap was less than half a second ago; a tap that is let through is remembered.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
