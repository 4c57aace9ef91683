package com.dravator.basic.dao.utils;

import android.content.Context;

import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.FootListBean;

import java.util.List;

import sdk.SdkInitializer;

/**
 * Per-site rules of the launch and the home page, from the site configuration.
 */
public class SiteRuleUtils {

    /**
     * The user chose the basic mode (no privacy consent) before.
     */
    public static boolean isBasicMode(Context context) {
        return SpUtils.getBoolean(context, SdkInitializer.KEY_BASIC_MODE, false);
    }

    /**
     * Declining the privacy terms offers the basic mode instead of closing the app. It is asked before the site
     * configuration is fetched, so it is set when the app is built: this build's site offers it; a site that closes
     * the app instead answers false here.
     */
    public static boolean isBasicModeDialogEnabled() {
        return true;
    }

    /**
     * A logged-in user whose token is no longer valid is logged out at launch.
     */
    public static boolean isForceRelogin() {
        return AppThemeInstance.getInstance().getConfig().isForceRelogin();
    }

    /**
     * Sites that change their bottom tabs on the device; this build is none of them, the list stays as it is.
     */
    public static List<FootListBean> handleHomePageFootListCustomLogic(Context context, List<FootListBean> footList) {
        return footList;
    }

    public static boolean isStackCardsEnabled() {
        return !AppThemeInstance.getInstance().getConfig().getStackCards().isEmpty();
    }

    /**
     * Sites whose home page has no bottom tabs; this build is none of them.
     */
    public static boolean isHideMagicIndicator() {
        return false;
    }

    /**
     * Layout of the bottom tabs: 2 a raised centre tab on a curved bar, 4 a large centre icon, others plain.
     */
    public static int getFootStyle() {
        return AppThemeInstance.getInstance().getAppTheme().getFootStyle();
    }
}
