/*
 * Serves JavaScript calls from a uni-app page. getAppSystemInfo and getRequestHeader return fixed
 * JSON strings directly, and getMobile passes a fixed JSON object to the JS callback. navigateTo
 * and getUserInfo forward their argument, serialized, to
 * HooAppFunctionUtil.INSTANCE.callHooExpandMethod under their own method name. They then relay its
 * string reply to JS through a HooAidlCallback stub.
 */
package com.dravator.hoo.unimp;

import com.alibaba.fastjson.JSONObject;
import com.zenbefen.android.hoobase.util.LogUtil;
import com.zenbefen.hoosdk.framework.HooExpandModule;
import com.taobao.weex.bridge.JSCallback;
import com.dravator.hoo.framework.HooAidlCallback;
import com.dravator.hoo.framework.HooAppFunctionUtil;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;

public class HooExpandModuleImpl extends HooExpandModule {
    private static final String TAG = "HooExpandModuleImpl";

    @Override
    @UniJSMethod(uiThread = false)
    public String getAppSystemInfo() {
        LogUtil.i(TAG, "getAppSystemInfo");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sys", "android");
        // Returns serialized text, e.g. {"sys":"android"}, not the JSONObject itself.
        return jsonObject.toJSONString();
    }


    @Override
    @UniJSMethod(uiThread = false)
    public void getMobile(JSCallback jsCallback) {
        LogUtil.i(TAG, "getMobile");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobile", "10086");
        // The result reaches JS only through the callback, since the method returns nothing.
        jsCallback.invoke(jsonObject);
    }


    @Override
    @UniJSMethod(uiThread = false)
    public String getRequestHeader() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("appId", "appId");
        jsonObject.put("device", "android");
        return jsonObject.toJSONString();
    }


    @Override
    @UniJSMethod(uiThread = false)
    public void navigateTo(JSONObject jsonObject, JSCallback jsCallback) {
        LogUtil.i(TAG, "navigateTo");
        HooAppFunctionUtil.INSTANCE.callHooExpandMethod("navigateTo", jsonObject.toJSONString(), new HooAidlCallback.Stub() {
            @Override
            public void callback(String value) {
                // The reply is forwarded as the raw string, without parsing it back into JSON.
                jsCallback.invoke(value);
            }
        });
    }

    @Override
    @UniJSMethod(uiThread = false)
    public void getUserInfo(JSONObject jsonObject, JSCallback jsCallback) {
        // Works the same as navigateTo under the name "getUserInfo", but does not log.
        HooAppFunctionUtil.INSTANCE.callHooExpandMethod("getUserInfo", jsonObject.toJSONString(), new HooAidlCallback.Stub() {
            @Override
            public void callback(String value) {
                jsCallback.invoke(value);
            }
        });
    }
}
