package com.dravator.basic.common.widget;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * The pull-to-refresh header of the SmartRefreshLayout lists; it is drawn in the theme colour.
 */
public class SmartRefreshHeaderView extends ClassicsHeader {
    public static int themeColor;

    public SmartRefreshHeaderView(Context context) {
        super(context);
        if (themeColor != 0) {
            setAccentColor(themeColor);
        }
    }
}
