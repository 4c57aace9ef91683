// Stand-in for PictureSelector's ScreenUtils as the app repackages it (com.dravator.luck.picture.lib, not
// published): dp to pixels.
package com.dravator.luck.picture.lib.tools;

import android.content.Context;

public class ScreenUtils {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
