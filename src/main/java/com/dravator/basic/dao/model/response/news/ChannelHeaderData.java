package com.dravator.basic.dao.model.response.news;

import java.util.List;

/**
 * A row at the head of a channel's list: its type (20012, the top news), the style that draws it and its items.
 */
public class ChannelHeaderData {
    public static final int TYPE_TOP_NEWS = 20012;

    private int type;
    private int style;
    private List<NewsItemBean> itemData;

    public int getType() {
        return type;
    }

    public int getStyle() {
        return style;
    }

    public List getItemData() {
        return itemData;
    }
}
