package com.dravator.basic.dao.model.response.news;

import java.util.List;

/**
 * One TV channel of a multi-channel player card: the channel and its items (the first one plays).
 */
public class MultiTvChannelBean {
    private ChannelInfo channelInfo;
    private List<NewsItemBean> newsItemBeanList;

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public List<NewsItemBean> getNewsItemBeanList() {
        return newsItemBeanList;
    }

    public static class ChannelInfo {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
