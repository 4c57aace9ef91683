package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;

import java.util.List;

/**
 * A row at the head of a channel's list: its type (20012, the top news; 20013, the channel navigation), the style that
 * draws it and its items (the channels, for the navigation, or the community channels; a navigation of services
 * holds news items).
 */
public class ChannelHeaderData {
    public static final int TYPE_TOP_NEWS = 20012;
    public static final int TYPE_CHANNEL_NAV = 20013;

    private int type;
    private int style;
    private List<NewsItemBean> itemData;
    private List<ChannelBean> channels;
    private List<CommunityChannelBean> communities;

    public int getType() {
        return type;
    }

    public int getStyle() {
        return style;
    }

    public List getItemData() {
        if (type == TYPE_CHANNEL_NAV && communities != null) {
            return communities;
        }
        return type == TYPE_CHANNEL_NAV && channels != null ? channels : itemData;
    }
}
