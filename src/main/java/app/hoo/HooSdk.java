/*
 * Wraps the uni-app mini-program runtime (DCUniMPSDK) as a process-wide singleton that stores
 * credentials, registers custom modules and components, and opens a packaged wgt app. initialize2
 * must run first: it sets the application context and credentials, starts a config request whose
 * parsed JSON lands in appConfig, pushes the expand module, modules and components to
 * AppDownloader, and initializes the runtime once. openHooAppWithPath then either opens an already
 * released app directly or releases the wgt first, with ReleaseCallback and OpenAppRunnable
 * carrying the open on to openWgtInternal afterwards. Version strings kept through SpUtils decide
 * whether a release is needed, and runningState reports the first successful open.
 */
package app.hoo;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenbefen.hoosdk.framework.HooExpandModule;
import com.zenbefen.hoosdk.framework.module.HooModule;
import com.taobao.weex.common.WXException;

import callback.ResponseCallback;
import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;
import io.dcloud.feature.sdk.Interface.IMenuButtonClickCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

import api.AppApi;
import constant.ApiConfig;
import constant.UrlConstants;
import core.AppDownloader;
import core.AppInfoStore;
import exception.InitException;
import legacy.LegacyOptions;
import model.ApiResponse;
import parser.Parser;
import util.ConfigUtils;
import util.DataDecoder;
import util.Logger;
import com.dravator.basic.common.utils.SpUtils;

public final class HooSdk {

    /**
     * Starts false and is posted true from openWgtInternal when an open marked as first succeeds;
     * postValue lets that update come from any thread.
     */
    public final MutableLiveData<Boolean> runningState = new MutableLiveData<>(false);

    public final AppInfoStore storage = new AppInfoStore();

    /**
     * Handle returned by the last successful openUniMP call; null until then.
     */
    public IUniMP uniMPInstance;

    /**
     * Application context set by initialize2; before that call it is null, and openWgtInternal
     * would pass null to openUniMP.
     */
    public Context context;

    public boolean ready = false;

    //小程序配置
    public JSONObject appConfig;

    /**
     * Null unless setExpandModule was called; when set, it outranks the class from HooConfig.
     */
    public Class<? extends HooExpandModule> expandModuleClass;

    public HooSdk() {}

    /**
     * The holder's static field is created on first access to SingletonHolder, relying on JVM
     * class initialization for thread-safe lazy creation.
     */
    public static class SingletonHolder {
        public static final HooSdk instance = new HooSdk();

        public static HooSdk getInstance() {
            return instance;
        }
    }

    public static HooSdk getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Strips the dots and compares the versions as integers, with "0" passed as the default for
     * each. Cache "1.0.2" against conf "1.0.1" gives 102 versus 101, which is a mismatch. A
     * version that still has non-digit characters after stripping makes parseInt throw
     * NumberFormatException.
     */
    public final boolean isVersionMismatch() {
        String appId = HooSdk.getInstance().getAppIdentifier();
        String cacheVersion = SpUtils.getCacheVersion(appId, "0");
        String confVersion = SpUtils.getConfVersion(appId, "0");
        String cacheParsed = cacheVersion.replace(".", "");
        String confParsed = confVersion.replace(".", "");

        return Integer.parseInt(cacheParsed) != Integer.parseInt(confParsed);
    }

    @Deprecated
    public LegacyOptions getLegacyOptions() {
        return null;
    }

    public String getAppId() {
        return storage.getAppId();
    }

    public String getAppSecret() {
        return storage.getAppSecret();
    }

    public Context getContext() {
        return context;
    }

    public MutableLiveData<Boolean> getRunningState() {
        return runningState;
    }

    public String getAppIdentifier() {
        return storage.getAppIdentifier();
    }

    /**
     * Throws InitException for a null or empty appId or appSecret before any state is touched.
     */
    public void initialize2(Context context, String appId, String appSecret, HooConfig hooConfig, InitCallback callback) {
        if (TextUtils.isEmpty(appId)) {
            throw new InitException("appId is empty!!");
        }

        if (TextUtils.isEmpty(appSecret)) {
            throw new InitException("appSecret is empty!!");
        }

        // A null config falls back to builder defaults; its expandModuleClass is then null, so the
        // chain below picks setExpandModule's class or HooExpandModule.
        if (hooConfig == null) {
            hooConfig = new HooConfig.HooConfigBuilder().build();
        }

        // Overrides the static ApiConfig.baseUrl only for a non-empty value, and does so before
        // the config request below is issued.
        if (!TextUtils.isEmpty(hooConfig.getBaseUrl())) {
            ApiConfig.baseUrl = hooConfig.getBaseUrl();
        }

        // Keeps the application context, so this field never holds a passed Activity; SpUtils and
        // DCUniMPSDK still receive the caller's original context.
        this.context = context.getApplicationContext();

        SpUtils.getInstance().init(context);
        // 应用id
        storage.setAppId(appId);
        // 应用secret
        storage.setAppSecret(appSecret);

        //获取小程序配置
        AppApi.getInstance().requestConfig(new ResponseCallback<ApiResponse>() {
            @Override
            public void onFailure(ApiResponse response) {
                // A failed request is only logged; appConfig keeps its previous value, and nothing
                // else in initialize2 depends on it.
                Logger.info("HooSDK", "获取Hoo小程序配置失败" + response);
            }

            @Override
            public void onSuccess(ApiResponse response) {
                // Only code 200 counts as success; the data string is decoded by DataDecoder
                // before JSON parsing, and a parse error is logged with appConfig left unchanged.
                if (response != null && response.getCode() == 200) {
                    String apiResult = DataDecoder.decode(response.getDataString());
                    try {
                        Logger.info("HooSDK", "获取Hoo小程序配置成功");
                        appConfig = JSON.parseObject(apiResult);
                    } catch (Exception e) {
                        Logger.error("HooSDK", e.getMessage(), e);
                    }
                }
            }

            @Override
            public Parser<String, ApiResponse> getParser() {
                return null;
            }
        });

        //设置扩展模块
        if (expandModuleClass != null) {
            // Priority is setExpandModule's class, then the config's class, then HooExpandModule
            // itself, so exactly one expand module is set on each call.
            AppDownloader.setExpandModule(expandModuleClass);
        } else if (hooConfig.getExpandModuleClass() != null) {
            AppDownloader.setExpandModule(hooConfig.getExpandModuleClass());
        } else {
            AppDownloader.setExpandModule(HooExpandModule.class);
        }

        // Each entry goes to AppDownloader in HashMap iteration order; a null or empty map
        // registers nothing.
        if (hooConfig.getComponentModules() != null && !hooConfig.getComponentModules().isEmpty()) {
            for (String key : hooConfig.getComponentModules().keySet()) {
                AppDownloader.registerModule(key, hooConfig.getComponentModules().get(key));
            }
        }

        if (hooConfig.getComponentClasses() != null && !hooConfig.getComponentClasses().isEmpty()) {
            for (String key : hooConfig.getComponentClasses().keySet()) {
                AppDownloader.registerComponent(key, hooConfig.getComponentClasses().get(key));
            }
        }

        // The runtime is initialized once per process; on a later call the new config's menu,
        // background and OAID settings are ignored, and callback is never invoked.
        if (!DCUniMPSDK.getInstance().isInitialize()) {
            DCSDKInitConfig.Builder builder = new DCSDKInitConfig.Builder();
            // An empty custom OAID leaves the builder's own default in place.
            if (!TextUtils.isEmpty(hooConfig.getCustomOAID())) {
                builder.setCustomOAID(hooConfig.getCustomOAID());
            }
            DCSDKInitConfig config = builder
                    .setEnableBackground(hooConfig.isEnableBackground())
                    .setCapsule(hooConfig.isCapsule())
                    .setMenuDefFontColor(hooConfig.getMenuDefFontColor())
                    .setMenuDefFontSize(hooConfig.getMenuDefFontSize())
                    .setMenuDefFontWeight(hooConfig.getMenuDefFontWeight())
                    .setMenuActionSheetItems(hooConfig.getMenuActionSheetItems())
                    .build();
            DCUniMPSDK.getInstance().initialize(
                    context,
                    config,
                    new IDCUniMPPreInitCallback() {
                        @Override
                        public void onInitFinished(boolean b) {
                            if (callback != null) {
                                // Forwards the runtime's success flag; a null callback is allowed.
                                callback.onInitFinished(b);
                            }
                        }
                    });
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Exceptions from opening or saving the run path are only printed, and runningState is then
     * not posted; otherwise it is posted when isFirst is true.
     */
    public final void openWgtInternal(String uniAppId, boolean isFirst) {
        // Storage is refreshed before the app identifier is read for saving the run path.
        storage.refresh();
        try {
            Logger.debug("HooSDK", "openWgtInternal ---- 开始启动");
            uniMPInstance = DCUniMPSDK.getInstance().openUniMP(context, uniAppId);

            // Saved only after openUniMP returns without throwing, so a failed open leaves the
            // previous run path in place.
            SpUtils.saveRunPath(getInstance().getAppIdentifier(), UrlConstants.PATH_PREFIX + ConfigUtils.getAppPath(uniAppId));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        if (isFirst) {
            getInstance().getRunningState().postValue(true);
        }
    }

    /**
     * 注册自定义weex组件。
     *
     * @param type  Component type
     * @param clazz WXComponent class
     */
    public void registerComponent(String type, Class<? extends BaseComponent> clazz) throws WXException {
        // Uses the same AppDownloader path that initialize2 uses for HooConfig component classes.
        AppDownloader.registerComponent(type, clazz);
    }


    /**
     * 注册自定义uniapp模块
     *
     * @param name   Module name(模块名称)
     * @param module HooModule class
     */
    public void registerModule(String name, Class<? extends HooModule> module) {
        AppDownloader.registerModule(name, module);
    }

    /**
     * 设置HooExpandModule的子类。<p>
     * 如果没有调用此method的话默认都是使用 HooExpandModule。
     *
     * @param clazz 需要注册的ExpandModule
     */
    public void setExpandModule(Class<? extends HooExpandModule> clazz) {
        // Only stored here; it takes effect at the next initialize2 call.
        this.expandModuleClass = clazz;
    }


    public void openHooApp(String wgtPath) {
        // Marks the open as the first, so runningState is posted on success.
        openHooAppWithPath(wgtPath, true);
    }

    public void openHooAppWithPath(String wgtPath, boolean isFirst) {
        Logger.debug("HooSDK", "openHooAppWithPath");

        // The release configuration only matters on the release path; a direct open ignores
        // wgtPath.
        final UniMPReleaseConfiguration configuration = new UniMPReleaseConfiguration();
        configuration.wgtPath = wgtPath;

        //判断 已存在释放的小程序
        String appIdentifier = storage.getAppIdentifier();
        // The uni-app id comes from the stored identifier, not from wgtPath.
        String uniAppId = ConfigUtils.getUniAppId(appIdentifier);

        // Opens directly only when the app is already released and the versions match, for example
        // cache "1.2" and conf "1.2". A missing app or any version difference releases the wgt
        // first, and ReleaseCallback resumes the open.
        if (DCUniMPSDK.getInstance().isExistsApp(uniAppId) && !isVersionMismatch()) {
            // 直接打开
            Logger.debug("HooSDK", "open directly");
            openWgtInternal(uniAppId, isFirst);
        } else {
            // 释放wgt资源文件后再打开
            DCUniMPSDK.getInstance().releaseWgtToRunPath(uniAppId, configuration,
                    new ReleaseCallback(HooSdk.this, uniAppId, isFirst));
        }
    }

    /**
     * 设置监听器，监听MenuButton单击事件。
     *
     * @param listener 回调
     */
    public void setMenuButtonClickCallback(MenuClickListener listener) {
        // Replaces the runtime's default menu callback; the listener is captured once, and a null
        // one makes clicks do nothing.
        DCUniMPSDK.getInstance().setDefMenuButtonClickCallBack(
                new IMenuButtonClickCallBack() {
                    @Override
                    public void onClick(String id, String title) {
                        if (listener != null) {
                            listener.onClick(id, title);
                        }
                    }
                }
        );
    }

    /**
     * Copies the cached version into the conf version when one exists, so isVersionMismatch
     * becomes false and the next open of an already released app skips the release. An empty cache
     * version leaves both unchanged.
     */
    public final void clearWgtPath() {
        String appIdentifier = getInstance().getAppIdentifier();

        String cacheVersion = SpUtils.getCacheVersion(appIdentifier, "");
        if (!TextUtils.isEmpty(cacheVersion)) {
            SpUtils.saveConfVersion(appIdentifier, cacheVersion);
        }
    }

}
