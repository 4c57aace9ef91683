/*
 * Parses query parameters from URL strings and hands non-web URLs to other apps through
 * ACTION_VIEW intents. parseBundle stores known layout and flag keys as float or int values and
 * everything else as strings, while parseParamMap keeps every value as a string. openUrl and
 * startViewIntent share the static appLinkEnabled flag: a failed intent clears it, a successful
 * one sets it again, and while it is cleared, http(s) links ending in ".apk" are also sent out as
 * intents.
 */
package app.webview.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class UrlUtils {

    /**
     * Starts true; changed only by startViewIntent's compareAndSet calls, so concurrent callers
     * flip it atomically.
     */
    public static AtomicBoolean appLinkEnabled = new AtomicBoolean(true);

    public static Bundle parseBundle(String url) {
        Bundle bundle = new Bundle();
        // Splits only at the first '?', so later '?' characters stay inside the values; a URL
        // without '?' yields an empty bundle.
        String[] parts = url.split("\\?", 2);
        if (parts.length > 1) {
            String[] params = parts[1].split("&");
            for (String param : params) {
                if (!param.isEmpty()) {
                    // The limit of 2 keeps '=' inside values: "a=b=c" gives name "a" and value
                    // "b=c". "flag" with no '=' is skipped, while "flag=" yields an empty value.
                    String[] paramArr = param.split("=", 2);
                    // 没有值的参数跳过
                    if (paramArr.length < 2) {
                        continue;
                    }
                    String name = paramArr[0];
                    String value;
                    try {
                        value = URLDecoder.decode(paramArr[1], "utf-8");
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        // A bad escape such as "%zz" makes the value empty; the numeric branches
                        // below then skip the key and the default branch stores "".
                        value = "";
                        e.printStackTrace();
                    }
                    // "?widthPercent=0.5&showProgress=1&title=a%20b" gives float 0.5, int 1 and
                    // string "a b". "showProgress=yes" puts nothing for that key, and a repeated
                    // name keeps its last parsed value.
                    switch (name) {
                        case "widthPercent":
                        case "heightPercent":
                            // A value that fails to parse, including an empty one, is skipped.
                            try {
                                bundle.putFloat(name, Float.parseFloat(value));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            break;
                        case "customWidth":
                        case "customHeight":
                        case "showProgress":
                        case "showStatusBar":
                        case "hiddenTitle":
                        case "showOutlinkMenu":
                        case "showShareButton":
                        case "hiddenFullButton":
                        case "forbiddenLeftSlid":
                        case "hideTopView":
                            try {
                                bundle.putInt(name, Integer.parseInt(value));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            bundle.putString(name, value);
                    }
                }
            }
        }
        return bundle;
    }

    public static HashMap<String, String> parseParamMap(String url) {

        HashMap<String, String> map = new HashMap<>();
        String[] parts = url.split("\\?", 2);
        if (parts.length > 1) {
            String[] paramGroup = parts[1].split("&");
            for (String param : paramGroup) {
                if (!param.isEmpty()) {
                    String[] paramArr = param.split("=", 2);
                    // Same splitting as parseBundle, but every value stays a string; a repeated
                    // name keeps its last value.
                    if (paramArr.length == 2) {
                        String name = paramArr[0];
                        String value;
                        try {
                            value = URLDecoder.decode(paramArr[1], "utf-8");
                        } catch (Exception e) {
                            value = "";
                        }
                        map.put(name, value);
                    }
                }
            }
        }
        return map;
    }

    public static boolean openUrl(Activity activity, String fullUrl) {
        if (appLinkEnabled.get() || !fullUrl.endsWith(".apk")) {
            if (fullUrl.startsWith("http://") ||
                    fullUrl.startsWith("https://"))
                return false;
        }
        return startViewIntent(activity, fullUrl);
    }

    public static boolean startViewIntent(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(
                    Intent.ACTION_VIEW, Uri.parse(url)));
            // A success re-enables the flag if an earlier failure had cleared it.
            appLinkEnabled.compareAndSet(false, true);
            return true;
        } catch (Exception e) {
            // Any failure, such as no installed app handling the URI, clears the flag and returns
            // false.
            appLinkEnabled.compareAndSet(true, false);
        }
        return false;
    }
}
