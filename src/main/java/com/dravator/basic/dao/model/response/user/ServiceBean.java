package com.dravator.basic.dao.model.response.user;

/**
 * A service: its name, icon and the page it opens.
 */
public class ServiceBean {
    private String id;
    private String name;
    private String icon;
    private String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
