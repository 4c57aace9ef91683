package com.dravator.basic.dao.model.response.user;

/**
 * A service: its name, icon and the page it opens.
 */
public class ServiceBean implements java.io.Serializable {
    private String id;
    private String name;
    private String icon;
    private String url;
    private String description;
    private String mCoverImg_s;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The name, as the service rows read it. */
    public String getServicename() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
