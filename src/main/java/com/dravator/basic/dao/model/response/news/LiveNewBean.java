package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

/**
 * A live of a live column: its title, cover, start time and state (0 coming, 1 on air, 2 over).
 */
public class LiveNewBean implements Serializable {
    private String id;
    private String title;
    private String coverImg;
    private String startTime;
    private int state;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
