package com.dravator.basic.dao.model.response.main;

/**
 * The site's top news settings: its default channel.
 */
public class TopNewsInfo {
    private ChannelDefaultData defaultChannel;

    public ChannelDefaultData getDefaultChannel() {
        return defaultChannel;
    }
}
