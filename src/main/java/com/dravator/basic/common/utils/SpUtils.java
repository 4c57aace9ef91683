/*
 * Wraps two SharedPreferences files. The static getters and setters open the file named FILE_NAME
 * from whichever context the caller passes, and each write goes through apply, so it is visible in
 * memory at once and reaches disk in the background. The second part keeps string records for each
 * mini-program in a file named hoo_sdk, under keys built from the app identifier and a field name.
 * It reads the context that init stored in the singleton and falls back to
 * AppInfoUtils.getContext() until init has run.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference file; every flag is written and read here.
 */
public class SpUtils {
    public static final String FILE_NAME = "app_preferences";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A key that was never written reads as false.
     */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * A key that was never written reads as the empty string.
     */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Tells a stored false or 0 apart from a key that was never written, which the getters'
     * defaults cannot do.
     */
    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    // The Hoo SDK's records of each mini-program, keyed by its app identifier: the package version
    // the server offers (cache), the one released (conf), the one downloaded (version and its
    // code), where it runs and is kept, and its name and icon.
    private static final SpUtils INSTANCE = new SpUtils();
    private Context appContext;

    public static SpUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the application context rather than the caller's, so the singleton holds on to no
     * activity.
     */
    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Each key joins the identifier and the field with an underscore: appId abc with field version
     * gives the key abc_version.
     */
    private static String hooGet(String appId, String field, String defValue) {
        return hooPrefs().getString(appId + "_" + field, defValue);
    }

    private static void hooPut(String appId, String field, String value) {
        hooPrefs().edit().putString(appId + "_" + field, value).apply();
    }

    private static SharedPreferences hooPrefs() {
        // This is the fallback for when init has not run yet; either context opens the same file
        // by name.
        Context context = INSTANCE.appContext != null ? INSTANCE.appContext : AppInfoUtils.getContext();
        return context.getSharedPreferences("hoo_sdk", Context.MODE_PRIVATE);
    }

    /**
     * The default is returned when nothing has been saved for this identifier. The other getters
     * below work the same way.
     */
    public static String getCacheVersion(String appId, String defValue) {
        return hooGet(appId, "cacheVersion", defValue);
    }

    public static void saveCacheVersion(String appId, String value) {
        hooPut(appId, "cacheVersion", value);
    }

    public static String getConfVersion(String appId, String defValue) {
        return hooGet(appId, "confVersion", defValue);
    }

    public static void saveConfVersion(String appId, String value) {
        hooPut(appId, "confVersion", value);
    }

    public static String getVersion(String appId, String defValue) {
        return hooGet(appId, "version", defValue);
    }

    public static void saveVersion(String appId, String value) {
        hooPut(appId, "version", value);
    }

    public static String getVersionCode(String appId, String defValue) {
        return hooGet(appId, "versionCode", defValue);
    }

    public static void saveVersionCode(String appId, String value) {
        hooPut(appId, "versionCode", value);
    }

    /**
     * Write-only in this class: there is no getter for runPath or wgtPath here.
     */
    public static void saveRunPath(String appId, String value) {
        hooPut(appId, "runPath", value);
    }

    public static void saveWgtPath(String appId, String value) {
        hooPut(appId, "wgtPath", value);
    }

    public static String getIconUrl(String appId, String defValue) {
        return hooGet(appId, "iconUrl", defValue);
    }

    public static void saveIconUrl(String appId, String value) {
        hooPut(appId, "iconUrl", value);
    }

    public static String getAppName(String appId, String defValue) {
        return hooGet(appId, "appName", defValue);
    }

    public static void saveAppName(String appId, String value) {
        hooPut(appId, "appName", value);
    }
}
