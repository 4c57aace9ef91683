package com.dravator.basic.dao.model.response.rtf;

/**
 * An activity of a radio/TV channel: its id, title and cover.
 */
public class RftActivityListResult {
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
