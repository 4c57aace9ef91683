package com.dravator.basic.dao.model.response.main;

import java.io.Serializable;

/**
 * One splash ad: an image or a video ("video") at path, shown for duration seconds between
 * starttime and endtime ("yyyy-MM-dd HH:mm:ss").
 */
public class SplashADBean implements Serializable {
    private String type;
    private String path;
    private int duration;
    private String starttime;
    private String endtime;

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getEndtime() {
        return endtime;
    }
}
