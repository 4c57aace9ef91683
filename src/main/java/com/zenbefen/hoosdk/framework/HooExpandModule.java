/*
 * Module registered for uni-app JavaScript that exposes the host's per-app configuration through
 * getHostInfo. It runs off the UI thread and returns JSON text built from HooSdk's appConfig.
 */
package com.zenbefen.hoosdk.framework;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zenbefen.hoosdk.framework.module.HooModule;
import com.taobao.weex.bridge.JSCallback;

import app.hoo.HooSdk;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;

import util.Logger;

public class HooExpandModule extends HooModule {
    private static final String TAG = "HooExpandModule";

    /**
     * Returns "{}" when no config is loaded or the requested app_id has no entry. With a non-empty
     * app_id, it returns that entry alone; otherwise it returns the whole config wrapped under
     * "host". Example: with config {"a":{"x":1}}, app_id "a" gives {"x":1}, and no app_id gives
     * {"host":{"a":{"x":1}}}.
     */
    @UniJSMethod(uiThread = false)
    public String getHostInfo(JSONObject jsonObject) {
        Logger.i(TAG, "getHostInfo");
        JSONObject hooAppConfigs = HooSdk.getInstance().appConfig;
        Logger.d(TAG, "hooAppConfigs:" + hooAppConfigs);
        if (hooAppConfigs == null) {
            return "{}";
        }
        // A null argument, a missing key and an empty value all fall through to the whole-config
        // branch.
        if (jsonObject != null && jsonObject.containsKey("app_id") && !TextUtils.isEmpty(jsonObject.getString("app_id"))) {
            JSONObject appEntry = hooAppConfigs.getJSONObject(jsonObject.getString("app_id"));
            return appEntry != null ? appEntry.toJSONString() : "{}";
        } else {
            return "{\"host\":" + hooAppConfigs.toJSONString() + "}";
        }
    }

    @UniJSMethod(uiThread = false)
    public void getUserInfo(JSONObject obj, final JSCallback calback) {
        Logger.i(TAG, obj.getString("needlogin"));
        HooSdk.getInstance().getLegacyOptions();
        throw null;

    }

    @UniJSMethod(uiThread = false)
    public String getAppSystemInfo() {
        Logger.i(TAG, "getAppSystemInfo");
        HooSdk.getInstance().getLegacyOptions();
        throw null;

    }

    @UniJSMethod(uiThread = false)
    public String getRequestHeader() {
        Logger.i(TAG, "getRequestHeader");
        HooSdk.getInstance().getLegacyOptions();
        throw null;

    }

    @UniJSMethod(uiThread = false)
    public void createShortCut(String title) {
        Logger.i(TAG, "createShortCut");
        HooSdk.getInstance().getLegacyOptions();
        throw null;
    }

    @UniJSMethod
    public void navigateTo(JSONObject obj, final JSCallback callback) {
        Logger.i(TAG, "navigateTo");
        HooSdk.getInstance().getLegacyOptions();
        throw null;
    }

    @UniJSMethod
    public void getMobile(final JSCallback callback) {
        Logger.i(TAG, "getMobile");
        HooSdk.getInstance().getLegacyOptions();
        throw null;
    }
}
