/*
 * Implements the app's mini-program service on the DCUniMPSDK singleton. init must come first: it
 * keeps the application context that startApp falls back on and that openAppWithCallback needs for
 * its files directory, and it initialises the SDK once. openAppWithCallback downloads a wgt
 * package into files/uni, then has the SDK release it to the run path and report through the given
 * callback. The other methods pass straight to the SDK.
 */
package com.dravator.uni;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.service.UniService;

import org.json.JSONObject;

import java.io.File;

import api.AppApi;
import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.IUniMPReleaseCallBack;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

/**
 * UniService on the uniMP engine; the engine is set up when ARouter first makes the service.
 */
@Route(path = "/uniapp/UniService")
public class UniServiceImpl implements UniService {
    private static final String TAG = "UniServiceImpl";
    private Context context;

    @Override
    public void init(Context context) {
        // Only the application context is kept, so no activity is held by this service.
        this.context = context.getApplicationContext();
        // Skips initialising the SDK a second time when init runs again.
        if (!DCUniMPSDK.getInstance().isInitialize()) {
            DCUniMPSDK.getInstance().initialize(context, new DCSDKInitConfig.Builder().build(), null);
        }
    }

    @Override
    public boolean isAppReady(String appId) {
        return DCUniMPSDK.getInstance().isExistsApp(appId);
    }

    @Override
    public JSONObject getAppInfo(String appId) {
        return DCUniMPSDK.getInstance().getAppVersionInfo(appId);
    }

    @Override
    public void startApp(Context context, String appId, String path) {
        UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
        configuration.path = path;
        try {
            // A null context falls back to the one kept by init. Failures to open are logged and
            // never reach the caller.
            DCUniMPSDK.getInstance().openUniMP(context == null ? this.context : context, appId, configuration);
        } catch (Exception e) {
            Log.e(TAG, "cannot open " + appId, e);
        }
    }

    @Override
    public void openAppWithCallback(Context context, String appId, String url, IUniMPReleaseCallBack callback) {
        // The package lands at files/uni/ plus the appId plus .wgt, so appId X gives
        // files/uni/X.wgt. this.context is read, so init must have run.
        File file = new File(this.context.getFilesDir(), "uni/" + appId + ".wgt");
        // With no scheduler set here, the callbacks run on whatever thread the download emits on.
        // A failed download reports -1 and the error message through the same callback the SDK
        // uses.
        AppApi.download(url, file)
                .subscribe(saved -> {
                    UniMPReleaseConfiguration configuration = new UniMPReleaseConfiguration();
                    configuration.wgtPath = saved.getAbsolutePath();
                    DCUniMPSDK.getInstance().releaseWgtToRunPath(appId, configuration, callback);
                }, e -> callback.onCallBack(-1, e.getMessage()));
    }

    @Override
    public void release() {
        // Closes whichever mini-program is open, with no appId to choose one.
        DCUniMPSDK.getInstance().closeCurrentApp();
    }
}
