package com.zenbefen.android.hoobase.util;

/**
 * Reads event data as a flag: a Boolean as it is, a number other than 0, or "1"/"true".
 */
public class CastHelper {
    public static boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        return value != null && ("1".equals(value.toString()) || "true".equalsIgnoreCase(value.toString()));
    }
}
