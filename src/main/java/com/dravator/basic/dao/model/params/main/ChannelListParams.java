package com.dravator.basic.dao.model.params.main;

public class ChannelListParams {
    private String pid;
    private String code;
    private boolean useLocalSort;
    private boolean useCache;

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

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }
}
