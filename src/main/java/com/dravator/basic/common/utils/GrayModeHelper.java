package com.dravator.basic.common.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.Window;

/**
 * Gray mode (mourning days): the site configuration turns it on for the whole app, and every window
 * is then drawn without colour.
 */
public class GrayModeHelper {
    private static final GrayModeHelper INSTANCE = new GrayModeHelper();
    private boolean globalGray;

    public static GrayModeHelper getInstance() {
        return INSTANCE;
    }

    public void setGlobalGray(boolean globalGray) {
        this.globalGray = globalGray;
    }

    public void applyGlobalGray(Window window) {
        if (globalGray) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            window.getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }
}
