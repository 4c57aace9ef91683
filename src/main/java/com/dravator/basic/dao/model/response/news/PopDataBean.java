package com.dravator.basic.dao.model.response.news;

/**
 * One pop news entry, shown only inside its time window (milliseconds).
 */
public class PopDataBean {
    private long startTime;
    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
