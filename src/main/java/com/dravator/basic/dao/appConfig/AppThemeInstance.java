package com.dravator.basic.dao.appConfig;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.dravator.basic.common.utils.AppInfoUtils;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

import java.util.Map;

/**
 * The current site and theme, read from the stored site configuration.
 */
public class AppThemeInstance {
    private static final AppThemeInstance instance = new AppThemeInstance();
    /** The theme colour while the site configuration names none. */
    private static final String DEFAULT_THEME_COLOR = "#D81E06";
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

    public String getThemeId() {
        return getConfig().getThemeId();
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

    /**
     * The site's pop news file, null when the site has none.
     */
    public String getPopNewsUrl() {
        return getConfig().getPopNewsUrl();
    }

    /**
     * Whether the site turns launch popups (pop news) off.
     */
    public boolean shouldHidePopup(Context context) {
        return getConfig().isHidePopup();
    }

    /**
     * The site's theme colour ("#RRGGBB" in the site configuration).
     */
    public int getThemeColor() {
        String color = getConfig().getThemeColor();
        return Color.parseColor(TextUtils.isEmpty(color) ? DEFAULT_THEME_COLOR : color);
    }

    /** A white theme: white bars, so the theme colour cannot mark text or buttons. */
    public boolean isWhiteTheme() {
        return "white".equals(getConfig().getThemeStyle());
    }

    /** A light theme: pale bars, likewise. */
    public boolean isLightTheme() {
        return "light".equals(getConfig().getThemeStyle());
    }

    /** Where the app asks whether a newer version is out; empty when the site has no update check. */
    public String getUpdateUrl() {
        return getConfig().getUpdateUrl();
    }

    /** The site's micro-apps to have at hand: app id to the address of its package. */
    public Map<String, String> getMicroAppConfig() {
        return getConfig().getMicroApps();
    }
}
