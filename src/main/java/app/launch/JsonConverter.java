/*
 * Recursively turns org.json trees into plain Java collections: toMap and toList call each other
 * for nested objects and arrays, so nested values become HashMaps and ArrayLists. A null input
 * yields an empty collection, and an entry that throws while converting is logged and dropped
 * without aborting the rest.
 */
package app.launch;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 递归将 JSONObject / JSONArray 转换为 Map / List
 */
public class JsonConverter {
    /**
     * Declared as Object, but both returns give the ArrayList that toMap stores for nested arrays.
     */
    public static Object toList(JSONArray jsonArray) {
        List<Object> list = new ArrayList<>();
        if (jsonArray == null) return list;
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                Object value = jsonArray.opt(i);
                // opt gives Java null only for absent slots; a JSON null literal arrives as
                // JSONObject.NULL and is kept as a leaf.
                if (value == null) continue;
                if (value instanceof JSONObject) {
                    list.add(JsonConverter.toMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    list.add(toList((JSONArray) value));
                } else {
                    list.add(value);
                }
            } catch (Exception e) {
                // A dropped item shifts later elements down, so list positions may not match the
                // source array.
                LogUtils.e("Error processing array item at index " + i + " - " + e.getMessage());
            }
        }
        return list;
    }

    /**
     * 递归处理每个层级，包括嵌套对象和数组
     */
    public static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        if (json == null) return map;

        Iterator<String> keys = json.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            try {
                Object value = json.opt(key);

                // 检查 null 值
                if (value == null) {
                    continue;
                }

                if (value instanceof JSONObject) {
                    map.put(key, JsonConverter.toMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    map.put(key, toList((JSONArray) value));
                } else {
                    map.put(key, value);
                }
            } catch (Exception e) {
                LogUtils.e("Error processing key: " + key + " - " + e.getMessage());
            }
        }
        return map;
    }
}
