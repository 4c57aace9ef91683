package com.zenbefen.android.hoobase.util;

import com.dravator.basic.common.utils.AppInfoUtils;

/**
 * A string resource of the app.
 */
public class TextHelper {
    public static String getString(int id) {
        return AppInfoUtils.getContext().getString(id);
    }
}
