/*
 * Converts density-independent pixels to raw pixels by the display density, without rounding;
 * dp2px is the same conversion.
 */
package com.dravator.xinhuasdk.utils;

import android.content.Context;

/**
 * Device measures.
 */
public class DeviceUtils {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
