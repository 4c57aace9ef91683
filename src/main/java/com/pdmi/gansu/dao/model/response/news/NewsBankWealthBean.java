package com.pdmi.gansu.dao.model.response.news;

/**
 * One of the bank's products: its name and its rate.
 */
public class NewsBankWealthBean implements java.io.Serializable {
    private String name;
    private String rate;

    public String getName() {
        return name;
    }

    public String getRate() {
        return rate;
    }
}
