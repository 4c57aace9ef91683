package model;

import com.google.gson.annotations.SerializedName;

/**
 * A mini-program package as the Hoo server describes it; a version check may carry the newer
 * package as "wgt".
 */
public class AppInfo {
    private String appId;
    private String appName;
    private String iconUrl;
    private String wgtPath;
    private String downloadUrl;
    private String version;
    @SerializedName("wgt")
    private AppInfo wgt;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getWgtPath() {
        return wgtPath;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVersion() {
        return version;
    }

    public boolean hasWgt() {
        return wgt != null;
    }

    public AppInfo getWgt() {
        return wgt;
    }
}
