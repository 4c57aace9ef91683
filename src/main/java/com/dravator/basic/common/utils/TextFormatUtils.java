package com.dravator.basic.common.utils;

import android.text.Html;
import android.text.TextUtils;

/**
 * Texts from the server for display: markup removed, blanks trimmed; null gives "".
 */
public class TextFormatUtils {
    public static String formatText(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    public static String format(String text) {
        return formatText(text);
    }
}
