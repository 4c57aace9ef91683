package com.dravator.basic.common.utils;

import android.content.res.Configuration;

/**
 * The app's day or night look, as the system's night mode sets it.
 */
public class ThemeManager {
    private static final ThemeManager INSTANCE = new ThemeManager();

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public boolean isNightMode() {
        int mode = AppInfoUtils.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
