package com.dravator.basic.dao.model.response.user;

/**
 * The short info of a sign-in activity for one rule.
 */
public class SignInActivityResponse {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
