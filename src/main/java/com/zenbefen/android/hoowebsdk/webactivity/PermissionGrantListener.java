package com.zenbefen.android.hoowebsdk.webactivity;

import android.webkit.PermissionRequest;

import app.share.PermissionDialog;

/**
 * Used when the OS permissions are already held. Confirming grants the web resources directly.
 */
public class PermissionGrantListener implements PermissionDialog.ConfirmListener {

    private final WebViewListener webViewListener;
    private final PermissionRequest request;
    private final String[] permissions;

    public PermissionGrantListener(WebViewListener webViewListener, PermissionRequest request, String[] requiredPermissions) {
        this.webViewListener = webViewListener;
        this.request = request;
        this.permissions = requiredPermissions;
    }

    @Override
    public void confirm() {
        // The array holds WebView resource names despite the field name.
        this.request.grant(this.permissions);
    }

    @Override
    public void cancel() {
        this.request.deny();
    }
}
