package com.dravator.basic.dao.model.response.main;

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
    private boolean elderGuild;
    private boolean firstSelect;
    private int selectFragmentType = 1;
    private boolean siteLocked;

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
}
