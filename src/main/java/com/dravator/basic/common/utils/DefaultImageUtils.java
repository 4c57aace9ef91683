package com.dravator.basic.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.R;

/**
 * The app's stand-in pictures and plain shapes.
 */
public class DefaultImageUtils {

    /**
     * A rounded rectangle: its fill, and an outline of the given width (0 for none).
     */
    public static GradientDrawable createRoundDrawable(int strokeWidth, int strokeColor, int fillColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * The default picture (a square), as a bitmap.
     */
    public static Bitmap getDefaultImage(Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.vc_default_image_1_1);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 200, 200);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
