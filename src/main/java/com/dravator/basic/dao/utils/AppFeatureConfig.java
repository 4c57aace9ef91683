package com.dravator.basic.dao.utils;

import com.dravator.basic.dao.appConfig.AppThemeInstance;

/**
 * Feature settings that the site configuration carries.
 */
public class AppFeatureConfig {

    public static int getTelevisionVodDetailStyle() {
        return AppThemeInstance.getInstance().getConfig().getTelevisionVodDetailStyle();
    }

    public static int getRadioVodDetailStyle() {
        return AppThemeInstance.getInstance().getConfig().getRadioVodDetailStyle();
    }

    public static boolean isAppInHaiNan() {
        return AppThemeInstance.getInstance().getConfig().isAppInHaiNan();
    }

    public static boolean shouldFetchAppSiteType() {
        return AppThemeInstance.getInstance().getConfig().isFetchAppSiteType();
    }

    public static boolean isSiteSwitchEnabled() {
        return AppThemeInstance.getInstance().getConfig().isSiteSwitch();
    }

    public static boolean isFeatureSwitchEnabled() {
        return AppThemeInstance.getInstance().getConfig().isFeatureSwitch();
    }

    public static boolean isBackgroundHintEnabled() {
        return AppThemeInstance.getInstance().getConfig().isBackgroundHint();
    }

    public static boolean isSystemSettingReturnEnabled() {
        return AppThemeInstance.getInstance().getConfig().isSystemSettingReturn();
    }

    public static String getEncryptKeyCode() {
        return AppThemeInstance.getInstance().getConfig().getEncryptKeyCode();
    }

    public static boolean isElderGuildEnabled() {
        return AppThemeInstance.getInstance().getConfig().isElderGuild();
    }

    public static boolean isFirstSelectEnabled() {
        return AppThemeInstance.getInstance().getConfig().isFirstSelect();
    }

    public static int getSelectFragmentType() {
        return AppThemeInstance.getInstance().getConfig().getSelectFragmentType();
    }

    /** Whether the hot-news list asks for the channel's news by publish time. */
    public static boolean shouldUsePublishTimeSort() {
        return AppThemeInstance.getInstance().getConfig().isPublishTimeSort();
    }

    /** Whether the Guizhou bank's product cards join the first page of the bank's news list. */
    public static boolean isGzBankEnabled() {
        return AppThemeInstance.getInstance().getConfig().isGzBank();
    }
}
