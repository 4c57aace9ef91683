/*
 * Null-tolerant string tests: isEmpty counts null and "" as empty, isBlank also whitespace-only
 * text, and isEqual counts two nulls equal.
 */
package com.zenbefen.android.hoobase.util;

/**
 * Null-safe string checks.
 */
public class StringUtil {
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
