package io;

import app.news.adapter.SubstationChannelAdapter;

/**
 * Channel list of the home-toolbar popups: the substation channel list's rows, the channel's thumbnail and name.
 */
public class ChannelAdapter extends SubstationChannelAdapter {
}
