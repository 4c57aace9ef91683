package com.dravator.basic.common.base;

/**
 * The status part of every answer: code 200 is success, msg says why otherwise.
 */
public class CommonResponse {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
