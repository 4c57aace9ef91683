package com.dravator.basic.dao.model.others;

/**
 * One home page type offered on the first-run select page: its name, description and cover image (a drawable
 * name or an image URL).
 */
public class SelectFragmentBean {
    private final String tvName;
    private final String tvDesc;
    private final String fragmentId;

    public SelectFragmentBean(String tvName, String tvDesc, String fragmentId) {
        this.tvName = tvName;
        this.tvDesc = tvDesc;
        this.fragmentId = fragmentId;
    }

    public String getTvName() {
        return tvName;
    }

    public String getTvDesc() {
        return tvDesc;
    }

    public String getFragmentId() {
        return fragmentId;
    }
}
