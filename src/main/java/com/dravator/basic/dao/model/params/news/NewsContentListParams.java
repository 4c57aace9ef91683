/*
 * Builds the request map for one page of a channel's news. After super.getMap(), it adds the
 * channel id, page and page size, plus a fixed sort key.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * A page of a channel's news, newest first.
 */
public class NewsContentListParams extends BaseParam {
    private String channelId;
    private int pageNum;
    private int pageSize;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = super.getMap();
        map.put("channelId", channelId);
        // pageNum is sent as "page", and ints left at 0 go out as "0".
        map.put("page", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // Every request from this class sorts by "publishTime"; no setter changes it.
        map.put("sort", "publishTime");
        return map;
    }
}
