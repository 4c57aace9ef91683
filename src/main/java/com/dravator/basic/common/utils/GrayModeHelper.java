package com.dravator.basic.common.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.Window;

/**
 * Gray mode (mourning days): the site configuration turns it on for the whole app, where every window
 * is then drawn without colour, or for the home page alone.
 */
public class GrayModeHelper {
    private static final GrayModeHelper INSTANCE = new GrayModeHelper();
    private boolean globalGray;
    private boolean homeGray;

    public static GrayModeHelper getInstance() {
        return INSTANCE;
    }

    public void setGlobalGray(boolean globalGray) {
        this.globalGray = globalGray;
    }

    public void setHomeGray(boolean homeGray) {
        this.homeGray = homeGray;
    }

    /**
     * Whether gray mode is on for the whole app or for the home page.
     */
    public boolean isGrayEnabled() {
        return globalGray || homeGray;
    }

    public void applyGlobalGray(Window window) {
        if (globalGray) {
            gray(window);
        }
    }

    /**
     * Gray for the home page's window only.
     */
    public void applyHomeGray(Window window) {
        if (homeGray) {
            gray(window);
        }
    }

    private static void gray(Window window) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        window.getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
