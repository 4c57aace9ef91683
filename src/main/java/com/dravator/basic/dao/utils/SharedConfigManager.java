package com.dravator.basic.dao.utils;

import com.dravator.basic.common.utils.AppInfoUtils;
import com.dravator.basic.common.utils.SpUtils;

/**
 * App state kept in the shared preference file, so that every process of the app reads the same:
 * whether the app is in the foreground, and which tracked pages are open.
 */
public class SharedConfigManager {
    private static final SharedConfigManager INSTANCE = new SharedConfigManager();

    public static SharedConfigManager getInstance() {
        return INSTANCE;
    }

    public void setAppForeground(boolean foreground) {
        SpUtils.putBoolean(AppInfoUtils.getContext(), "app_foreground", foreground);
    }

    public void onAppForeground() {
        setAppForeground(true);
    }

    public void setPageActive(String page, boolean active) {
        SpUtils.putBoolean(AppInfoUtils.getContext(), "page_active_" + page, active);
    }
}
