package com.dravator.basic.common.utils;

import android.content.Context;

/**
 * Resources looked up by name.
 */
public class ResourceUtils {

    /**
     * The id of the app's drawable of that name, 0 when there is none.
     */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
