package com.dravator.basic.dao.model.response.news;

/**
 * A points award: the action's code, the points given, whether more can be earned today (power 1)
 * and when it was given ("yyyy-MM-dd HH:mm:ss").
 */
public class AddIntegralResponse {
    private String code;
    private int integral;
    private int power;
    private String time;

    public String getCode() {
        return code;
    }

    public int getIntegral() {
        return integral;
    }

    public int getPower() {
        return power;
    }

    public String getTime() {
        return time;
    }
}
