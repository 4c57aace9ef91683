/*
 * Dialog listener used when the app already holds the runtime permissions. Confirming grants the
 * page exactly the resources it asked for and cancelling denies them; nothing is cached, and the
 * activity's pending request is not touched.
 */
package com.zenbefen.android.hoowebsdk.webactivity;

import android.webkit.PermissionRequest;

import app.share.PermissionDialog;

public class PermissionGrantListener implements PermissionDialog.ConfirmListener {

    private final WebViewListener webViewListener;
    private final PermissionRequest request;
    private final String[] resources;

    public PermissionGrantListener(WebViewListener webViewListener, PermissionRequest request, String[] resources) {
        this.webViewListener = webViewListener;
        this.request = request;
        this.resources = resources;
    }

    @Override
    public void confirm() {
        this.request.grant(this.resources);
    }

    @Override
    public void cancel() {
        this.request.deny();
    }
}
