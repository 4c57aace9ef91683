/*
 * Keyboard and size helpers for pages: two methods hide or show the soft keyboard through the
 * input method service, and the rest turn dp into pixels or read the screen width and dimension
 * resources. Methods that take a Context read that context's display metrics, while dpToPx(float)
 * reads the system resources instead.
 */
package com.dravator.basic.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen helpers: the soft keyboard of a page.
 */
public class DensityUtils {
    /**
     * The keyboard is hidden through the view's window token, so the view has to be attached to a
     * window; flag 0 hides it however it was shown.
     */
    public static void hideSoftInput(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Focuses the view and shows the keyboard for it. */
    public static void showSoftInput(Activity activity, View view) {
        // Focus comes first because the keyboard is shown for the view that holds focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Returns an int from the utilcode library, unlike dp2px(Context, float), which returns an
     * unrounded float.
     */
    public static int dp2px(float dp) {
        return com.blankj.utilcode.util.SizeUtils.dp2px(dp);
    }

    /**
     * Not rounded: 10 dp at density 2.75 gives 27.5.
     */
    public static float dpToPx(float dp) {
        return dp * android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Same result as dpToPx(Context, float), a float and not an int.
     */
    public static float dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float getDimension(Context context, int id) {
        return context.getResources().getDimension(id);
    }
}
