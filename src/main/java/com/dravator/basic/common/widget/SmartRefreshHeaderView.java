package com.dravator.basic.common.widget;

/**
 * The pull-to-refresh header of the SmartRefreshLayout lists; it is drawn in the theme colour.
 */
public class SmartRefreshHeaderView {
    public static int themeColor;
}
