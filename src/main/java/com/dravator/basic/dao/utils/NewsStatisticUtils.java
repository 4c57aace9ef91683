/*
 * Copies four fields of a news item into a new string map for statistic events: content id, title,
 * channel id and content type.
 */
package com.dravator.basic.dao.utils;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.HashMap;

/**
 * Parameters of the statistic events about one news item.
 */
public class NewsStatisticUtils {

    public static HashMap<String, String> buildParams(NewsItemBean newsItemBean) {
        // The map is new on each call, so callers such as StatisticParamsUtils may add or
        // overwrite keys.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", newsItemBean.getContentId());
        params.put("title", newsItemBean.getTitle());
        params.put("channelId", newsItemBean.getChannelId());
        // String.valueOf stores the content type in its text form.
        params.put("contentType", String.valueOf(newsItemBean.getContentType()));
        return params;
    }
}
