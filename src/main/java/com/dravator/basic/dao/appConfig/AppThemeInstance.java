package com.dravator.basic.dao.appConfig;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.utils.AppInfoUtils;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

/**
 * The current site and theme, read from the stored site configuration.
 */
public class AppThemeInstance {
    private static final AppThemeInstance instance = new AppThemeInstance();
    private boolean appRunning;
    private RequestSiteInfoResult config;

    public static AppThemeInstance getInstance() {
        return instance;
    }

    /**
     * The stored site configuration as last read, or an empty one before the first fetch.
     */
    public RequestSiteInfoResult getConfig() {
        if (config == null) {
            RequestSiteInfoResult stored = new LocalDataManager(AppInfoUtils.getContext()).getSiteInfo();
            config = stored == null ? new RequestSiteInfoResult() : stored;
        }
        return config;
    }

    /**
     * Reads the stored site configuration again on the next use.
     */
    public void refresh() {
        config = null;
    }

    public boolean isAppThemeEnabled(Context context) {
        return !TextUtils.isEmpty(getConfig().getThemeId());
    }

    /**
     * Site and theme part of cache keys, so cached lists of one site or theme are not read for another.
     */
    public String getCacheKey() {
        RequestSiteInfoResult config = getConfig();
        return TextUtils.isEmpty(config.getThemeId()) ? config.getSiteId() : config.getSiteId() + config.getThemeId();
    }

    /**
     * True when the site configuration locks the app to its site.
     */
    public boolean isSiteLocked(Context context) {
        return getConfig().isSiteLocked();
    }

    public void setAppRunning(boolean appRunning) {
        this.appRunning = appRunning;
    }
}
