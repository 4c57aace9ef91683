/*
 * Splash screen that decides how to launch the current app while showing its name and icon.
 * onCreate first shows the name and icon saved in SpUtils, then getWgtInfoPackage asks the server
 * for app info and, on success, shows the fresh name and icon. If no version is stored locally,
 * getDetailAppInfo fetches details; otherwise checkHooAppVersion asks for an update. Both paths
 * either save the package path, icon and name and start AppDownloader, or, when the version check
 * offers no package, open the app by URL. Every failure ends in showError, and the screen closes
 * one second after the SDK's running state turns true.
 */
package com.zenbefen.hoosdk.framework;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.hoo.HooSdk;

import com.zenbefen.hoosdk.R;
import com.zenbefen.hoosdk.view.LoadingView;

import cache.Cache;

import model.ApiResponse;
import model.AppInfo;

import callback.ResponseCallback;

import constant.UrlConstants;

import core.AppDownloader;

import api.AppApi;

import util.ActivityTracker;
import util.ConfigUtils;
import util.ImageDrawer;
import com.dravator.basic.common.utils.ImageLoader;
import util.Logger;
import com.dravator.basic.common.utils.SpUtils;

import java.io.File;

public class HooAppWelcomeActivity extends AppCompatActivity {

    public TextView errorHintView;
    public TextView nameView;
    public LoadingView loadingView;
    public TextView deviceTokenView;
    public ImageView iconView;
    /**
     * Set to this in onCreate and used by showError when drawing hint icons.
     */
    public Context context;

    public static final long FINISH_DELAY = 500L;


    private void initView() {
        // Must run after setContentView; the observer and network callbacks use these fields.
        iconView = findViewById(R.id_2.iv_uni_icon);
        nameView = findViewById(R.id_2.tv_uni_name);
        loadingView = findViewById(R.id_2.tv_uni_loading);

        errorHintView = findViewById(R.id_2.tv_uni_error_hint);
        deviceTokenView = findViewById(R.id_2.tv_uni_devicetoken);

    }

    public void getWgtInfoPackage() {
        Logger.i("HooAppWelcomeActivity", "getWgtInfoPackage");
        AppApi.getInstance().getWgtInfo(HooSdk.getInstance().getAppIdentifier(), new ResponseCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (response != null) {
                    // Saved before the code is checked, so error responses are stored as well.
                    ConfigUtils.saveResponse(response);
                    if (response.getCode() != 200) {
                        showError(response.getMessage(), true);
                    } else {
                        if (response.getData() != null) {
                            showBasicInfo(response.getData().getIconUrl(), response.getData().getAppName());
                            // An empty stored version means this app has not been set up locally
                            // yet, which selects the detail path over the version check.
                            String version = SpUtils.getVersion(HooSdk.getInstance().getAppIdentifier(), "");
                            //判断本地是否已经有了基座信息
                            if (TextUtils.isEmpty(version)) {
                                getDetailAppInfo();
                            } else {
                                checkHooAppVersion();
                            }
                        } else {
                            showError(response.getMessage(), true);
                        }

                    }
                } else {
                    // A null body on success is reported as a parse error.
                    showError("数据解析异常", true);
                }

            }

            @Override
            public void onFailure(ApiResponse response) {
                Logger.i("HooAppWelcomeActivity", "getWgtInfoPackage - onFailure");
                // Used only when no body arrives; a body's message replaces it even when empty,
                // and showError then substitutes its generic retry text.
                String message = "当前网络不稳定";
                if (response != null) {
                    message = response.getMessage();
                }
                showError(message, true);
            }

            @Override
            public Cache<String, ApiResponse> getCache() {
                return null;
            }
        });
    }

    public final void checkHooAppVersion() {
        Logger.i("HooAppWelcomeActivity", "checkHooAppVersion");
        HooSdk hooSdk = HooSdk.getInstance();
        // Sends the stored version code for this app id, or an empty string when none was saved.
        AppApi.getInstance().checkVersion(hooSdk.getAppIdentifier(), false, SpUtils.getVersionCode(HooSdk.getInstance().getAppIdentifier(), ""), new ResponseCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                Logger.i("HooAppWelcomeActivity", "checkHooAppVersion ---- onSuccess");
                if (response.getCode() == 200 && response.getData() != null) {
                    AppInfo appInfo = response.getData();
                    // A new package is stored under its own app id, while the download is started
                    // for the SDK's app identifier.
                    if (appInfo.hasWgt()) {
                        AppInfo wgt = appInfo.getWgt();
                        String appId = wgt.getAppId();
                        SpUtils.saveWgtPath(appId, wgt.getWgtPath());
                        SpUtils.saveIconUrl(appId, wgt.getIconUrl());
                        SpUtils.saveAppName(appId, wgt.getAppName());
                        AppDownloader.download(wgt.getDownloadUrl(), hooSdk.getAppIdentifier(), true);
                    } else {
                        // With no new package, the app opens from BASE_URL joined with the path
                        // ConfigUtils holds for this app id, skipping the download.
                        HooSdk.getInstance().openHooApp(UrlConstants.BASE_URL + ConfigUtils.getAppPath(HooSdk.getInstance().getAppIdentifier()));
                    }
                } else {
                    showError(response.getMessage(), true);
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                Logger.i("HooAppWelcomeActivity", "checkHooAppVersion ---- onFailure");
                showError(response != null ? response.getMessage() : "当前网络不稳定", true);
            }

            @Override
            public Cache<String, ApiResponse> getCache() {
                return null;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Logger.i("HooAppWelcomeActivity", "onCreate");
        setContentView(R.layout.activity_hoo_app_welcone);

        // Shared through HooSdk; null and false are ignored, and only true closes this screen.
        MutableLiveData<Boolean> runningState = HooSdk.getInstance().getRunningState();
        runningState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFinish) {
                if (isFinish == null || !isFinish) return;
                Logger.i("HooAppWelcomeActivity", "onChanged");
                // nameView's handler posts the close onto the main thread one second later.
                nameView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        // Resetting to null matters because LiveData hands its current value to
                        // every new observer; a leftover true would close the next welcome screen
                        // as soon as it observed.
                        runningState.postValue(null);
                    }
                }, 1000L);
            }
        });

        initView();

        ActivityTracker.track(this);
        ActivityTracker.ensureInitialized(this);


        // Saved info is shown first so the screen has content while the request runs; a successful
        // response overwrites it.
        showCachedInfo();
        getWgtInfoPackage();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loadingView.stop();
    }


    /**
     * First-run path: on a 200 with data, stores the package path, icon and name under the SDK's
     * app identifier and starts the download; other codes and failures go to showError.
     */
    public final void getDetailAppInfo() {
        AppApi.getInstance().getAppDetail(HooSdk.getInstance().getAppIdentifier(),
                false,
                new ResponseCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        Logger.i("HooAppWelcomeActivity", "getDetailAppInfo ---- onSuccess");
                        if (response.getCode() == 200 && response.getData() != null) {
                            AppInfo detailInfo = response.getData();
                            String appId = HooSdk.getInstance().getAppIdentifier();
                            SpUtils.saveWgtPath(appId, detailInfo.getWgtPath());
                            SpUtils.saveIconUrl(appId, detailInfo.getIconUrl());
                            SpUtils.saveAppName(appId, detailInfo.getAppName());
                            AppDownloader.download(detailInfo.getDownloadUrl(), appId, true);
                        } else {
                            showError(response.getMessage(), true);
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        Logger.i("HooAppWelcomeActivity", "getDetailAppInfo - onFailure");
                        showError(response != null ? response.getMessage() : "当前网络不稳定", true);
                    }

                    @Override
                    public Cache<String, ApiResponse> getCache() {
                        return null;
                    }

                });
    }


    public final void showBasicInfo(String iconUrl, String name) {
        Logger.i("HooAppWelcomeActivity", "showBasicInfo");
        nameView.setText(name);
        ImageLoader.load(iconView, iconUrl);
    }

    /**
     * Reads the name and icon URL saved by an earlier run and shows the icon from the cached file
     * ImageLoader returns for that URL.
     */
    public final void showCachedInfo() {
        Logger.i("HooAppWelcomeActivity", "showBasicInfo");
        HooSdk hooSdk = HooSdk.getInstance();
        String iconUrl = SpUtils.getIconUrl(hooSdk.getAppIdentifier(), "");
        String appName = SpUtils.getAppName(hooSdk.getAppIdentifier(), "");
        nameView.setText(appName);
        File cachedIcon = ImageLoader.getCachedIcon(iconUrl);
        ImageLoader.show(iconView, cachedIcon);
    }

    public final void showError(String message, boolean needDelete) {
        Logger.i("HooAppWelcomeActivity", "showError --- ");
        // The false case only swaps the hint icon and hides the device token view, leaving the
        // loading view and message as they are.
        if (!needDelete) {
            ImageDrawer.show(context, errorHintView, R.drawable.icon_uni_loading_plane);
            deviceTokenView.setVisibility(View.GONE);
            return;
        }
        // isEmpty also treats null as empty, so message is non-null from here on and the equals
        // call below cannot throw.
        if (TextUtils.isEmpty(message) || TextUtils.equals("null", message)) {
            message = "数据异常，请稍后重试";
        }
        // The authorization-failure message gets a permission-denied icon and text asking the user
        // to contact an administrator for access.
        if (message.equals("授权失败")) {
            ImageDrawer.show(context, errorHintView, R.drawable.icon_uni_permission_denied);
            message = "请联系管理员获取体验权限";
        } else {
            ImageDrawer.show(context, errorHintView, R.drawable.icon_uni_error_hint);
        }
        errorHintView.setText(message);

        // The error state replaces the loading view with the hint and shows the device token view.
        loadingView.setVisibility(View.GONE);
        errorHintView.setVisibility(View.VISIBLE);
        deviceTokenView.setVisibility(View.VISIBLE);
    }
}
