package com.dravator.basic.dao.model.response.news;

import java.io.Serializable;

/**
 * The article a news item opens: what its page and its share show.
 */
public class NewsArticleBean implements Serializable {
    private String id;
    private String title;
    private String summary;
    private String shareUrl;
    private String coverImg;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getCoverImg() {
        return coverImg;
    }

    private int linkType;
    private int payAmount;

    /** 0 for an article shown here, else a link elsewhere. */
    public int getLinkType() {
        return linkType;
    }

    /** What the article costs; 0 when free. */
    public int getPayAmount() {
        return payAmount;
    }

    private int contentType;

    public int getContentType() {
        return contentType;
    }

    private String shorttitle;
    private String publishTime;
    private String sourceName;
    private String coverImg_s;
    private String mCoverImg_s;
    private String playUrl;
    private String moVideoPath;

    public String getShorttitle() {
        return shorttitle;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getSourceName() {
        return sourceName;
    }

    /** The small cover of an article. */
    public String getCoverImg_s() {
        return coverImg_s;
    }

    /** The small cover of an activity. */
    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    /** The video of a video article. */
    public String getPlayUrl() {
        return playUrl;
    }

    public String getMoVideoPath() {
        return moVideoPath;
    }
}
