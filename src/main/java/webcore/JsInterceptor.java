package webcore;

import android.net.Uri;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * The page callbacks of a pooled web view that its host hears.
 */
public interface JsInterceptor {
    void onPageStarted(WebView view, String url);

    void onPageFinished(WebView view, String url);

    default void onReceivedTitle(WebView view, String title) {
    }

    void onProgressChanged(WebView view, int newProgress);

    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();

    void onPermissionRequest(PermissionRequest request);

    boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request);

    /**
     * TRUE keeps the web view from loading the request itself.
     */
    Boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request);
}
