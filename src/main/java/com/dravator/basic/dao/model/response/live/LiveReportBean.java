/*
 * Holds one scene of a live: its id, title, small cover, live type and a selected flag, each read
 * through a getter. The select flag has no setter here.
 */
package com.dravator.basic.dao.model.response.live;

/**
 * One scene of a live with several scenes.
 */
public class LiveReportBean {
    private String id;
    private String title;
    private String liveCover_s;
    private int liveType;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLiveCover_s() {
        return liveCover_s;
    }

    public int getLiveType() {
        return liveType;
    }

    public boolean isSelect() {
        return select;
    }
}
