package com.dravator.basic.dao.model.response.user;

/**
 * The signed-in user's profile as the server returns it.
 */
public class UserInfoBean {
    private String id;
    private String us;
    private String token;
    private long tokenExpireTime;
    private String usernameAudited;
    private String phone;
    private String realname;
    private String headimgAudited;
    private String m2oId;
    private int verifyState;
    private int integral;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUs() {
        return us;
    }

    public void setUs(String us) {
        this.us = us;
    }

    public String getToken() {
        return token;
    }

    /**
     * When the token runs out, in milliseconds; 0 when it does not.
     */
    public long getTokenExpireTime() {
        return tokenExpireTime;
    }

    public String getUsernameAudited() {
        return usernameAudited;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealname() {
        return realname;
    }

    public String getHeadimgAudited() {
        return headimgAudited;
    }

    public String getM2oId() {
        return m2oId;
    }

    /**
     * 1 when the user's real name is certified.
     */
    public int getVerifyState() {
        return verifyState;
    }

    /**
     * The user's points.
     */
    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
    private String utoken;
    private String lesseeCode;
    private java.util.List<MediaIdListBean> mediaList;
    private String mediaId;

    /**
     * The user's token at the O2O (wallet) service; null until one is fetched.
     */
    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    public String getLesseeCode() {
        return lesseeCode;
    }

    public void setLesseeCode(String lesseeCode) {
        this.lesseeCode = lesseeCode;
    }

    /**
     * The media accounts the user may act as, and the one in use.
     */
    public java.util.List<MediaIdListBean> getMediaList() {
        return mediaList;
    }

    public String getMediaId() {
        return mediaId;
    }
}
