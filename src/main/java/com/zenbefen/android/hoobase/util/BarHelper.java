/*
 * Reads the platform's own status bar and navigation bar heights from system resources, and sets
 * an activity window's status bar colour.
 */
package com.zenbefen.android.hoobase.util;

import android.app.Activity;
import android.content.res.Resources;

/**
 * System bar sizes and the status bar colour.
 */
public class BarHelper {
    public static int getStatusBarHeight() {
        return dimen("status_bar_height");
    }

    public static int getNavBarHeight() {
        return dimen("navigation_bar_height");
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    private static int dimen(String name) {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier(name, "dimen", "android");
        // A dimension the system does not define gives id 0, so the height falls back to 0 pixels.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
