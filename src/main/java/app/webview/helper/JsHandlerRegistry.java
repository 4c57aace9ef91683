/*
 * Builds a table from JavaScript bridge command names to handlers, each called with the page's web
 * view, a string payload (usually JSON) and a callback. The handlers work independently: linkTo,
 * goAbort and goBack answer through the callback with "true", "false" or an error text, shareTo
 * calls the global ShareManager handler or posts events, and hideTopView only posts an event.
 * Events go to the shared EventBus with "hoo" as the first argument. Five command names are
 * registered.
 */
package app.webview.helper;

import android.app.Activity;
import android.os.Bundle;

import com.zenbefen.android.hoobase.util.JsonUtil;
import com.zenbefen.android.hoobase.util.LogUtil;
import com.zenbefen.android.hoobase.util.StringUtil;
import com.zenbefen.android.hoowebsdk.webview.framework.external.HogeWebView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import share.ShareManager;
import webcore.JsCallback;
import jsbridge.JsHandler;
import event.EventBus;
import link.LinkChecker;

/**
 * <p>描述：webview的js交互注册器，按协议命令名返回对应的处理器
 */
public class JsHandlerRegistry {

    /**
     * A fresh map is built on every call, so a caller can add or replace handlers without
     * affecting other callers.
     */
    public Map<String, JsHandler> buildHandlers() {
        Map<String, JsHandler> result =  new HashMap<>();

        //返回上一级，相当于返回键，这里直接使用webView来调用
        result.put("goBack", new GoBackHandler());
        //结束WebView
        result.put("goAbort", new GoAbortHandler());
        //隐藏头布局
        result.put("hideTopView", new HideTopViewHandler());
        //分享的入口
        result.put("shareTo", new ShareToHandler());
        //外链的入口
        result.put("linkTo", new LinkToHandler());
        return result;
    }

    public static class LinkToHandler implements JsHandler {

        @Override
        public void handler(HogeWebView mWebView, String data, JsCallback callback) {

            LogUtil.i("JSBridgeKey: linkTo");

            try {
                JSONObject jsonObject = new JSONObject(data);

                // "outlink" wins when both keys are present; {"innerLink":"a"} checks "a". A
                // payload with neither key gets the error text and stops here.
                String url = "";
                if (jsonObject.has("outlink"))
                    url = jsonObject.getString("outlink");
                else if (jsonObject.has("innerLink"))
                    url = jsonObject.getString("innerLink");
                else {
                    callback.onCallBack("error: without argument [outlink]");
                    return;
                }

                // The checker's boolean is sent back as the string "true" or "false". Any
                // exception, including a payload that is not valid JSON, also answers "false".
                String result = LinkChecker.handleLink(url) ? "true" : "false";
                callback.onCallBack(result);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onCallBack("false");
            }
        }
    }

    public static class ShareToHandler implements JsHandler {

        @Override
        public void handler(HogeWebView mWebView, String data, JsCallback callback) {
            LogUtil.i("JSBridgeKey: shareTo");

            // A null web view, a blank payload or one not starting with "{" returns without ever
            // calling back.
            if (mWebView == null) return;

            if (StringUtil.isBlank(data)
                    || !data.startsWith("{")) return;

            String showButton = "",
                    shareUpdate = "";
            HashMap<String, Object> shareData = new HashMap<>();
            try {
                JSONObject jsonObject = new JSONObject(data);
                //不仅出现分享按钮，并且更改按钮中的一些分享内容
                if (jsonObject.has("updateShareData")) {
                    shareUpdate = jsonObject.getString("updateShareData");
                    jsonObject.remove("updateShareData");
                }
                //某个页面是否出现分享按钮
                if (jsonObject.has("showShareButton")) {
                    showButton = jsonObject.getString("showShareButton");
                    jsonObject.remove("showShareButton");
                }

                shareData = JsonUtil.toMap(jsonObject.toString());

            } catch (JSONException e) {
                e.printStackTrace();
                // A JSON parse failure returns without calling back or posting anything.
                return;
            }
            // 逻辑分析：两者全为空：走全局独立分享实现类实例存在时候的方法
            // showShareButton不为空: 发送分享按钮改变事件
            // updateShareData== 1: 发送分享数据更新事件
            if (StringUtil.isEmpty(shareUpdate) && StringUtil.isEmpty(showButton)) {
                if (ShareManager.shareHandler != null) {
                    ShareManager.shareHandler.share(mWebView.getContext(), shareData, callback);
                }
            } else {
                if (!StringUtil.isEmpty(showButton))
                    EventBus.getInstance().post("hoo",
                            "webShareButtonVisibleEvent",
                            StringUtil.isEqual("1", showButton));
                if (StringUtil.isEqual("1", shareUpdate))
                    EventBus.getInstance().post("hoo",
                            "webUpdateShareData", shareData);
            }
        }
    }

    public static class HideTopViewHandler implements JsHandler {

        @Override
        public void handler(HogeWebView mWebView, String data, JsCallback callback) {
            LogUtil.i("JSBridgeKey: hideTopView");
            try {
                JSONObject jsonObject = new JSONObject(data);

                // A payload without "isShow" posts nothing. "1" sets hideTopView true and any
                // other value false; the event carries the web view's hash code, or 0 when there
                // is no web view.
                if (jsonObject.has("isShow")) {
                    String isShow = jsonObject.getString("isShow");

                    Bundle params = new Bundle();
                    params.putBoolean("hideTopView", "1".equals(isShow));
                    params.putInt("webViewHashCode", mWebView != null ? mWebView.hashCode() : 0);
                    EventBus.getInstance().post("hoo",
                            "webTopNavigationVisibleEvent", params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static class GoAbortHandler implements JsHandler {

        @Override
        public void handler(HogeWebView mWebView, String data, JsCallback callback) {
            LogUtil.i("JSBridgeKey: goAbort");

            String result = "false";
            // Finishes the hosting activity only when the web view's context is itself an
            // Activity; any other context type answers "false".
            if (mWebView != null && mWebView.getContext() instanceof Activity) {
                ((Activity) mWebView.getContext()).finish();
                result = "true";
            }

            callback.onCallBack(result);
        }
    }

    public static class GoBackHandler implements JsHandler {

        @Override
        public void handler(HogeWebView mWebView, String data, JsCallback callback) {
            LogUtil.i("JSBridgeKey: goBack");

            String result = "false";
            // goBack is called whether or not the page has history, so "true" only means the call
            // was made.
            if (mWebView != null) {
                mWebView.getIWebView().goBack();
                result = "true";
            }

            callback.onCallBack(result);
        }
    }
}
