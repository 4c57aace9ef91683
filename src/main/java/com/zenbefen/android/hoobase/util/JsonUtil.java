/*
 * Parses a JSON object with Gson into a HashMap, giving an empty map rather than null when Gson
 * yields null.
 */
package com.zenbefen.android.hoobase.util;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * A JSON object as a map.
 */
public class JsonUtil {
    @SuppressWarnings("unchecked")
    public static HashMap<String, Object> toMap(String json) {
        HashMap<String, Object> map = new Gson().fromJson(json, HashMap.class);
        return map == null ? new HashMap<>() : map;
    }
}
