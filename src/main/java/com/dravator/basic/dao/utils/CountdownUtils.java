package com.dravator.basic.dao.utils;

/**
 * Time left until a moment.
 */
public class CountdownUtils {
    /** Milliseconds from now until the time (in milliseconds); 0 or less once it has passed. */
    public static long getRemainingMillis(long time) {
        return time - System.currentTimeMillis();
    }
}
