package com.dravator.basic.dao.model.response.subscribe;

/**
 * A media account: id, name, description, logo, whether the user follows it (1) and whether it is verified (1).
 */
public class SubscribeBean implements java.io.Serializable {
    private String id;
    private String name;
    private String description;
    private String logo;
    private int isSubscribe;
    private int isVipAuthentication;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }
}
