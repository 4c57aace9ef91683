package com.dravator.basic.dao.utils;

/**
 * The channel the user is in now, by name, and whether it is a tab of the bottom bar.
 */
public class ChannelTracker {
    private static final ChannelTracker INSTANCE = new ChannelTracker();

    private String channelName;
    private boolean footTab;

    public static ChannelTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void reset() {
        channelName = null;
        footTab = false;
    }

    public synchronized void enter(String channelName, boolean footTab) {
        this.channelName = channelName;
        this.footTab = footTab;
    }
}
