/*
 * Plain holder for channel-list request options: parent id, code, long code, source type, other
 * channel and site, a JSON path, and local-sort and cache flags. It does not extend BaseParam and
 * builds no map. Getters exist only for pid, code and the two flags.
 */
package com.dravator.basic.dao.model.params.main;

public class ChannelListParams {
    private String pid;
    private String code;
    private boolean useLocalSort;
    private boolean useCache;
    private String jsonPath;
    private String longCode;
    private String sourceType;
    private String otherChannel;
    private String otherSite;

    public String getPid() {
        return pid;
    }

    public String getCode() {
        return code;
    }

    public boolean isUseLocalSort() {
        return useLocalSort;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setOtherChannel(String otherChannel) {
        this.otherChannel = otherChannel;
    }

    public void setOtherSite(String otherSite) {
        this.otherSite = otherSite;
    }
}
