package util;

import android.text.TextUtils;

import com.dravator.basic.common.utils.SpUtils;

import app.hoo.HooSdk;
import model.ApiResponse;
import model.AppInfo;

/**
 * Names of a mini-program on this device, and the record of the server's package info.
 */
public class ConfigUtils {
    /**
     * Where its package is kept, below UrlConstants.BASE_URL.
     */
    public static String getAppPath(String name) {
        return name + ".wgt";
    }

    /**
     * The engine's id of the host's mini-program.
     */
    public static String getUniAppId(String appIdentifier) {
        return "__UNI__" + appIdentifier;
    }

    /**
     * Keeps the offered package's name, icon and version (as the cache version) for the host's
     * mini-program.
     */
    public static void saveResponse(ApiResponse response) {
        AppInfo info = response.getData();
        if (info == null) {
            return;
        }
        String appIdentifier = HooSdk.getInstance().getAppIdentifier();
        SpUtils.saveAppName(appIdentifier, info.getAppName());
        SpUtils.saveIconUrl(appIdentifier, info.getIconUrl());
        if (!TextUtils.isEmpty(info.getVersion())) {
            SpUtils.saveCacheVersion(appIdentifier, info.getVersion());
        }
    }
}
