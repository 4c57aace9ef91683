package com.dravator.basic.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

/**
 * Drawables by name and drawn shapes.
 */
public class DrawableUtils {
    /** The app's drawable of that name, or null when the name is none of them (a URL, say). */
    public static Drawable loadLocalDrawable(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    /** A rounded rectangle of the solid colour with a stroke of the given width and colour. */
    public static Drawable createStrokeDrawable(int strokeWidth, int strokeColor, int solidColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setColor(solidColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
