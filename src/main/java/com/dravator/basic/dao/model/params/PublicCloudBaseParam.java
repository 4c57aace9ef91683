/*
 * Builds signed request parameters for a separate cloud API. getMap puts platform, timestamp, app
 * key, device id and an optional version into a shared map. It then signs the map's values with a
 * salted MD5 and adds the result as "signature". Any keys already in the map when getMap runs are
 * covered by that signature.
 */
package com.dravator.basic.dao.model.params;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.utils.Md5Utils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.utils.DeviceUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ParcelCreator")
public class PublicCloudBaseParam implements Parcelable {

    protected HashMap<String, String> map;
    protected String siteId;
    protected String appId;
    protected String platform;
    protected String versionName;
    protected long currentTimeMillis;
    /**
     * Added to the values before sorting, so it becomes part of every signature.
     */
    protected String salt = "YOUR_SIGN_SALT";//md5加密key
    private boolean isAddTime = true;

    /**
     * Only site id and timestamp are set here; appId falls back to a default in getMap if no
     * setter supplied one.
     */
    public PublicCloudBaseParam() {
        map = new HashMap<>();
        siteId = AppThemeInstance.getInstance().getConfig().getSiteId();
        currentTimeMillis = System.currentTimeMillis();
    }

    public HashMap<String, String> getMap() {
        if (TextUtils.isEmpty(appId)) {
            appId = "YOUR_APP_KEY";
        }
        // The platform key is fixed here and does not depend on the platform field.
        map.put("platform", "android");
        if (currentTimeMillis != -1) {
            map.put("timestamp",
                    Long.toString(currentTimeMillis == 0 ? System.currentTimeMillis() : currentTimeMillis));
        }
        map.put("appKey", appId);
        map.put("devId", DeviceUtils2.getDeviceId());
        if (!TextUtils.isEmpty(versionName)) {
            map.put("versionName", versionName);
        }
        // Signing must come after every other put; a key added later would not be covered.
        String signatureStr = createSignature(map);
        map.put("signature", signatureStr);
        return map;
    }


    // MD5 of all non-empty values except "signature", plus the salt, sorted and concatenated
    private String createSignature(HashMap<String, String> map) {
        // Only values enter the hash, not keys, and a previous "signature" is skipped so repeated
        // getMap calls sign the same inputs. Example: values "b" and "a" with salt "s" sort to a,
        // b, s and hash the string "abs".
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (!TextUtils.equals(entry.getKey(), "signature")) {
                if (!TextUtils.isEmpty(map.get(entry.getKey()))) {
                    list.add(map.get(entry.getKey()));
                }
            }
        }
        list.add(salt);
        // Natural String ordering makes the result independent of HashMap iteration order.
        Collections.sort(list);
        StringBuffer md5Sb = new StringBuffer();
        for (String s : list) {
            md5Sb.append(s);
        }
        return Md5Utils.encode(md5Sb.toString());
    }

    /**
     * Calls getMap for every key, so each lookup signs the map again; entries with null values are
     * left out of the copy.
     */
    public HashMap<String, String> getMapNotNull() {
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, String> rawMap = getMap();
        for (String key : rawMap.keySet()) {
            if (getMap().get(key) != null) {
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

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isAddTime() {
        return isAddTime;
    }

    public void setAddTime(boolean addTime) {
        isAddTime = addTime;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.map);
        dest.writeString(this.siteId);
        dest.writeLong(this.currentTimeMillis);
        dest.writeString(this.versionName);
        dest.writeString(this.platform);
        dest.writeByte(this.isAddTime ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same order writeToParcel wrote: map, site id, timestamp, version name,
     * platform, then the add-time flag as a byte.
     */
    public PublicCloudBaseParam(Parcel in) {
        this.map = (HashMap<String, String>) in.readSerializable();
        this.siteId = in.readString();

        this.currentTimeMillis = in.readLong();
        this.versionName = in.readString();
        this.platform = in.readString();
        this.isAddTime = in.readByte() != 0;
    }
}
