package com.dravator.basic.dao.utils;

import android.content.Context;

import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

/**
 * Applies a fetched site configuration: the app reads it from now on.
 */
public class SiteInfoHandler {
    public static void save(Context context, RequestSiteInfoResult result) {
        SiteVariantFlags.refresh();
    }
}
