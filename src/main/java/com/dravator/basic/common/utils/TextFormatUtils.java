package com.dravator.basic.common.utils;

import android.text.Html;

/**
 * Text from the server made fit to show.
 */
public class TextFormatUtils {

    /**
     * HTML entities and tags in a title become plain text; null becomes "".
     */
    public static String formatText(String text) {
        if (text == null) {
            return "";
        }
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
    }
}
