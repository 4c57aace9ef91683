/*
 * Handles the explanation dialog for a web page's media request when the app still lacks the
 * runtime permissions. Confirm asks the system for them with a PermissionResultListener reporting
 * under permissionCode; cancel denies the web request and clears the pending one.
 */
package com.zenbefen.android.hoowebsdk.webactivity;

import android.webkit.PermissionRequest;

import com.blankj.utilcode.util.PermissionUtils;

import app.share.PermissionDialog;

public class PermissionDialogListener implements PermissionDialog.ConfirmListener {

    final PermissionRequest request;
    final String[] permissions;
    final int permissionCode;
    final WebViewListener webViewListener;

    public PermissionDialogListener(WebViewListener webViewListener, PermissionRequest request, String[] requiredPermissions, int permissionCode) {
        this.webViewListener = webViewListener;
        this.request = request;
        this.permissions = requiredPermissions;
        this.permissionCode = permissionCode;
    }

    @Override
    public void confirm() {
        // 用户同意权限申请，先申请权限
        // 更新权限申请状态，通过不同的权限申请回调不同的结果
        webViewListener.activity.setPendingRequest(this.request);
        PermissionUtils.permission(this.permissions)
                .callback(new PermissionResultListener(this))
                .request();
    }

    @Override
    public void cancel() {
        this.request.deny();
        this.webViewListener.activity.setPendingRequest(null);
    }
}
