package com.dravator.basic.dao.model.response.main;

import com.dravator.basic.dao.model.response.config.AppTheme;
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
    private Map<String, String> microApps;
    private boolean elderGuild;
    private boolean firstSelect;
    private int selectFragmentType = 1;
    private boolean siteLocked;
    private AppTheme appTheme;
    private boolean globalGray;
    private boolean homeGray;
    private boolean guide;
    private boolean basicModeDialog;
    private boolean forceRelogin;
    private List<NewsItemBean> stackCards;
    private boolean publishTimeSort;
    private int listStyle;
    private boolean gzBank;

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

    public boolean isBasicModeDialog() {
        return basicModeDialog;
    }

    public boolean isForceRelogin() {
        return forceRelogin;
    }

    public List<NewsItemBean> getStackCards() {
        return stackCards == null ? new ArrayList<>() : stackCards;
    }

    public boolean isPublishTimeSort() {
        return publishTimeSort;
    }

    /** The look of the news lists: 2 is cards. */
    public int getListStyle() {
        return listStyle;
    }

    public boolean isGzBank() {
        return gzBank;
    }
}
