/*
 * Receives the WebView's client and chrome callbacks for one HooWebActivity and turns them into
 * activity calls. Titles and back state update the action bar, progress drives the progress bar,
 * fullscreen video and file choosing are delegated, and navigations update currentUrl before being
 * routed. Media permission requests are first checked against the activity's permission cache.
 * Otherwise an explanation dialog is shown, with PermissionGrantListener when the app already
 * holds the runtime permissions or PermissionDialogListener when it still has to ask; only the
 * latter path ends in the activity's onPermissionResult.
 */
package com.zenbefen.android.hoowebsdk.webactivity;

import android.net.Uri;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.webview.helper.UrlUtils;

import client.WebClientListener;

import com.zenbefen.android.hoobase.util.AppLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.share.PermissionDialog;
import permission.PermissionGroup;

public class WebViewListener extends WebClientListener {
    final HooWebActivity activity;

    public WebViewListener(HooWebActivity activity) {
        this.activity = activity;
    }

    /**
     * On full-screen pages the second left button becomes a close button whenever in-page back is
     * possible, and floating pages keep their toggle. A page title is used only when the intent
     * gave none, cut at the first underscore; e.g. Orders_Shop shows Orders.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (!activity.isFloating()) {
            activity.setCanGoBack(!activity.canGoBackInPage());
            if (activity.canGoBackInPage()) {
                activity.getBinding().actionBar.setLeftSecondVisibility(View.VISIBLE);
                activity.getBinding().actionBar.setBtnLeftSecondDrawable(activity.getCloseIcon());
            } else {
                activity.getBinding().actionBar.setLeftSecondVisibility(View.GONE);
            }
        }

        String currentTitle = activity.getIntentTitle();
        if (currentTitle != null) return;

        if (title != null) {
            currentTitle = title.split("_")[0];
            activity.setPageTitle(currentTitle);
            activity.getBinding().actionBar.setTitle(currentTitle);

        }
    }

    /**
     * Grants at once, with no dialog, when every requested resource is cached as granted for this
     * origin; an empty resource list counts as all granted. Otherwise audio plus video maps to the
     * video permissions and code RECORD_VIDEO, and audio alone to the audio permissions and
     * RECORD_AUDIO. Video alone maps to the camera permissions with the default TAKE_PHOTO code.
     */
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (request != null) {
            try {
                String[] resources = request.getResources();
                boolean allGranted = true;
                for (String resourceName : resources) {
                    allGranted = activity.getPermissionManager().get(permissionKey(request, resourceName), false);
                    if (!allGranted) {
                        allGranted = false;
                        break;
                    }
                }
                if (allGranted) {
                    request.grant(resources);
                    return;
                }

                String[] requiredPermissions = null;
                int permissionCode = HooWebActivity.TYPE_PERMISSION_TAKE_PHOTO;
                if (Arrays.asList(resources).contains("android.webkit.resource.AUDIO_CAPTURE") &&
                        Arrays.asList(resources).contains("android.webkit.resource.VIDEO_CAPTURE")) {
                    // 音频和视频
                    requiredPermissions = PermissionGroup.getVideoPermissions();
                    permissionCode = HooWebActivity.TYPE_PERMISSION_RECORD_VIDEO;
                } else if (Arrays.asList(resources).contains("android.webkit.resource.AUDIO_CAPTURE")) {
                    // 音频
                    requiredPermissions = PermissionGroup.getAudioPermissions();
                    permissionCode = HooWebActivity.TYPE_PERMISSION_RECORD_AUDIO;
                } else if (Arrays.asList(resources).contains("android.webkit.resource.VIDEO_CAPTURE")) {
                    // 视频
                    requiredPermissions = PermissionGroup.getCameraPermissions();
                }

                // For any other resource requiredPermissions stays null and no dialog is shown.
                // When the app already holds the runtime permissions the dialog still appears, and
                // confirming grants the resources without caching them.
                if (requiredPermissions != null) {
                    if (PermissionGroup.hasPermissions(activity, requiredPermissions)) {
                        // 手动授予资源给WebView
                        PermissionDialog.show(activity, requiredPermissions, new PermissionGrantListener(this, request, resources));
                        return;
                    }
                    PermissionDialog.show(activity, requiredPermissions, new PermissionDialogListener(this, request, requiredPermissions, permissionCode));
                }
            } catch (Exception e) {
                // Exceptions from the cache, the dialog or the request are logged and swallowed.
                AppLog.log("WebActivity", e.getMessage());
            }
        }
    }

    /**
     * Must build the same origin|resource key as HooWebActivity.permissionKey, or cached grants
     * would never match.
     */
    private static String permissionKey(PermissionRequest request, String resource) {
        return String.valueOf(request.getOrigin()) + "|" + resource;
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        activity.showCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        activity.hideCustomView();
    }

    @Override
    public Boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request != null ? request.getUrl().toString() : "";
        if (url.startsWith("yy://")) {
            return super.shouldOverrideUrlLoading(view, request);
        }
        if (url.isEmpty()) {
            return Boolean.TRUE;
        }
        // currentUrl is updated before routing, so it holds the latest link even when the URL is
        // opened elsewhere or blocked.
        activity.setCurrentUrl(url);

        // For this payment-check prefix, a referer query parameter is replayed as a Referer header
        // by loading the URL again with it; without one, the WebView loads it normally.
        if (url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb")) {
            String referer = UrlUtils.parseParamMap(url).get("referer");
            if (referer != null) {
                Map<String, String> refererHeaders = new HashMap<>();
                refererHeaders.put("Referer", referer);
                activity.getWebView().loadUrl(url, refererHeaders);
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }

        // UrlUtils.openUrl gets the first claim on any remaining URL. What it does not handle and
        // is not http or https, such as a custom scheme, is swallowed, while http and https load
        // in the page.
        if (UrlUtils.openUrl(activity, url)) {
            return Boolean.TRUE;
        }

        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (activity.getShowProgress() == 1) {
            // 正在加载时进度条可见，加载完成时隐藏进度条
            activity.getBinding().webProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            activity.getBinding().webProgressBar.setProgress(newProgress); // 更新进度条的进度
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        String[] acceptTypes = params != null ? params.getAcceptTypes() : null;
        activity.openFileChooserWithTypes(callback, acceptTypes);
        return true;
    }

}
