package com.dravator.basic.dao.model.response.topic;

import java.io.Serializable;

/**
 * A topic in a news list: its cover.
 */
public class NewsTopicBean implements Serializable {
    private String id;
    private String title;
    private String mCoverImg_s;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }
}
