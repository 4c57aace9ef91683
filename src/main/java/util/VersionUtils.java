/*
 * Reports whether the device runs Android 10, API level 29, or newer.
 */
package util;

import android.os.Build;

public class VersionUtils {
    public static boolean isAndroid10OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
