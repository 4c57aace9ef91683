// Stand-in for com.vector.update_app.UpdateAppManager (AppUpdate library, not served by the registry): asks the
// update address through the app's HttpManager with the installed version, and offers a newer version in a plain
// dialog (new version, notes, update / ignore; a forced update cannot be ignored). Updating hands the package's
// download on to Android's DownloadManager.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {
    private final Builder builder;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    public void checkNewApp(UpdateCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("version", versionName(builder.activity));
        builder.httpManager.asyncGet(builder.updateUrl, params, new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                try {
                    // The answer is always read by UpdateAppBean.parse here, and the callback
                    // hears only onFinish; in the AppUpdate library the UpdateCallback's parseJson
                    // reads the answer and hasNewApp or noNewApp report the outcome, which this
                    // callback has no way to override.
                    UpdateAppBean bean = UpdateAppBean.parse(result);
                    if (bean.isUpdate() && !builder.activity.isFinishing()) {
                        showDialog(bean, callback);
                        return;
                    }
                } catch (JSONException ignored) {
                    // an unreadable answer offers nothing
                }
                callback.onFinish();
            }

            @Override
            public void onError(String error) {
                callback.onFinish();
            }
        });
    }

    private void showDialog(UpdateAppBean bean, UpdateCallback callback) {
        String message = (bean.targetSize.isEmpty() ? "" : "新版本大小：" + bean.targetSize + "\n\n") + bean.updateLog;
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.activity)
                .setTitle("是否升级到" + bean.newVersion + "版本？")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("升级", null);
        if (!bean.constraint) {
            dialog.setNegativeButton("忽略", (d, which) -> {
                if (builder.dialogListener != null) {
                    builder.dialogListener.onUpdateNotifyDialogCancel(bean);
                }
            });
        }
        AlertDialog shown = dialog.show();
        shown.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(builder.themeColor);
        shown.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(builder.themeColor);
        // the dialog stays while a forced update downloads; otherwise it may go
        shown.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            download(bean);
            if (bean.constraint || !builder.hideDialog) {
                shown.setMessage("正在下载" + bean.newVersion + "版本…");
            } else {
                shown.dismiss();
            }
            if (!bean.constraint) {
                callback.onFinish();
            }
        });
    }

    /**
     * The package is only downloaded here, with a notification when it is done, and nothing
     * installs it; the AppUpdate library fetches it through the app's HttpManager in its own
     * download service and then starts the install itself.
     */
    private void download(UpdateAppBean bean) {
        DownloadManager manager = (DownloadManager) builder.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(new DownloadManager.Request(Uri.parse(bean.apkFileUrl))
                .setTitle(bean.newVersion)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED));
    }

    private static String versionName(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private int themeColor;
        private boolean hideDialog;
        private IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder hideDialogOnDownloading() {
            this.hideDialog = true;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener dialogListener) {
            this.dialogListener = dialogListener;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
