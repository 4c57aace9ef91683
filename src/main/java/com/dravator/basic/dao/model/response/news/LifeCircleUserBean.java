package com.dravator.basic.dao.model.response.news;

/**
 * A user of the life circle: head picture and name.
 */
public class LifeCircleUserBean {
    private String headimg;
    private String username;

    public String getHeadimg() {
        return headimg;
    }

    public String getUsername() {
        return username;
    }

    private String userId;

    public String getUserId() {
        return userId;
    }
}
