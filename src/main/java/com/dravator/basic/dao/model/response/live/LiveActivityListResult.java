package com.dravator.basic.dao.model.response.live;

/**
 * An activity of a live: its id, title and cover.
 */
public class LiveActivityListResult {
    private String activityId;
    private String title;
    private String cover;

    public String getActivityId() {
        return activityId;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }
}
