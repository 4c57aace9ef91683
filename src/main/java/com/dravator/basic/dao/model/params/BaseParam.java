/*
 * Builds the common request parameters sent with API calls. The constructor takes site, device,
 * version, signature and user data once. getMap then writes them into one shared map, which
 * subclasses extend with their own keys after calling it. getMapNotNull returns a copy without
 * null values. The Parcelable methods carry the fields between components, and subclasses append
 * their own fields after the base ones.
 */
package com.dravator.basic.dao.model.params;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.utils.AppInfoUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.utils.AppVariantUtils;
import com.dravator.basic.dao.utils.DeviceUtils2;

import java.util.HashMap;

import app.user.UserManager;

/**
 * No CREATOR is declared here, so the lint check is suppressed; concrete subclasses supply their
 * own.
 */
@SuppressLint("ParcelCreator")
public class BaseParam implements Parcelable {

    /**
     * This is a shared, mutable output map: getMap adds to it and returns this same instance, so
     * callers and subclasses see each other's writes.
     */
    protected HashMap<String, String> map;
    protected String siteId;
    protected String appId;
    protected String platform;
    protected String userId;
    protected String versionName;
    protected String apiSign;
    /**
     * Controls the timestamp key in getMap: -1 leaves it out, 0 stamps the time of each getMap
     * call, and any other value is sent as is.
     */
    protected long currentTimeMillis;

    public BaseParam() {
        map = new HashMap<>();
        siteId = AppThemeInstance.getInstance().getConfig().getSiteId();
        currentTimeMillis = System.currentTimeMillis();
        appId = DeviceUtils2.getDeviceId();
        platform = "android";
        versionName = AppInfoUtils.getAppVersion(AppInfoUtils.getContext());
        apiSign = AppThemeInstance.getInstance().getConfig().getApiSign();
        // The locally stored user id wins; UserManager is asked only when that id is missing or
        // empty.
        UserInfoBean userInfoBean = new LocalDataManager(AppInfoUtils.getContext()).getUserInfo();
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getId())) {
            userId = userInfoBean.getId();
        }
        if (TextUtils.isEmpty(userId)) {
            userId = UserManager.getInstance().getUserId();
        }
        if (AppVariantUtils.isVariantLowerPZero()) {
            String versionName;
            versionName = AppInfoUtils.getVersionName(AppInfoUtils.getContext());
            boolean appThemeEnabled = AppThemeInstance.getInstance().isAppThemeEnabled(AppInfoUtils.getContext());
            // version 2.2.8 with the app theme enabled sends no "us"
            if (!versionName.equals("2.2.8") || !appThemeEnabled) {
                if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getId())) {
                    String uid = userInfoBean.getUs();
                    if (!TextUtils.isEmpty(uid)) {
                        map.put("us", uid);
                    }
                }
            }
        }
    }

    /**
     * Puts the common keys on every call, overwriting earlier values under the same keys, so
     * values changed through setters between calls take effect.
     */
    public HashMap<String, String> getMap() {
        map.put("appId", appId);
        map.put("siteId", siteId);
        map.put("platform", platform);
        map.put("versionName", versionName);
        map.put("apiSign", apiSign);
        if (currentTimeMillis != -1) {
            map.put("currentTimeMillis",
                    Long.toString(currentTimeMillis == 0 ? System.currentTimeMillis() : currentTimeMillis));
        }
        if (!TextUtils.isEmpty(userId))
            map.put("userId", userId);
        if (AppVariantUtils.isVariantLowerPZero()) {
            // User info is read again here rather than taken from the constructor, so a "us" value
            // stored after construction is still sent.
            UserInfoBean userInfoBean = new LocalDataManager(AppInfoUtils.getContext()).getUserInfo();
            if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getId())) {
                String uid = userInfoBean.getUs();
                if (!TextUtils.isEmpty(uid)) {
                    map.put("us", uid);
                }
            }
        }
        return map;
    }

    /**
     * HashMap accepts null values, so a null versionName, for example, would be put as null; this
     * copy drops such entries and leaves the shared map as it is.
     */
    public HashMap<String, String> getMapNotNull() {
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, String> rawMap = getMap();
        for (String key : rawMap.keySet()) {
            if (rawMap.get(key) != null) {
                map.put(key, rawMap.get(key));
            }
        }
        return map;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public String getApiSign() {
        return apiSign;
    }

    public void setApiSign(String apiSign) {
        this.apiSign = apiSign;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor and readFromParcel exactly; subclasses
     * write their own fields after calling this.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.map);
        dest.writeString(this.siteId);
        dest.writeString(this.appId);
        dest.writeString(this.userId);
        dest.writeString(this.apiSign);
        dest.writeLong(this.currentTimeMillis);
        dest.writeString(this.versionName);
        dest.writeString(this.platform);
    }

    public BaseParam(Parcel in) {
        this.map = (HashMap<String, String>) in.readSerializable();
        this.siteId = in.readString();
        this.appId = in.readString();
        this.userId = in.readString();
        this.apiSign = in.readString();
        this.currentTimeMillis = in.readLong();
        this.versionName = in.readString();
        this.platform = in.readString();
    }

    /**
     * Refills an existing instance from a Parcel in the same order writeToParcel used.
     */
    public void readFromParcel(Parcel in) {
        this.map = (HashMap<String, String>) in.readSerializable();
        this.siteId = in.readString();
        this.appId = in.readString();
        this.userId = in.readString();
        this.apiSign = in.readString();
        this.currentTimeMillis = in.readLong();
        this.versionName = in.readString();
        this.platform = in.readString();
    }
}
