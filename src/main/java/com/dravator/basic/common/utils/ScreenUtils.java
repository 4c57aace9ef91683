/*
 * Width and density come from display metrics: the methods without arguments use the system
 * resources, and getScreenWidth(Context) uses the given context's.
 */
package com.dravator.basic.common.utils;

import android.content.res.Resources;
import android.content.Context;

/**
 * Screen measures of the device.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 2.75 is
        // 8.25, which gives 8.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
