package com.dravator.basic.common.utils;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Whether the app shows its night look: the app's night mode (AppCompatDelegate) is set to night.
 */
public class NightModeUtils {
    private static final NightModeUtils instance = new NightModeUtils();

    public static NightModeUtils getInstance() {
        return instance;
    }

    public boolean isNightMode() {
        return AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
    }
}
