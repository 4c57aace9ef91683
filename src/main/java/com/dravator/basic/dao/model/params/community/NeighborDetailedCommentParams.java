/*
 * Builds the request map for one page of a post's comments. The post id, page and page size are
 * each added after super.getMap(), and each only when it is set.
 */
package com.dravator.basic.dao.model.params.community;

import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * One page of a neighbor post's comments.
 */
public class NeighborDetailedCommentParams extends BaseParam {
    private String id;
    private int page;
    private int pageSize;

    public void setId(String id) {
        this.id = id;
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
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        // Zero or negative values are left out. For example, page 1 with pageSize 10 sends "1" and
        // "10", and page 0 sends no "page".
        if (page > 0) {
            map.put("page", String.valueOf(page));
        }
        if (pageSize > 0) {
            map.put("pageSize", String.valueOf(pageSize));
        }
        return map;
    }
}
