package core;

import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;
import com.zenbefen.hoosdk.framework.HooExpandModule;
import com.zenbefen.hoosdk.framework.module.HooModule;

import java.io.File;

import api.AppApi;
import app.hoo.BaseComponent;
import app.hoo.HooSdk;
import com.dravator.basic.common.utils.SpUtils;
import constant.UrlConstants;
import util.ConfigUtils;
import util.Logger;

/**
 * Registers the host's modules and components with the mini-program engine (the expand module
 * under "HooExpandModule"), and downloads a mini-program package to this device, then opens it.
 */
public class AppDownloader {
    public static final String EXPAND_MODULE = "HooExpandModule";

    public static void setExpandModule(Class<? extends HooExpandModule> clazz) {
        WXSDKEngine.registerModule(EXPAND_MODULE, clazz);
    }

    public static void registerModule(String name, Class<? extends HooModule> module) {
        WXSDKEngine.registerModule(name, module);
    }

    public static void registerComponent(String type, Class<? extends BaseComponent> clazz) {
        try {
            WXSDKEngine.registerComponent(type, clazz);
        } catch (WXException e) {
            Logger.error("AppDownloader", "component " + type + " not registered", e);
        }
    }

    /**
     * Keeps the package as UrlConstants.BASE_URL + its app path, records the offered version as the
     * downloaded one, and opens it (show: as a first open).
     */
    public static void download(String url, String appIdentifier, boolean show) {
        File file = new File(UrlConstants.BASE_URL + ConfigUtils.getAppPath(appIdentifier));
        AppApi.download(url, file)
                .subscribe(saved -> {
                    String version = SpUtils.getCacheVersion(appIdentifier, "");
                    SpUtils.saveVersion(appIdentifier, version);
                    SpUtils.saveVersionCode(appIdentifier, version);
                    HooSdk.getInstance().openHooAppWithPath(saved.getAbsolutePath(), show);
                }, e -> Logger.error("AppDownloader", "download failed: " + url, e));
    }
}
