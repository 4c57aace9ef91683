package com.dravator.basic.dao.utils;

import android.content.Context;

import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.main.launch.BaseLaunchActivity;

/**
 * Applies a fetched site configuration: the app reads it from now on, and a launch in progress takes its
 * next step (the guide) from it.
 */
public class SiteInfoHandler {
    public static void save(Context context, RequestSiteInfoResult result) {
        SiteVariantFlags.refresh();
        if (context instanceof BaseLaunchActivity) {
            ((BaseLaunchActivity<?>) context).onSiteConfigApplied();
        }
    }
}
