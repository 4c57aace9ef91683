package com.dravator.basic.common.utils;

import android.content.res.Configuration;

/**
 * Whether the app shows its night look: the app's configuration is in night mode (Android's dark theme).
 */
public class NightModeUtils {
    private static final NightModeUtils instance = new NightModeUtils();

    public static NightModeUtils getInstance() {
        return instance;
    }

    public boolean isNightMode() {
        int uiMode = AppInfoUtils.getContext().getResources().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
