/*
 * Receives the page, chrome and navigation events that BridgeWebView forwards, with empty or
 * pass-through defaults so a subclass overrides only the callbacks it needs. BridgeWebView reads
 * its listener field at each event and skips the call while it is null.
 */
package app.webview.bridge;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public abstract class BridgeListener {

    public void onProgressChanged(WebView view, int newProgress) {

    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }

    public void onPageFinished(WebView view, String url) {

    }

    public void onReceivedTitle(WebView view, String title) {

    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    public boolean shouldOverrideUrlLoading(WebView view, String url, boolean defaultOverride) {
        return defaultOverride;
    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    }

    public void onCustomViewHidden() {
    }

    /**
     * Once a listener is set, BridgeWebView returns this result instead of the default chrome
     * client's, so false here leaves the request to the WebView's default handling.
     */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    public void onPermissionRequest(PermissionRequest request) {
    }
}
