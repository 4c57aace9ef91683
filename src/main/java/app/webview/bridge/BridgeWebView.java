package app.webview.bridge;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.webview.pool.HandlerRegistry;

import com.zenbefen.android.hoowebsdk.webview.framework.external.HogeWebView;

import webcore.JsCallback;
import webcore.JsInterceptor;
import jsbridge.JsHandler;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class BridgeWebView extends WebView {

    private final String tag = "BridgeWebView";
    /**
     * Script name handed to BridgeUtils.injectScript after every page load; null skips injection.
     */
    private String bridgeScriptName = "WebViewJavascriptBridge.js";
    /**
     * Outgoing messages waiting for the first onPageFinished. Set to null right after that flush
     * and never restored, so null means later messages go straight to sendToJs, including after
     * further page loads.
     */
    private List<BridgeMessage> startupMessages = new ArrayList<>();
    private BridgeListener listener;
    /**
     * Counter folded into each callback id by sendMessage so ids differ even when the thread time
     * repeats.
     */
    private long uniqueId = 0;
    /**
     * Pending callbacks keyed by the id the page echoes back; an entry is removed when its reply
     * is handled, and one that never gets a reply stays in the map.
     */
    private Map<String, JsCallback> responseCallbacks = new HashMap<>();
    /**
     * Used for incoming messages with an empty handler name; named messages never fall back to it.
     */
    private JsHandler defaultHandler = new DefaultHandler();
    /**
     * Optional hook consulted before the default behaviour for resource requests and request-based
     * navigations; null disables it.
     */
    protected JsInterceptor interceptor = null;
    private Context context;
    private BridgeWebViewClient webClient;
    /**
     * Passed as the view argument to every JsHandler call; stays null until setHogeWebView is
     * called.
     */
    private HogeWebView hogeWebView;

    public BridgeWebView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Runs once from the constructor, before any page load, so the settings and both clients are
     * in place for the first navigation.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void init(Context context) {
        this.context = context;
        //禁用垂直滚动条
        this.setVerticalScrollBarEnabled(false);
        //禁用水平滚动条
        this.setHorizontalScrollBarEnabled(false);

        WebSettings webSetting = this.getSettings();
        // 开启 JavaScript 交互
        webSetting.setJavaScriptEnabled(true);
        // 设置是否可以保存密码 默认true
        webSetting.setSavePassword(false);
        // 设置是否可以访问本地文件 默认true
        webSetting.setAllowFileAccess(true);
        // 设置是否可以通过 file url 加载的 Javascirpt 读取本地文件 默认true
        webSetting.setAllowFileAccessFromFileURLs(false);
        // 设置是否允许通过 file url 加载的 Javascript 可以访问其他的源 默认true
        webSetting.setAllowUniversalAccessFromFileURLs(false);

        // This is a static setting, so it applies to every WebView in the process, not only this
        // one.
        WebView.setWebContentsDebuggingEnabled(false);

        // Kept in a field so getWebClient can return the same instance that receives the
        // navigation callbacks.
        webClient = new BridgeWebViewClient();
        this.setWebViewClient(webClient);
        // Each override reads listener at call time, so events reach whatever listener is current
        // and are simply not forwarded while it is null.
        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (listener != null) {
                    listener.onCustomViewHidden();
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Shows the alert text as a short Toast and returns the base result, which for the
                // default WebChromeClient is false, so the WebView still handles the dialog
                // itself.
                super.onJsAlert(view, url, message, result);
                Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (listener != null) {
                    listener.onPermissionRequest(request);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (listener != null) {
                    listener.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (listener != null) {
                    listener.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                if (listener != null) {
                    listener.onShowCustomView(view, callback);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (listener != null) {
                    return listener.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                }
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
        });
    }

    /**
     * Touch position of the latest ACTION_DOWN, the origin for measuring how far the finger has
     * moved.
     */
    private float downY;
    private float downX;
    // 0 = undecided, 1 = vertical scroll, 2 = horizontal scroll
    private int scrollDirection = 0;

    /**
     * Decides per gesture whether ancestors may take the touch stream. ACTION_DOWN forbids
     * interception up the whole parent chain; the first move past 5 pixels on an axis locks the
     * direction until ACTION_UP or ACTION_CANCEL resets it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setParentDisallowIntercept(getParent(), true);
                downY = y;
                downX = x;
                break;

            case MotionEvent.ACTION_MOVE:
                if (scrollDirection == 0) {
                    float offsetY = Math.abs(y - downY);
                    float offsetX = Math.abs(x - downX);
                    // Both axes are tested in one event and the horizontal test runs second, so it
                    // wins a tie: a move of dx=7, dy=6 locks horizontal, while dx=3, dy=8 locks
                    // vertical. Moves within 5 pixels on both axes keep the ACTION_DOWN state.
                    if (offsetY > 5) {
                        scrollDirection = 1;
                    }
                    if (offsetX > 5) {
                        scrollDirection = 2;
                    }
                }
                // Vertical gestures are released to ancestors so an enclosing scroller can take
                // them; horizontal ones stay with this view.
                if (scrollDirection == 1) {
                    setParentDisallowIntercept(getParent(), false);
                }
                if (scrollDirection == 2) {
                    setParentDisallowIntercept(getParent(), true);
                }
                break;

            case MotionEvent.ACTION_UP:
                scrollDirection = 0;
                break;

            case MotionEvent.ACTION_CANCEL:
                scrollDirection = 0;
                break;
        }
        // The event itself always reaches WebView unchanged; only ancestor interception is
        // adjusted here.
        return super.dispatchTouchEvent(event);
    }

    public BridgeWebViewClient getWebClient() {
        return webClient;
    }

    /**
     * Walks up through every ancestor until getParent returns null, applying the same flag to
     * each.
     */
    private void setParentDisallowIntercept(ViewParent parent, boolean disAllow) {
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disAllow);
            ViewParent parentParent = parent.getParent();
            setParentDisallowIntercept(parentParent, disAllow);
        }
    }

    /**
     * Sets the BridgeListener that receives forwarded client events; null stops the forwarding.
     */
    public void setBridgeWebViewClient(BridgeListener listener) {
        this.listener = listener;
    }

    /**
     * A null handler leaves unnamed incoming messages unhandled, because fetchQueue skips null
     * handlers.
     */
    public void setDefaultHandler(JsHandler handler) {
        this.defaultHandler = handler;
    }

    public void setHogeWebView(HogeWebView hogeWebView) {
        this.hogeWebView = hogeWebView;
    }

    public void fetchQueue() {
        // WebView must be driven from the main thread, so a call from any other thread returns
        // without fetching.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            return;
        }
        String js = "javascript:WebViewJavascriptBridge._fetchQueue();";
        loadUrlWithCallback(js, new JsCallback() {
            @Override
            public void onCallBack(String result) {
                // deserializeMessage
                List<BridgeMessage> list;
                // parseMessages already logs JSON errors and returns a partial list; this catch
                // covers any other exception by dropping the whole batch.
                try {
                    list = BridgeMessage.parseMessages(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (list == null || list.size() == 0) {
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    BridgeMessage message = list.get(i);
                    String responseId = message.getResponseId();

                    // Reply to a call made through sendMessage: the stored callback gets
                    // responseData, and the id is removed even when no callback was found.
                    if (!TextUtils.isEmpty(responseId)) {
                        JsCallback function = responseCallbacks.get(responseId);
                        if (function != null) {
                            function.onCallBack(message.getResponseData());
                        }
                        responseCallbacks.remove(responseId);
                    } else {
                        JsCallback responseFunction = null;
                        final String callbackId = message.getCallbackId();
                        // The page wants an answer, so the handler's reply is wrapped as a message
                        // whose responseId is the page's callbackId and sent back through
                        // queueMessage.
                        if (!TextUtils.isEmpty(callbackId)) {
                            responseFunction = new JsCallback() {
                                @Override
                                public void onCallBack(String data) {
                                    BridgeMessage responseMsg = new BridgeMessage();
                                    responseMsg.setResponseId(callbackId);
                                    responseMsg.setResponseData(data);
                                    queueMessageOn(BridgeWebView.this, responseMsg);
                                }
                            };
                        } else {
                            // No-op callback so handlers can always reply without a null check.
                            responseFunction = new JsCallback() {
                                @Override
                                public void onCallBack(String data) {
                                    // do nothing
                                }
                            };
                        }
                        JsHandler handler;
                        // An unknown name returns null from the shared registry and the message is
                        // dropped; defaultHandler is used only when the name is empty.
                        if (!TextUtils.isEmpty(message.getHandlerName())) {
                            handler = HandlerRegistry.getInstance().getHandlers().get(message.getHandlerName());
                        } else {
                            handler = defaultHandler;
                        }
                        if (handler != null) {
                            String msg = message.getData();
                            // Null data reaches the handler as "".
                            handler.handler(BridgeWebView.this.hogeWebView, message.getData() == null ? "" : msg, responseFunction);
                        }
                    }
                }
            }
        });


    }

    /**
     * Static forwarders to the given view's private members, called from the anonymous callbacks
     * and BridgeWebViewClient.
     */
    private static void queueMessageOn(BridgeWebView webview, BridgeMessage msg) {
        webview.queueMessage(msg);
    }

    private static void dispatchResponse(BridgeWebView view, String url) {
        view.handleResponse(url);
    }

    private static void sendMessageOn(BridgeWebView bridgeWebView, BridgeMessage message) {
        bridgeWebView.sendToJs(message);
    }

    private static Context getAppContext(BridgeWebView bridge) {
        return bridge.context;
    }

    /**
     * Both the id and the data are read from the URL by BridgeUtils; an id with no pending
     * callback is ignored and leaves the map unchanged.
     */
    private void handleResponse(String url) {
        String responseId = BridgeUtils.extractCallbackId(url);
        JsCallback function = responseCallbacks.get(responseId);
        String data = BridgeUtils.extractData(url);
        if (function != null) {
            function.onCallBack(data);
            responseCallbacks.remove(responseId);
        }
    }

    /**
     * The callback is stored under a key BridgeUtils derives from the script URL itself, so the
     * page's reply must carry that key as its id for handleResponse to find it.
     */
    protected void loadUrlWithCallback(String jsUrl, JsCallback returnCallback) {
        loadUrl(jsUrl);
        responseCallbacks.put(BridgeUtils.toCallbackKey(jsUrl), returnCallback);
    }

    /**
     * Registration goes to the process-wide HandlerRegistry, so the handler serves every
     * BridgeWebView and replaces any earlier one with the same name; null handlers are ignored.
     */
    public void registerHandler(String handlerName, JsHandler handler) {
        if (handler != null) {
            HandlerRegistry.getInstance().registerHandler(handlerName, handler);
        }
    }

    /**
     * call javascript registered handler
     *
     * @param handlerName
     * @param data
     * @param callBack
     */
    public void callHandler(String handlerName, String data, JsCallback callBack) {
        // Empty data leaves the data field unset, and a null callBack means no callbackId is sent,
        // so the page is not asked to reply.
        sendMessage(handlerName, data, callBack);
    }

    /**
     * Before the first page finishes loading the message is buffered; afterwards it is sent at
     * once.
     */
    private void queueMessage(BridgeMessage callInfo) {
        if (startupMessages != null) {
            startupMessages.add(callInfo);
        } else {
            sendToJs(callInfo);
        }
    }

    private void sendMessage(String handlerName, String data, JsCallback responseCallback) {
        BridgeMessage message = new BridgeMessage();
        if (!TextUtils.isEmpty(data)) {
            message.setData(data);
        }
        if (responseCallback != null) {
            // The id joins the incremented counter and the thread's CPU time in milliseconds: with
            // uniqueId at 0 and a thread time of 1234 it becomes "JAVA_CB_1_1234".
            String callbackId = String.format("JAVA_CB_%s", ++uniqueId + "_" + (SystemClock.currentThreadTimeMillis()));
            responseCallbacks.put(callbackId, responseCallback);
            message.setCallbackId(callbackId);
        }
        if (!TextUtils.isEmpty(handlerName)) {
            message.setHandlerName(handlerName);
        }
        queueMessage(message);
    }

    private void sendToJs(BridgeMessage message) {
        String messageJSON = message.toJson()
                .replaceAll("(\\\\)([^utrn])", "\\\\\\\\$1$2")
                .replaceAll("(?<=[^\\\\])(\")", "\\\\\"")
                .replace("'", "\\'")
                .replace("%", "%25");
        String javascriptCommand = String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');", messageJSON);
        // Off the main thread the message is neither sent nor buffered, so callers must be on the
        // main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            this.loadUrl(javascriptCommand);
        }
    }

    /**
     * Non-static inner class, so it reads the enclosing view's listener, startupMessages and
     * interceptor directly.
     */
    public class BridgeWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (listener != null) {
                listener.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The script is injected on every finished page, and before the buffered messages are
            // flushed, so those loads are issued after it.
            if (bridgeScriptName != null) {
                BridgeUtils.injectScript(getAppContext(BridgeWebView.this), view, bridgeScriptName);
            }

            // Flushes the buffer in the order messages were queued, then nulls it so queueMessage
            // sends directly from then on; this happens once per view.
            if (startupMessages != null) {
                for (Iterator<BridgeMessage> iterator = startupMessages.iterator(); iterator.hasNext(); ) {
                    BridgeMessage m = iterator.next();
                    BridgeWebView.sendMessageOn(BridgeWebView.this, m);
                }
                startupMessages = null;
            }
            if (listener != null) {
                listener.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (listener != null) {
                listener.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // A non-null response from the interceptor is served as is; otherwise the default
            // result lets the WebView load the resource normally.
            if (interceptor != null) {
                WebResourceResponse response = interceptor.shouldInterceptRequest(view, request);
                if (response != null) {
                    return response;
                }
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // When the interceptor declines, the base implementation passes the URL to the String
            // overload below, so bridge URLs are still recognised on this path.
            if (interceptor != null) {
                boolean intercept = interceptor.shouldOverrideUrlLoading(view, request);
                if (intercept) {
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        /**
         * URLs without "_outlink=false" are URL-decoded before matching. If decoding throws, every
         * % not followed by two hex digits becomes %25 and every + becomes %2B before a second
         * decode, so "a=50%+1" ends up as "a=50%+1" instead of failing or turning + into a space.
         * If that also fails, url keeps its last escaped form.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (!url.contains("_outlink=false")) {
                    try {
                        url = URLDecoder.decode(url,"UTF-8");
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        url = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                        url = url.replaceAll("\\+", "%2B");
                        url = URLDecoder.decode(url, "UTF-8");
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            boolean shouldOverride = false;
            if (url.startsWith("yy://return/")) { // 如果是返回数据
                dispatchResponse(BridgeWebView.this, url);
                shouldOverride = true;
            } else if (url.startsWith("yy://")) {
                fetchQueue();
                shouldOverride = true;
            } else {
                shouldOverride = super.shouldOverrideUrlLoading(view, url);
            }
            // The listener gets the final say, receiving the decision computed above.
            if (listener != null) {
                return listener.shouldOverrideUrlLoading(view, url, shouldOverride);
            }
            return shouldOverride;
        }
    }
}
