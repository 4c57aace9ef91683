/*
 * Implements the JsInterceptor callbacks with empty bodies and fixed results, so it can be passed
 * wherever an interceptor is required. The three callbacks that return a value give false, null
 * and Boolean.FALSE.
 */
package client;

import android.net.Uri;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import webcore.JsInterceptor;

/**
 * A JsInterceptor that does nothing: the page loads as it asks, no file chooser, no request served.
 */
public class WebClientListener implements JsInterceptor {
    @Override
    public void onPageStarted(WebView view, String url) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    }

    @Override
    public void onHideCustomView() {
    }

    /**
     * Neither grant nor deny is called on the request.
     */
    @Override
    public void onPermissionRequest(PermissionRequest request) {
    }

    /**
     * Never calls filePathCallback.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return null;
    }

    /**
     * A non-null Boolean, so unboxing it gives false rather than throwing.
     */
    @Override
    public Boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return Boolean.FALSE;
    }
}
