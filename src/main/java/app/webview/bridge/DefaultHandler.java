/*
 * Fallback JsHandler that BridgeWebView uses for incoming messages without a handler name; it
 * ignores the data and answers with a fixed string whenever a callback is supplied.
 */
package app.webview.bridge;

import com.zenbefen.android.hoowebsdk.webview.framework.external.HogeWebView;

import webcore.JsCallback;
import jsbridge.JsHandler;

public class DefaultHandler implements JsHandler {

    private String name = "DefaultHandler";

    @Override
    public void handler(HogeWebView view, String data, JsCallback callback) {
        if (callback != null) {
            callback.onCallBack("DefaultHandler response data");
        }
    }
}
