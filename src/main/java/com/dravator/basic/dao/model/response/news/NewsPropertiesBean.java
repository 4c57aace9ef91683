package com.dravator.basic.dao.model.response.news;

/**
 * The counts of a news item.
 */
public class NewsPropertiesBean {
    private int readCount;

    public int getReadCount() {
        return readCount;
    }
}
