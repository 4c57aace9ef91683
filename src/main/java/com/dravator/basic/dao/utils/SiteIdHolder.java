/*
 * Holds a shared, mutable site id that starts as "0". getSiteId returns it only for two site
 * variants and "0" otherwise; both checks are false in this build. resetSiteId restores "0" and
 * posts a SiteIdEvent on the default EventBus.
 */
package com.dravator.basic.dao.utils;

import org.greenrobot.eventbus.EventBus;

public class SiteIdHolder {
    public static String currentSiteId = "0";

    public static void resetSiteId() {
        currentSiteId = "0";
        EventBus.getDefault().post(new SiteIdEvent("0"));
    }

    public static String getSiteId() {
        if (AppVariantUtils.isSite66832595()
                || AppVariantUtils.isSiteB5b45f34()) {
            return currentSiteId;
        }
        return "0";
    }

    public static class SiteIdEvent {
        public String siteId;

        public SiteIdEvent(String siteId) {
            this.siteId = siteId;
        }

        public String getSiteId() {
            return siteId;
        }
    }
}
