package com.dravator.basic.dao.model.response.user;

/**
 * The user's token at the O2O (wallet) service and the tenant it belongs to.
 */
public class O2oTokenResponse {
    private String lesseeCode;
    private String utoken;

    public String getLesseeCode() {
        return lesseeCode;
    }

    public void setLesseeCode(String lesseeCode) {
        this.lesseeCode = lesseeCode;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }
}
