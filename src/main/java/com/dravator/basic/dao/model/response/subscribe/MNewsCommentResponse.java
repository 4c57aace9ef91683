package com.dravator.basic.dao.model.response.subscribe;

/**
 * A comment of a news item: level 1 on the news, 2 a reply to it, deeper ones a reply to a reply (beCommentName the
 * replied-to user); hasExpand whether its text is shown in full.
 */
public class MNewsCommentResponse {
    private String id;
    private String content;
    private String createTime;
    private int level;
    private String userName;
    private String beCommentName;
    private boolean hasExpand;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getLevel() {
        return level;
    }

    public String getUserName() {
        return userName;
    }

    public String getBeCommentName() {
        return beCommentName;
    }

    public boolean isHasExpand() {
        return hasExpand;
    }
}
