package com.dravator.basic.dao.model.notification;

/**
 * A push message's payload (the "data" extra of the notification's intent, as JSON): its title and
 * the link it opens, a route link of the app or a web address.
 */
public class PushBean {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
