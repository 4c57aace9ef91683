package com.dravator.basic.common.utils;

/**
 * Counts for display: from ten thousand on in 万 with one decimal ("1.2万").
 */
public class NumberFormatUtils {
    public static String formatReadCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(java.util.Locale.US, "%.1f万", count / 10000f);
    }
}
