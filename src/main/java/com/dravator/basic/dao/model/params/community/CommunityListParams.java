/*
 * Builds the request map for one page of a channel's posts. After super.getMap(), the channel id
 * and the two paging numbers are added, each only when it is set.
 */
package com.dravator.basic.dao.model.params.community;

import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * One page of a channel's neighbor posts.
 */
public class CommunityListParams extends BaseParam {
    private String channelId;
    private int page;
    private int pageSize;

    public void setChannelId(String channelId) {
        this.channelId = channelId;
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
        if (!TextUtils.isEmpty(channelId)) {
            map.put("channelId", channelId);
        }
        // A page or page size of 0 (the int default) or less sends no key. For example, page 3 and
        // pageSize 0 put only "page" as "3".
        if (page > 0) {
            map.put("page", String.valueOf(page));
        }
        if (pageSize > 0) {
            map.put("pageSize", String.valueOf(pageSize));
        }
        return map;
    }
}
