package com.dravator.basic.dao.model.response.city;

/**
 * A post of a life-circle topic: its author, its text and how many take part in the topic.
 */
public class CityPostBean {
    private String id;
    private String userId;
    private String username;
    private String content;
    private int topicContentNum;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getContent() {
        return content;
    }

    public int getTopicContentNum() {
        return topicContentNum;
    }
}
