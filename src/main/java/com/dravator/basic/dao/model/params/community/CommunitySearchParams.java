/*
 * Builds the request map for one page of keyword search results. After super.getMap(), the keyword
 * and the paging numbers go into the inherited map only when they are set.
 */
package com.dravator.basic.dao.model.params.community;

import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * One page of the neighbor posts that hold a keyword.
 */
public class CommunitySearchParams extends BaseParam {
    private String keyword;
    private int page;
    private int pageSize;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        // Only positive values are sent. A page left at 0 sends no "page" key, and page 2 with
        // pageSize 20 sends "2" and "20".
        if (page > 0) {
            map.put("page", String.valueOf(page));
        }
        if (pageSize > 0) {
            map.put("pageSize", String.valueOf(pageSize));
        }
        return map;
    }
}
