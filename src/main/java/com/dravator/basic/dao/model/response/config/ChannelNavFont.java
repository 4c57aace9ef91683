package com.dravator.basic.dao.model.response.config;

/**
 * The site's look of the channel tabs: the background colour of an unselected sub-channel tab ("#RRGGBB"; empty: the
 * tab's own).
 */
public class ChannelNavFont {
    private String subChannelDefaultBgColor;

    public String getSubChannelDefaultBgColor() {
        return subChannelDefaultBgColor;
    }
}
