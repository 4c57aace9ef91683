package com.dravator.basic.dao.utils;

import android.content.Context;

import com.dravator.basic.dao.appConfig.AppThemeInstance;

/**
 * Sets up the app's configuration for the work after launch.
 */
public class AppConfigHelper {

    /**
     * Reads the stored site configuration again, so that what runs after launch (micro-apps, update
     * check, switches) sees the one fetched at this start.
     */
    public static void init(Context context) {
        AppThemeInstance.getInstance().refresh();
    }
}
