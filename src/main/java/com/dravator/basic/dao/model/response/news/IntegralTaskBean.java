package com.dravator.basic.dao.model.response.news;

/**
 * A points task: the action's code and its limit (the least comment length, or the seconds a page
 * must stay open, by task).
 */
public class IntegralTaskBean {
    private String code;
    private String name;
    private int limitValue;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getLimitValue() {
        return limitValue;
    }
}
