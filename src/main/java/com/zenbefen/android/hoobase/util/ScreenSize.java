/*
 * Reads the display's width and height in pixels from the display metrics of the context
 * AppInfoUtils supplies, fresh at each call.
 */
package com.zenbefen.android.hoobase.util;

import com.dravator.basic.common.utils.AppInfoUtils;

/**
 * The screen's size in pixels.
 */
public class ScreenSize {
    public static int getScreenWidth() {
        return AppInfoUtils.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return AppInfoUtils.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
