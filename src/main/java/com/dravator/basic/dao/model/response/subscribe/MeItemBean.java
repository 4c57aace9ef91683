package com.dravator.basic.dao.model.response.subscribe;

/**
 * An entry of the me page's menus: its picture (a drawable, or the channel's icon when none), text, channel and red dot.
 */
public class MeItemBean {
    private int item_pic;
    private String item_txt;
    private com.dravator.basic.dao.model.response.ChannelBean channelBean;
    private boolean showRedDot;

    public int getItem_pic() {
        return item_pic;
    }

    public String getItem_txt() {
        return item_txt;
    }

    public com.dravator.basic.dao.model.response.ChannelBean getChannelBean() {
        return channelBean;
    }

    public boolean isShowRedDot() {
        return showRedDot;
    }
}
