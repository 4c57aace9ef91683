package com.dravator.basic.dao.model.response.paper;

/**
 * A newspaper issue: front picture, date and its counts of pages and articles.
 */
public class LastPeriodBean {
    private String periodImg;
    private String periodTime;
    private int editionCount;
    private int articleCount;

    public String getPeriodImg() {
        return periodImg;
    }

    public String getPeriodTime() {
        return periodTime;
    }

    public int getEditionCount() {
        return editionCount;
    }

    public int getArticleCount() {
        return articleCount;
    }
}
