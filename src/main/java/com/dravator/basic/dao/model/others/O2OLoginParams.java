/*
 * Builds the request parameters for exchanging the signed-in user for a coin-service identity. It
 * adds its own fields to the map that BaseParam fills.
 */
package com.dravator.basic.dao.model.others;

import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Exchanges the signed-in user for the coin service's identity: the coin app key, the application
 * asking and where it goes after.
 */
public class O2OLoginParams extends BaseParam {
    private String appKey;
    private String application;
    private String ryredirect;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getRyredirect() {
        return ryredirect;
    }

    public void setRyredirect(String ryredirect) {
        this.ryredirect = ryredirect;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Fills the inherited map with the base parameters first. The result is not needed, since
        // this method adds to the same map field and returns it.
        super.getMap();
        // Both keys are always present, with a null value when unset, which HashMap allows.
        map.put("appKey", appKey);
        map.put("application", application);
        // The redirect is sent only when it is set: a null or empty value leaves the key out.
        if (!TextUtils.isEmpty(ryredirect)) {
            map.put("ryredirect", ryredirect);
        }
        return map;
    }
}
