package com.dravator.basic.dao.model.response.news;

import java.util.List;

/**
 * One page of a channel's news: the items, the header rows that the first page brings, and whether it is the last.
 */
public class NewsContentResult {
    private List<NewsItemBean> list;
    private List<ChannelHeaderData> headers;
    private boolean noMore;

    public List<NewsItemBean> getList() {
        return list;
    }

    public List<ChannelHeaderData> getHeaders() {
        return headers;
    }

    public boolean noMoreData() {
        return noMore;
    }
}
