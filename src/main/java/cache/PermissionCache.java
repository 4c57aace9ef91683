/*
 * Keeps each permission decision as a boolean in the private SharedPreferences file
 * "web_permission_cache", keyed by whatever string the caller passes; put saves asynchronously
 * through apply.
 */
package cache;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Web permissions the user granted, per "origin|resource", kept across pages.
 */
public class PermissionCache {
    private final SharedPreferences preferences;

    private PermissionCache(Context context) {
        preferences = context.getSharedPreferences("web_permission_cache", Context.MODE_PRIVATE);
    }

    public static PermissionCache from(Activity activity) {
        // Uses the application context, so the store does not hold on to the Activity.
        return new PermissionCache(activity.getApplicationContext());
    }

    public void put(String key, boolean granted) {
        preferences.edit().putBoolean(key, granted).apply();
    }

    public boolean get(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
