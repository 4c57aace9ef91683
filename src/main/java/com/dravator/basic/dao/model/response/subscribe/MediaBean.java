package com.dravator.basic.dao.model.response.subscribe;

/**
 * A media item (audio or video) of a news row: title, time, cover, link type (0 plays here) and price.
 */
public class MediaBean implements java.io.Serializable {
    private String title;
    private String publishTime;
    private String coverImg_s;
    private int linkType;
    private int price;

    public String getTitle() {
        return title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getPrice() {
        return price;
    }

    private String id;
    private String shorttitle;
    private String sourceName;
    private int castState;

    public String getId() {
        return id;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public String getSourceName() {
        return sourceName;
    }

    /** The state of a live cast: 0 and 3 live now, 1, 2 and 5 finished, others announced. */
    public int getCastState() {
        return castState;
    }
}
