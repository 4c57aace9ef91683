package com.dravator.basic.dao.appConfig;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.dravator.basic.common.utils.AppInfoUtils;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import java.io.File;

import java.util.Map;

/**
 * The current site and theme, read from the stored site configuration.
 */
public class AppThemeInstance {
    private static final AppThemeInstance instance = new AppThemeInstance();
    private static final int DEFAULT_THEME_COLOR = 0xFFD92B2B;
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

    /** A theme of the site's own colours rather than a given style. */
    public boolean isCustomTheme() {
        return "custom".equals(getConfig().getThemeStyle());
    }

    /** A white theme: white bars, so the theme colour cannot mark text or buttons. */
    public boolean isWhiteTheme() {
        return "white".equals(getConfig().getThemeStyle());
    }

    /** A light theme: pale bars, likewise. */
    public boolean isLightTheme() {
        return "light".equals(getConfig().getThemeStyle());
    }

    public boolean isBlueTheme() {
        return "blue".equals(getConfig().getThemeStyle());
    }

    /** Where the app asks whether a newer version is out; empty when the site has no update check. */
    public String getUpdateUrl() {
        return getConfig().getUpdateUrl();
    }

    /** The site's micro-apps to have at hand: app id to the address of its package. */
    public Map<String, String> getMicroAppConfig() {
        return getConfig().getMicroApps();
    }

    /**
     * The app theme of the site configuration; an empty one before the first fetch.
     */
    public AppTheme getAppTheme() {
        AppTheme appTheme = getConfig().getAppTheme();
        return appTheme == null ? new AppTheme() : appTheme;
    }

    public int getThemeColor() {
        return parseColor(getAppTheme().getThemeColor(), DEFAULT_THEME_COLOR);
    }

    /**
     * Colour of title bars and bars that carry the site's style; the theme colour when the theme names none.
     */
    public int getStyleColor() {
        return parseColor(getAppTheme().getStyleColor(), getThemeColor());
    }

    public boolean isGlobalGray() {
        return getConfig().isGlobalGray();
    }

    public boolean isHomeGray() {
        return getConfig().isHomeGray();
    }

    public boolean isGuideEnabled() {
        return getConfig().isGuide();
    }

    /**
     * The raised centre button of the bottom tabs comes with a theme package.
     */
    public boolean isAcrEnabled(Context context) {
        return isAppThemeEnabled(context) && getAppTheme().getFootAcr() == 1;
    }

    public String getDefaultShareSummary() {
        return getConfig().getDefaultShareSummary();
    }

    public String getDefaultShareImageUrl() {
        return getConfig().getDefaultShareImageUrl();
    }

    /**
     * Forgets what was read, when the home page closes.
     */
    public void reset() {
        config = null;
        appRunning = false;
    }

    public TopNewsInfo getTopNewsInfo() {
        return getConfig().getTopNewsInfo();
    }

    /**
     * The folder of the site theme's files (title-bar images), under the app's files.
     */
    public String getThemeResourceDir() {
        return new File(AppInfoUtils.getContext().getFilesDir(), "theme/" + getThemeId()).getPath();
    }

    public boolean isWhiteTitleBar() {
        return getAppTheme().isWhiteTitleBar();
    }

    public boolean isShowHpb() {
        return getAppTheme().isShowHpb();
    }

    private static int parseColor(String color, int defaultColor) {
        return TextUtils.isEmpty(color) ? defaultColor : Color.parseColor(color);
    }

    /** The site's theme settings (list style and the like). */
    public RequestSiteInfoResult getThemeConfig() {
        return getConfig();
    }

    /** A dark theme: dark bars and backgrounds. */
    public boolean isDarkTheme() {
        return "dark".equals(getConfig().getThemeStyle());
    }

    /** A festive theme: festive backgrounds for the selected tabs. */
    public boolean isFestiveTheme() {
        return "festive".equals(getConfig().getThemeStyle());
    }

    /** A solemn theme: greys in place of the theme colour (days of mourning). */
    public boolean isSolemnTheme() {
        return "solemn".equals(getConfig().getThemeStyle());
    }

    /** Cards with round corners: every theme but the solemn one. */
    public boolean hasCardRadius() {
        return !isSolemnTheme();
    }

    /** The colour of the search keywords in the list rows: the theme's colour. */
    public int getSearchTextColor() {
        return getThemeColor();
    }
}
