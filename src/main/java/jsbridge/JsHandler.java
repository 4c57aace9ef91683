package jsbridge;

import com.zenbefen.android.hoowebsdk.webview.framework.external.HogeWebView;

import webcore.JsCallback;

/**
 * Native side of a JS bridge command: gets the page's data and answers through the callback.
 */
public interface JsHandler {
    void handler(HogeWebView view, String data, JsCallback callback);
}
