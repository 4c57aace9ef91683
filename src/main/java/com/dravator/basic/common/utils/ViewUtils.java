package com.dravator.basic.common.utils;

import android.os.SystemClock;
import android.util.SparseLongArray;

/**
 * Drops a repeat of the same view's action within a short time.
 */
public class ViewUtils {
    private static final long INTERVAL = 500;
    private static final SparseLongArray lastTimes = new SparseLongArray();

    /**
     * True when the same view id came less than half a second ago; each call that is not dropped is remembered.
     */
    public static boolean isIgnored(int viewId) {
        long now = SystemClock.elapsedRealtime();
        long last = lastTimes.get(viewId, -INTERVAL);
        if (now - last < INTERVAL) {
            return true;
        }
        lastTimes.put(viewId, now);
        return false;
    }
}
