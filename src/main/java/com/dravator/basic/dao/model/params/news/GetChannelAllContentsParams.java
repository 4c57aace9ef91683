/*
 * Builds the request map for a keyword search over a channel's contents. After super.getMap(),
 * every field is added with no emptiness check: strings as they are, ints as decimal text, and the
 * int color as a "#RRGGBB" hex string.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * One page of a channel's contents that match a keyword (searchType 1: in the title only).
 */
public class GetChannelAllContentsParams extends BaseParam {
    private String channelId;
    private String channelCode;
    private String channelSource;
    private int pageNum;
    private String keyword;
    private int searchType;
    private int color;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A string left unset is still put, as a null value, since HashMap accepts nulls.
        map.put("channelId", channelId);
        map.put("channelCode", channelCode);
        map.put("channelSource", channelSource);
        // An unset pageNum goes out as "0".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("keyword", keyword);
        map.put("searchType", String.valueOf(searchType));
        // The mask keeps only the low 24 bits, dropping any alpha byte. For example, 0xFF3366CC
        // becomes 0x3366CC and is formatted as "#3366CC", while 0 gives "#000000".
        map.put("color", String.format("#%06X", 0xFFFFFF & color));
        return map;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelSource(String channelSource) {
        this.channelSource = channelSource;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
