/*
 * Builds the request map for a third-party sign-in. After super.getMap(), each profile and token
 * field goes in through a private helper that skips null or "" values, so only the fields actually
 * set reach the map.
 */
package com.dravator.basic.dao.model.params.user;

import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * A sign-in through a third-party account (wx, qq, wb): the account's profile and tokens.
 */
public class ThirdLoginParams extends BaseParam {
    private String headimg;
    private String sex;
    private String username;
    private String openid;
    private String type;
    private String deviceToken;
    private String refreshToken;
    private String accessToken;
    private String oauthConsumerKey;

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setOauthConsumerKey(String oauthConsumerKey) {
        this.oauthConsumerKey = oauthConsumerKey;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        put("headimg", headimg);
        put("sex", sex);
        put("username", username);
        put("openid", openid);
        put("type", type);
        put("deviceToken", deviceToken);
        put("refreshToken", refreshToken);
        put("accessToken", accessToken);
        // The key is snake_case ("oauth_consumer_key"), unlike the field name and the other keys.
        put("oauth_consumer_key", oauthConsumerKey);
        return map;
    }

    /**
     * Writes into the same inherited map that getMap returns. A value that is null or "" is
     * skipped and any earlier entry for that key stays.
     */
    private void put(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }
}
