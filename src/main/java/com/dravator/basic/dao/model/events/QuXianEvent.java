package com.dravator.basic.dao.model.events;

import com.dravator.basic.dao.model.response.ChannelBean;

/**
 * Posted when a district channel has been chosen (from a desktop shortcut).
 */
public class QuXianEvent {
    private final ChannelBean channel;

    public QuXianEvent(ChannelBean channel) {
        this.channel = channel;
    }

    public ChannelBean getChannel() {
        return channel;
    }
}
