/*
 * Holds one live section: its name, code and list of LiveNewBean entries. It has getters only and
 * no setters.
 */
package com.dravator.basic.dao.model.response;

import com.dravator.basic.dao.model.response.news.LiveNewBean;

import java.util.ArrayList;

/**
 * A live channel section: its name, code and lives.
 */
public class LiveChannelListBean {
    private String name;
    private String code;
    /**
     * Declared as an ArrayList rather than a List, and null when nothing has set it.
     */
    private ArrayList<LiveNewBean> localLiveNewBeans;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public ArrayList<LiveNewBean> getLocalLiveNewBeans() {
        return localLiveNewBeans;
    }
}
