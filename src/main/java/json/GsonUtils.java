/*
 * Shares one static Gson instance, with Gson's default settings, for turning objects into JSON and
 * back.
 */
package json;

import com.google.gson.Gson;

/**
 * One Gson for the app's JSON.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toJson(Object src) {
        return GSON.toJson(src);
    }
}
