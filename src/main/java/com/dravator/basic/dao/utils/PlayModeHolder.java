/*
 * Keeps one shared static mode string that starts at "0". reset() restores "0" and posts a
 * PlayModeChangedEvent carrying it on the default EventBus, and getCurrentMode() returns the
 * stored value only when one of two site checks passes.
 */
package com.dravator.basic.dao.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 共享的模式值，仅在部分站点生效
 */
public class PlayModeHolder {


    public static void reset() {
        mode = "0";
        EventBus.getDefault().post(new PlayModeChangedEvent(mode));
    }

    /**
     * With the literals shown neither check matches, so this returns "0".
     */
    public static String getCurrentMode() {
        if (SiteVariantFlags.isSite66832595() || SiteVariantFlags.isSiteB5b45f34()) {
            return mode;
        }
        return "0";
    }


    public static String mode = "0";

    public static class PlayModeChangedEvent {
        public String mode;

        public PlayModeChangedEvent(String mode) {
            this.mode = mode;
        }

        public String getMode() {
            return mode;
        }
    }

}
