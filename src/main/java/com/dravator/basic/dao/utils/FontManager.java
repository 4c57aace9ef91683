/*
 * The typeface is loaded on the first getTypeface call and kept for all later calls.
 */
package com.dravator.basic.dao.utils;

import android.graphics.Typeface;

import com.dravator.basic.common.utils.AppInfoUtils;

/**
 * The app's typeface: the serif font shipped in the assets (fonts/DreamHanSerifCN-W8.ttf), else the system's.
 */
public class FontManager {
    private static final FontManager INSTANCE = new FontManager();
    private Typeface typeface;

    public static FontManager getInstance() {
        return INSTANCE;
    }

    public Typeface getTypeface() {
        // A failed load is also kept, as DEFAULT, so the asset is only tried once per process.
        if (typeface == null) {
            try {
                // createFromAsset throws a RuntimeException when the asset cannot be loaded, which
                // is why that exception is caught.
                typeface = Typeface.createFromAsset(AppInfoUtils.getContext().getAssets(), "fonts/DreamHanSerifCN-W8.ttf");
            } catch (RuntimeException e) {
                typeface = Typeface.DEFAULT;
            }
        }
        return typeface;
    }
}
