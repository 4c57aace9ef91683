/*
 * Builds the parameter map of a page statistic event. It starts from the news item's fields
 * through NewsStatisticUtils. When there is no news item, it falls back to the leader's id and
 * name under the same keys. It then adds the page type and the channel when they are given.
 */
package com.dravator.basic.dao.utils;

import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of a page's statistic events: the news item's, else the leader's id and name, and the channel.
 */
public class StatisticParamsUtils {

    public static Map<String, String> createPageParams(NewsItemBean news, String pageType, ChannelBean channel, LeaderBean leader) {
        Map<String, String> params = news == null ? new HashMap<>() : NewsStatisticUtils.buildParams(news);
        // The leader is used only when news is null. If both are given, the news item's id and
        // title are kept.
        if (news == null && leader != null) {
            params.put("id", leader.getId());
            params.put("title", leader.getLeaderName());
        }
        if (pageType != null) {
            params.put("pageType", pageType);
        }
        if (channel != null) {
            // A channel overwrites the channelId taken from the news item, e.g. a news item of
            // channel 5 shown in channel 8 reports 8.
            params.put("channelId", channel.getId());
            params.put("channelName", channel.getName());
        }
        return params;
    }
}
