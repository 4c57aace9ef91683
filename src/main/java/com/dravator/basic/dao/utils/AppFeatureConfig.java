package com.dravator.basic.dao.utils;

import com.dravator.basic.dao.appConfig.AppThemeInstance;
import android.content.Context;
import com.dravator.basic.common.utils.SpUtils;
import sdk.SdkInitializer;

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

    /**
     * The iFlytek voice of the text-to-speech service: 小燕 (female) or 小峰 (male).
     */
    public static String getTtsVoiceName(boolean female) {
        return female ? "xiaoyan" : "xiaofeng";
    }

    public static boolean isVideoPlayDelayEnabled() {
        return AppThemeInstance.getInstance().getConfig().isVideoPlayDelay();
    }

    public static int getVideoPlayDelaySeconds() {
        return AppThemeInstance.getInstance().getConfig().getVideoPlayDelaySeconds();
    }

    public static boolean isKeepOnLineManagerEnabled() {
        return AppThemeInstance.getInstance().getConfig().isKeepOnLineManager();
    }

    public static boolean isShortVideoTaskEnabled() {
        return AppThemeInstance.getInstance().getConfig().isShortVideoTask();
    }

    public static boolean isReadDelayEnabled() {
        return AppThemeInstance.getInstance().getConfig().isReadDelay();
    }

    public static boolean isLiveStatisticEnabled() {
        return AppThemeInstance.getInstance().getConfig().isLiveStatistic();
    }

    public static int getTaskDelaySeconds() {
        return AppThemeInstance.getInstance().getConfig().getTaskDelaySeconds();
    }

    public static boolean isReadNewsDelayEnabled() {
        return AppThemeInstance.getInstance().getConfig().isReadNewsDelay();
    }

    public static int getReadNewsDelaySeconds() {
        return AppThemeInstance.getInstance().getConfig().getReadNewsDelaySeconds();
    }

    public static boolean isCoinReportFilterEnabled() {
        return AppThemeInstance.getInstance().getConfig().isCoinReportFilter();
    }

    public static String getCoinAppId() {
        return AppThemeInstance.getInstance().getConfig().getCoinAppId();
    }

    public static String getCoinAppKey() {
        return AppThemeInstance.getInstance().getConfig().getCoinAppKey();
    }

    public static String getCoinAppSecret() {
        return AppThemeInstance.getInstance().getConfig().getCoinAppSecret();
    }

    public static String getCoinApiHost() {
        return AppThemeInstance.getInstance().getConfig().getCoinApiHost();
    }

    public static String getCoinLogHost() {
        return AppThemeInstance.getInstance().getConfig().getCoinLogHost();
    }

    public static String getCoinOssHost() {
        return AppThemeInstance.getInstance().getConfig().getCoinOssHost();
    }

    public static String getCoinRedirectUrl() {
        return AppThemeInstance.getInstance().getConfig().getCoinRedirectUrl();
    }

    public static boolean isIntegralEnabled() {
        return AppThemeInstance.getInstance().getConfig().isIntegralEnabled();
    }

    public static String getHomeServePath() {
        return AppThemeInstance.getInstance().getConfig().getHomeServePath();
    }

    /** Whether the hot-news list asks for the channel's news by publish time. */
    public static boolean shouldUsePublishTimeSort() {
        return AppThemeInstance.getInstance().getConfig().isPublishTimeSort();
    }

    /** Whether the Guizhou bank's product cards join the first page of the bank's news list. */
    public static boolean isGzBankEnabled() {
        return AppThemeInstance.getInstance().getConfig().isGzBank();
    }

    /** The "w:h" ratio of card pictures. */
    public static String getCardRatio() {
        return "16:9";
    }

    /** Whether the appointment list counts down to each live's start. */
    public static boolean shouldShowNewLiveTimeDownCount() {
        return true;
    }

    /** Whether texts take their sizes from the dimension resources (for tablets). */
    public static boolean isFontSizeCompatibleTablets() {
        return false;
    }

    /**
     * Height of list images in dp.
     */
    public static float getListImageHeight() {
        return AppThemeInstance.getInstance().getConfig().getListImageHeight();
    }

    /**
     * Whether web pages get the app's font (WebFontManager.injectFontStyle).
     */
    public static boolean shouldInjectFontToH5() {
        return AppThemeInstance.getInstance().getConfig().isInjectFontToH5();
    }

    /**
     * The channel that the basic mode shows; empty when the site names none.
     */
    public static String getRecommendChannelCode() {
        return AppThemeInstance.getInstance().getConfig().getRecommendChannelCode();
    }

    /**
     * Whether the next launch opens the basic mode (the flag that SdkInitializer.initBasicMode sets).
     */
    public static void saveFirstBasicFunctionFlag(Context context, boolean basicMode) {
        SpUtils.putBoolean(context, SdkInitializer.KEY_BASIC_MODE, basicMode);
    }

    /**
     * The card corner radius in dp (read as the tab count by the lists that round their cards).
     */
    public static int getTabCount() {
        return 4;
    }

    /** Whether a card's "more" shows where the site sets nothing else: it does. */
    public static boolean isEnabledByDefault() {
        return true;
    }

    /** Whether the topic covers get a blurred background (not in this build). */
    public static boolean isNonT0Variant() {
        return false;
    }

    /** Lines of the channel-navigation header's grid. */
    public static int getCenterNavLineNum() {
        return 2;
    }

    /** Items per line of the channel-navigation header's grid. */
    public static int getCenterNavLineItemNum() {
        return 5;
    }

    /** Whether the list rows show their comment count beside the title: not in this build. */
    public static boolean shouldShowCommentCountOnList() {
        return false;
    }

    /** Whether the basic mode was chosen (the flag saveFirstBasicFunctionFlag sets). */
    public static boolean hasShownFirstBasicFunction(Context context) {
        return SpUtils.getBoolean(context, SdkInitializer.KEY_BASIC_MODE, false);
    }
}
