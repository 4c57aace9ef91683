package com.dravator.basic.common.utils;

/**
 * Counts on the list rows' bars, written as NumberFormatUtils writes them ("1.2万").
 */
public class CountFormatter {
    public static String formatCount(int count) {
        return NumberFormatUtils.formatReadCount(count);
    }
}
