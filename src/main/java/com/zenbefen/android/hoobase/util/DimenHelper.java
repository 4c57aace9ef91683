package com.zenbefen.android.hoobase.util;

import com.dravator.basic.common.utils.AppInfoUtils;

/**
 * dp to pixels on this screen.
 */
public class DimenHelper {
    public static int dpToPx(int dp) {
        return Math.round(dp * AppInfoUtils.getContext().getResources().getDisplayMetrics().density);
    }
}
