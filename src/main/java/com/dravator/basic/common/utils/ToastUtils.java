package com.dravator.basic.common.utils;

import android.widget.Toast;

public class ToastUtils {
    /**
     * A short toast in the app's context.
     */
    public static void show(String text) {
        Toast.makeText(AppInfoUtils.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
