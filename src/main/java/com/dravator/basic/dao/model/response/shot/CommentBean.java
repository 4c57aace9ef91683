package com.dravator.basic.dao.model.response.shot;

/**
 * A comment on a shot (short video): who wrote it, when ("yyyy-MM-dd HH:mm[:ss]"), whom it replies to, and the
 * shot's title.
 */
public class CommentBean {
    private String id;
    private String userName;
    private String headImage;
    private String content;
    private String createtime;
    private String replyName;
    private String shootTitle;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getReplyName() {
        return replyName;
    }

    public String getShootTitle() {
        return shootTitle;
    }
}
