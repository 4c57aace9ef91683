package com.zenbefen.android.hoowebsdk.webactivity;

import com.zenbefen.android.hoobase.util.PermissionUtils;
import com.zenbefen.android.hoobase.util.ToastUtils;

import java.util.List;

import app.share.PermissionDialog;

/**
 * Turns the OS permission result into onPermissionResult for the dialog's code.
 */
public class PermissionResultListener implements PermissionUtils.c_2 {

    private final PermissionDialogListener dialogListener;

    public PermissionResultListener(PermissionDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void a(boolean isAllGranted, List<String> grantedList, List<String> deniedList, List<String> denyForeverList) {
        // Granting leads to finishPermissionRequest(true), which grants and caches the web
        // resources.
        if (isAllGranted) {
            this.dialogListener.webViewListener.activity
                    .onPermissionResult(this.dialogListener.permissionCode, true);
            return;
        }

        // When deniedList is empty and not everything was granted, no result is reported.
        if (!deniedList.isEmpty()) {
            // 提示用户权限说明
            String message = PermissionDialog.getTip(
                    this.dialogListener.webViewListener.activity,
                    this.dialogListener.permissions
            );
            ToastUtils.r(message);
            PermissionUtils.r();
            this.dialogListener.webViewListener.activity
                    .onPermissionResult(this.dialogListener.permissionCode, false);
        }
    }
}
