package com.dravator.basic.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.json.JSONObject;

import io.dcloud.feature.unimp.config.IUniMPReleaseCallBack;

/**
 * The uni mini-programs by their own ids: whether one is on this device, its version, opening it
 * at a page, and fetching a newer package before it opens.
 */
public interface UniService extends IProvider {
    boolean isAppReady(String appId);

    /**
     * The version of the program on this device ({"name", "code"}), null when there is none.
     */
    JSONObject getAppInfo(String appId);

    void startApp(Context context, String appId, String path);

    /**
     * Fetches the package at url and puts it in place of the one on this device; the callback hears
     * the release (code 1 when it is in place).
     */
    void openAppWithCallback(Context context, String appId, String url, IUniMPReleaseCallBack callback);

    void release();
}
