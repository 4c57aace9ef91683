/*
 * Holds a news item's read, praise and comment counts, and whether the user has praised or
 * collected it; it is Serializable so NewsItemBean can put it into a Parcel with
 * writeSerializable.
 */
package com.dravator.basic.dao.model.response.news;

/**
 * The counts of a news item.
 */
public class NewsPropertiesBean implements java.io.Serializable {
    private int readCount;
    private int praiseCount;
    private int commentCount;
    private boolean praise;
    private boolean collected;

    public int getReadCount() {
        return readCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public boolean isPraise() {
        return praise;
    }

    public boolean isCollected() {
        return collected;
    }
}
