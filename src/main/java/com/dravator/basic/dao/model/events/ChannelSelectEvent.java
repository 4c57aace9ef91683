package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.ChannelBean;

/** The channel picked in the channel editor, to be shown by the home page. */
public class ChannelSelectEvent {
    private final ChannelBean channel;

    public ChannelSelectEvent(ChannelBean channel) {
        this.channel = channel;
    }

    public ChannelBean getChannel() {
        return channel;
    }
}
