package com.dravator.basic.dao.model.response.main;

/**
 * A leader: name, post and photo.
 */
public class LeaderBean {
    private String id;
    private String name;
    private String job;
    private String photo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getJob() {
        return job;
    }

    public String getPhoto() {
        return photo;
    }
}
