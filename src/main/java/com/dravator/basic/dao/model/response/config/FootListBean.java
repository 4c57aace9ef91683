package com.dravator.basic.dao.model.response.config;

import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One bottom tab of the home page: its name, what it opens (toolType, see AppTheme.ToolType), its icons and text
 * colours when normal and selected, and the channels or the link it shows.
 */
public class FootListBean {
    private String name;
    private String toolType;
    /**
     * A page route that replaces the one the tool type gives, e.g. a site's own home fragment.
     */
    private String route;
    private String url;
    private String icon;
    private String selectedIcon;
    private String textColor;
    private String selectedTextColor;
    private List<ChannelBean> channelList;

    public String getName() {
        return name;
    }

    public String getToolType() {
        return toolType;
    }

    public String getRoute() {
        return route;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getSelectedTextColor() {
        return selectedTextColor;
    }

    public List<ChannelBean> getChannelList() {
        return channelList == null ? new ArrayList<>() : channelList;
    }
}
