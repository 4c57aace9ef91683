/*
 * Holds the site configuration as flat fields: identity and signing, feature switches, list and
 * media display settings, points-task delays, coin service hosts and keys, share defaults, and the
 * nested AppTheme, TopNewsInfo and Style parts. Each getter returns its field unchanged, except
 * getStackCards, which turns a null list into a new empty one. A few fields start with defaults
 * that stand until they are overwritten: selectFragmentType 1, listviewRatio "4:3",
 * listImageHeight 72, and a Style holding an empty ChannelNavFont. The others start at Java's
 * zero, false or null.
 */
package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.ChannelNavFont;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The site configuration, site.sitejson.
 */
public class RequestSiteInfoResult {
    private String id;
    private String siteId;
    private String apiSign;
    private String themeId;
    /**
     * The detail-style numbers for television and radio on-demand items are 0 unless set.
     */
    private int televisionVodDetailStyle;
    private int radioVodDetailStyle;
    private boolean appInHaiNan;
    private boolean fetchAppSiteType;
    private boolean siteSwitch;
    private boolean featureSwitch;
    private boolean backgroundHint;
    private boolean systemSettingReturn;
    private String encryptKeyCode;
    private String popNewsUrl;
    private boolean hidePopup;
    private String themeStyle;
    private String updateUrl;
    /**
     * Maps string keys to string values; getMicroApps returns the map as stored, so it is null
     * unless set.
     */
    private Map<String, String> microApps;
    private boolean elderGuild;
    private boolean firstSelect;
    /**
     * Starts at 1, so a configuration without this value still gets the first home page type.
     */
    private int selectFragmentType = 1;
    private boolean siteLocked;
    /**
     * Has no default, so getAppTheme can return null; AppTheme.getFootList itself never returns
     * null.
     */
    private AppTheme appTheme;
    /**
     * globalGray and homeGray are independent flags; nothing here makes one imply the other.
     */
    private boolean globalGray;
    private boolean homeGray;
    private boolean guide;
    private boolean forceRelogin;
    /**
     * May stay null. getStackCards then returns a fresh empty list on each call, so adding to that
     * list does not change this object.
     */
    private List<NewsItemBean> stackCards;
    private boolean integralEnabled;
    private boolean videoPlayDelay;
    /**
     * The seconds counts here and below are plain ints with no range check, so a negative value
     * passes through unchanged.
     */
    private int videoPlayDelaySeconds;
    private boolean keepOnLineManager;
    private boolean shortVideoTask;
    private boolean readDelay;
    private boolean liveStatistic;
    private int taskDelaySeconds;
    private boolean readNewsDelay;
    private int readNewsDelaySeconds;
    private boolean coinReportFilter;
    /**
     * The coin service settings are separate strings, and their getters return them as stored, so
     * any of them may be null.
     */
    private String coinAppId;
    private String coinAppKey;
    private String coinAppSecret;
    private String coinApiHost;
    private String coinLogHost;
    private String coinOssHost;
    private String coinRedirectUrl;
    private boolean playTrace;
    private boolean playStatistic;
    /**
     * Set up here so getStyle().getChannelNav() gives an object without null checks, unless
     * something replaces style.
     */
    private Style style = new Style();

    public String getId() {
        return id;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getApiSign() {
        return apiSign;
    }

    public String getThemeId() {
        return themeId;
    }

    public int getTelevisionVodDetailStyle() {
        return televisionVodDetailStyle;
    }

    public int getRadioVodDetailStyle() {
        return radioVodDetailStyle;
    }

    public boolean isAppInHaiNan() {
        return appInHaiNan;
    }

    public boolean isFetchAppSiteType() {
        return fetchAppSiteType;
    }

    public boolean isSiteSwitch() {
        return siteSwitch;
    }

    public boolean isFeatureSwitch() {
        return featureSwitch;
    }

    public boolean isBackgroundHint() {
        return backgroundHint;
    }

    public boolean isSystemSettingReturn() {
        return systemSettingReturn;
    }

    public String getEncryptKeyCode() {
        return encryptKeyCode;
    }

    public String getPopNewsUrl() {
        return popNewsUrl;
    }

    public boolean isHidePopup() {
        return hidePopup;
    }

    public String getThemeStyle() {
        return themeStyle;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public Map<String, String> getMicroApps() {
        return microApps;
    }

    public boolean isElderGuild() {
        return elderGuild;
    }

    public boolean isFirstSelect() {
        return firstSelect;
    }

    /**
     * The home page type chosen for this site, the row index of the first-run select page; 1 when the site gives none.
     */
    public int getSelectFragmentType() {
        return selectFragmentType;
    }

    public boolean isSiteLocked() {
        return siteLocked;
    }

    public AppTheme getAppTheme() {
        return appTheme;
    }

    public boolean isGlobalGray() {
        return globalGray;
    }

    public boolean isHomeGray() {
        return homeGray;
    }

    public boolean isGuide() {
        return guide;
    }

    public boolean isForceRelogin() {
        return forceRelogin;
    }

    public List<NewsItemBean> getStackCards() {
        return stackCards == null ? new ArrayList<>() : stackCards;
    }

    public boolean isIntegralEnabled() {
        return integralEnabled;
    }

    public boolean isVideoPlayDelay() {
        return videoPlayDelay;
    }

    public int getVideoPlayDelaySeconds() {
        return videoPlayDelaySeconds;
    }

    public boolean isKeepOnLineManager() {
        return keepOnLineManager;
    }

    public boolean isShortVideoTask() {
        return shortVideoTask;
    }

    public boolean isReadDelay() {
        return readDelay;
    }

    public boolean isLiveStatistic() {
        return liveStatistic;
    }

    public int getTaskDelaySeconds() {
        return taskDelaySeconds;
    }

    public boolean isReadNewsDelay() {
        return readNewsDelay;
    }

    public int getReadNewsDelaySeconds() {
        return readNewsDelaySeconds;
    }

    public boolean isCoinReportFilter() {
        return coinReportFilter;
    }

    public String getCoinAppId() {
        return coinAppId;
    }

    public String getCoinAppKey() {
        return coinAppKey;
    }

    public String getCoinAppSecret() {
        return coinAppSecret;
    }

    public String getCoinApiHost() {
        return coinApiHost;
    }

    public String getCoinLogHost() {
        return coinLogHost;
    }

    public String getCoinOssHost() {
        return coinOssHost;
    }

    public String getCoinRedirectUrl() {
        return coinRedirectUrl;
    }

    /** The path of the home's service pages (link tabs), whose preloaded web pages pause at once. */
    private String homeServePath;

    public String getHomeServePath() {
        return homeServePath;
    }

    public boolean isPlayTrace() {
        return playTrace;
    }

    public boolean isPlayStatistic() {
        return playStatistic;
    }

    /**
     * Without a configured value these stay null, so callers should treat null as they treat
     * empty.
     */
    private String defaultShareSummary;
    private String defaultShareImageUrl;

    /**
     * What a share says, and the picture it shows, when the shared item has none; empty for none.
     */
    public String getDefaultShareSummary() {
        return defaultShareSummary;
    }

    public String getDefaultShareImageUrl() {
        return defaultShareImageUrl;
    }
    /**
     * publishTimeSort and listStyle default to false and 0; 0 is not the card style 2.
     */
    private boolean publishTimeSort;
    private int listStyle;

    public boolean isPublishTimeSort() {
        return publishTimeSort;
    }

    /** The look of the news lists: 2 is cards. */
    public int getListStyle() {
        return listStyle;
    }
    private boolean gzBank;

    public boolean isGzBank() {
        return gzBank;
    }
    /** Width:height of list images, e.g. "4:3". */
    private String listviewRatio = "4:3";
    /** Height of list images in dp. */
    private float listImageHeight = 72;
    /**
     * These have no defaults: getTopNewsInfo can return null, and so can its getDefaultChannel.
     */
    private boolean injectFontToH5;
    private String recommendChannelCode;
    private TopNewsInfo topNewsInfo;

    public String getListviewRatio() {
        return listviewRatio;
    }

    public float getListImageHeight() {
        return listImageHeight;
    }

    public boolean isInjectFontToH5() {
        return injectFontToH5;
    }

    public String getRecommendChannelCode() {
        return recommendChannelCode;
    }

    public TopNewsInfo getTopNewsInfo() {
        return topNewsInfo;
    }

    /**
     * The default 0 falls into the else case of the position rule, so the button sits in the
     * middle; 2 does the same.
     */
    private int playBtPosition;

    /** Where the play button of the list videos sits: 1 top right, 3 to 5 other corners, else the middle. */
    public int getPlayBtPosition() {
        return playBtPosition;
    }

    public Style getStyle() {
        return style;
    }

    /** The site's look of its parts; the channel tabs' when the site gives none is the tabs' own. */
    public static class Style {
        /**
         * Starts as an empty ChannelNavFont whose subChannelDefaultBgColor is null until set.
         */
        private ChannelNavFont channelNav = new ChannelNavFont();

        public ChannelNavFont getChannelNav() {
            return channelNav;
        }
    }
}
