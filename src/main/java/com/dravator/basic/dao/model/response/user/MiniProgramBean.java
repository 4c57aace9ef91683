package com.dravator.basic.dao.model.response.user;

/**
 * A mini-program entry: its name, icon and introduction, and the app id and page it opens.
 */
public class MiniProgramBean implements java.io.Serializable {
    private String appId;
    private String path;
    private String name;
    private String icon;
    private String introduction;

    public String getAppId() {
        return appId;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getIntroduction() {
        return introduction;
    }
}
