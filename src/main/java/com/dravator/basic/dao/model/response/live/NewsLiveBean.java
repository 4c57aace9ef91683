package com.dravator.basic.dao.model.response.live;

/**
 * The live of a news row: its begin time, cover and state (1 coming, 2 on air, 3 replay).
 */
public class NewsLiveBean implements java.io.Serializable {
    private String id;
    private String title;
    private String begintime;
    private String mCoverImg_s;
    private int state;
    private String publishTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBegintime() {
        return begintime;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public int getState() {
        return state;
    }

    public String getPublishTime() {
        return publishTime;
    }
}
