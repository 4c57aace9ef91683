package com.dravator.basic.dao.model.others;

import com.dravator.basic.dao.model.response.ChannelBean;

/**
 * A row of the channel editor: a header (3 my channels, 4 other channels, 14 local channels) with its
 * text, or a channel (5 always selected, 2 selected, 1 unselected, 11 unselected local).
 */
public class LabelSelectionItem {
    private final int itemType;
    private String title;
    private ChannelBean label;

    public LabelSelectionItem(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    public LabelSelectionItem(int itemType, ChannelBean label) {
        this.itemType = itemType;
        this.label = label;
    }

    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public ChannelBean getLabel() {
        return label;
    }
}
