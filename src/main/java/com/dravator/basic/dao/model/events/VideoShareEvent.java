package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * Asks the page on top to share a video item; type 101 is a share from the home page's lists.
 */
public class VideoShareEvent {
    private final NewsItemBean bean;
    private final int type;

    public VideoShareEvent(NewsItemBean bean, int type) {
        this.bean = bean;
        this.type = type;
    }

    public NewsItemBean getBean() {
        return bean;
    }

    public int getType() {
        return type;
    }
}
