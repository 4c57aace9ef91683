/*
 * Mutable holder that names a live source by id, name and type, all plain strings with setters. It
 * does no parsing of its own, so liveType is whatever text the caller stores.
 */
package com.dravator.basic.dao.model.response.rtf;

/**
 * A live source (radio or TV channel) as its statistics name it.
 */
public class BaseLiveBean {
    private String sourceId;
    private String sourceName;
    private String liveType;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getLiveType() {
        return liveType;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }
}
