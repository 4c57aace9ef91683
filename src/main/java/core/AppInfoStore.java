/*
 * Keeps the app id and secret in memory and writes each set value to the private hoo_app_info
 * preferences. Both fields start empty on each launch, so stored values appear only after refresh.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravator.basic.common.utils.AppInfoUtils;

/**
 * The host's mini-program credentials: its app id (which also identifies its mini-program) and
 * secret, kept across launches; refresh reads them back.
 */
public class AppInfoStore {
    private String appId = "";
    private String appSecret = "";

    private static SharedPreferences prefs() {
        return AppInfoUtils.getContext().getSharedPreferences("hoo_app_info", Context.MODE_PRIVATE);
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getAppIdentifier() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
        // apply saves asynchronously, so the in-memory value changes at once while the disk write
        // happens later.
        prefs().edit().putString("appId", appId).apply();
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
        prefs().edit().putString("appSecret", appSecret).apply();
    }

    public void refresh() {
        // A stored value replaces the in-memory one; a missing key keeps the current value as its
        // default.
        appId = prefs().getString("appId", appId);
        appSecret = prefs().getString("appSecret", appSecret);
    }
}
