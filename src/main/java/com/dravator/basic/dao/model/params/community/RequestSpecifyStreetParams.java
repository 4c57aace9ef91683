/*
 * Adds location parameters to the common request map for a street lookup. getMap lets BaseParam
 * fill the shared map first, then overrides its user id and adds longitude and latitude. The
 * Parcelable code extends the base layout with this class's three fields.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

import app.user.UserManager;

public class RequestSpecifyStreetParams extends BaseParam {

    /**
     * Hides BaseParam's userId; this value is parceled, but getMap sends UserManager's id instead.
     */
    private String userId;
    private String longitude;
    private String latitude;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Replaces whatever userId the base put, including the locally stored one.
        map.put("userId", UserManager.getInstance().getUserId());
        if (!TextUtils.isEmpty(longitude)) {
            map.put("longitude", longitude);
        }
        if (!TextUtils.isEmpty(latitude)) {
            map.put("latitude", latitude);
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Supplies the CREATOR that BaseParam lacks, so this type can be rebuilt from a Parcel.
     */
    public static final Creator<RequestSpecifyStreetParams> CREATOR = new Creator<RequestSpecifyStreetParams>() {
        @Override
        public RequestSpecifyStreetParams createFromParcel(Parcel source) {
            return new RequestSpecifyStreetParams(source);
        }

        @Override
        public RequestSpecifyStreetParams[] newArray(int size) {
            return new RequestSpecifyStreetParams[size];
        }
    };

    public RequestSpecifyStreetParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
    }

    /**
     * super(in) must read the base fields first, matching writeToParcel's order of base fields,
     * then userId, longitude, latitude.
     */
    public RequestSpecifyStreetParams(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
    }
}
