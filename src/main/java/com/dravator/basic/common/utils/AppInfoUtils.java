package com.dravator.basic.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dravator.basic.common.base.Base2Application;

public class AppInfoUtils {

    public static Context getContext() {
        return Base2Application.instance();
    }

    /**
     * The version name of the installed app, "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }
}
