package core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.zenbefen.android.hoowebsdk.webactivity.HooWebActivity;
import com.zenbefen.android.hoowebsdk.webview.DefaultWebView;

import app.webview.helper.JsHandlerRegistry;
import app.webview.helper.UrlUtils;
import app.webview.pool.HandlerRegistry;
import app.webview.pool.WebViewPool;

/**
 * The web SDK: init fills the web view pool and registers the bridge's own handlers; openPage shows
 * a page in HooWebActivity, its query's settings (title, hideTopView, pageTransition ...) as the
 * page's extras.
 */
public class HooCore {
    public static void init(Application application, String appId, String appSecret) {
        WebViewPool.getInstance().init(application, DefaultWebView.class, (context, startUrl) -> {
            DefaultWebView webView = new DefaultWebView(context);
            webView.initWebClient(context);
            return webView;
        });
        HandlerRegistry.getInstance().registerHandlers(new JsHandlerRegistry().buildHandlers());
    }

    public static void setDebugMode(boolean debug) {
        WebView.setWebContentsDebuggingEnabled(debug);
    }

    public static void openPage(Context context, String url) {
        Intent intent = new Intent(context, HooWebActivity.class);
        if (url != null) {
            intent.putExtras(UrlUtils.parseBundle(url));
        }
        intent.putExtra("url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
