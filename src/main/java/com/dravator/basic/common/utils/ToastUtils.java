package com.dravator.basic.common.utils;

import android.widget.Toast;

public class ToastUtils {
    /**
     * A short toast in the app's context.
     */
    public static void show(String text) {
        Toast.makeText(AppInfoUtils.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * A toast shown for about the given milliseconds: short up to two seconds, long beyond.
     */
    public static void show(String text, long duration) {
        Toast.makeText(AppInfoUtils.getContext(), text, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        showRes(resId);
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showText(String text) {
        show(text);
    }

    public static void showRes(int resId) {
        show(AppInfoUtils.getContext().getString(resId));
    }
}
