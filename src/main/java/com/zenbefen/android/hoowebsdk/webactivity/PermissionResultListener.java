/*
 * Receives the runtime permission result started by PermissionDialogListener.confirm and reports
 * it to the activity under that dialog's permission code, where onPermissionResult settles the
 * pending web request.
 */
package com.zenbefen.android.hoowebsdk.webactivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import app.share.PermissionDialog;

public class PermissionResultListener implements PermissionUtils.SingleCallback {

    private final PermissionDialogListener dialogListener;

    public PermissionResultListener(PermissionDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void callback(boolean isAllGranted, List<String> grantedList, List<String> denyForeverList, List<String> deniedList) {
        // All granted is reported as true, and nothing else happens here.
        if (isAllGranted) {
            this.dialogListener.webViewListener.activity
                    .onPermissionResult(this.dialogListener.permissionCode, true);
            return;
        }

        // A denial, once or for good, is told to the user and reported as not granted.
        if (!deniedList.isEmpty()) {
            // 提示用户权限说明
            String message = PermissionDialog.getTip(
                    this.dialogListener.webViewListener.activity,
                    this.dialogListener.permissions
            );
            ToastUtils.showShort(message);
            // Besides the tip, the app's system settings page is opened, then the denial is
            // reported so that the pending web request is denied.
            PermissionUtils.launchAppDetailsSettings();
            this.dialogListener.webViewListener.activity
                    .onPermissionResult(this.dialogListener.permissionCode, false);
        }
    }
}
