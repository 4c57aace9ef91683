package com.dravator.basic.dao.model.response.live;

/**
 * A chat comment of a live: who wrote what.
 */
public class LiveCommentBean {
    private String id;
    private String nickname;
    private String content;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }
}
