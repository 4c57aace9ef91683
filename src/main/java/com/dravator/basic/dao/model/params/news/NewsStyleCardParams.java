/*
 * Holds a channel id and channel code, read through getters only, for a news style-card request.
 */
package com.dravator.basic.dao.model.params.news;

public class NewsStyleCardParams {
    private String channelId;
    private String channelCode;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelCode() {
        return channelCode;
    }
}
