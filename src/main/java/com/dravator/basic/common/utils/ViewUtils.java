package com.dravator.basic.common.utils;

/**
 * Views that a site's build leaves out.
 */
public class ViewUtils {

    /**
     * Whether this site's build leaves out the view of this id; fixed when the app is built, and this build
     * leaves none out.
     */
    public static boolean isIgnored(int viewId) {
        return false;
    }
}
