/*
 * Collects device and app facts into an ordered map and serialises it with Gson into a single JSON
 * object.
 */
package util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.dravator.basic.common.utils.AppInfoUtils;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * This device and app, as JSON for a web page; type names what asks ("0": a web page).
 */
public class DeviceInfoUtil {
    public static String getDeviceInfo(Context context, String type) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // LinkedHashMap keeps the keys in insertion order in the JSON, with type first.
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("type", type);
        info.put("platform", "android");
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("systemVersion", Build.VERSION.RELEASE);
        info.put("appVersion", AppInfoUtils.getVersionName(context));
        info.put("packageName", context.getPackageName());
        // Sizes are in pixels from the current display metrics, and density is the dp-to-pixel
        // factor; for example, 1080 pixels wide at density 3.0 is 360 dp.
        info.put("screenWidth", metrics.widthPixels);
        info.put("screenHeight", metrics.heightPixels);
        info.put("density", metrics.density);
        return new Gson().toJson(info);
    }
}
