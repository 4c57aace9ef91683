/*
 * Builds a fresh parameter map for a signing-log request on each call. It holds the event code, a
 * fixed app key, a short random nonce, the current time and, when known, the stored user's id.
 */
package com.dravator.basic.dao.model.params.cloud;

import android.text.TextUtils;

import com.dravator.basic.common.utils.AppInfoUtils;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import java.util.HashMap;
import java.util.UUID;

public class SignLogParam {

    private String eventCode;

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public SignLogParam(String eventCode) {
        this.eventCode = eventCode;
    }

    public SignLogParam(){

    }

    public HashMap<String, String> getMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("eventCode", eventCode);
        hashMap.put("appKey", "YOUR_APP_KEY");
        // The first 8 characters of a UUID string are the hex digits before its first hyphen, so
        // the nonce is 8 hex characters.
        hashMap.put("signNonce", UUID.randomUUID().toString().substring(0, 8));
        hashMap.put("timeStamp", String.valueOf(System.currentTimeMillis()));
        UserInfoBean userInfoBean = new LocalDataManager(AppInfoUtils.getContext()).getUserInfo();
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getId())) {
            hashMap.put("userId", userInfoBean.getId());
        }
        return hashMap;
    }
}
