package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

/**
 * One pop news entry, shown only inside its time window (milliseconds).
 */
public class PopDataBean implements Serializable {
    private long startTime;
    private long endTime;
    private String title;
    private String floatUrl;
    private String url;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getTitle() {
        return title;
    }

    public String getFloatUrl() {
        return floatUrl;
    }

    /** The page the pop opens. */
    public String getUrl() {
        return url;
    }
}
