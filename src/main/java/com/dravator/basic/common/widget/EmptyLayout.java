package com.dravator.basic.common.widget;

/**
 * The empty/error state view of lists; its accent follows the site's theme colour.
 */
public class EmptyLayout {
    /**
     * The theme colour as "#RRGGBB".
     */
    public static String themeColor;
}
