/*
 * Stores the application context in init, then preload asks Glide to fetch each non-empty normal
 * and selected icon of the theme's bottom tabs. init must run before preload.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.FootListBean;

/**
 * Loads ahead what the home page shows first from the configuration: the bottom tabs' icons.
 */
public class ConfigPreloader {
    private static Context context;

    public static void init(Context context) {
        // Keeping the application context means no Activity is held by this static field.
        ConfigPreloader.context = context.getApplicationContext();
    }

    public static void preload() {
        for (FootListBean foot : AppThemeInstance.getInstance().getAppTheme().getFootList()) {
            for (String icon : new String[]{foot.getIcon(), foot.getSelectedIcon()}) {
                // isEmpty also rejects null, so a tab with no icon is skipped.
                if (!TextUtils.isEmpty(icon)) {
                    Glide.with(context).load(icon).preload();
                }
            }
        }
    }
}
