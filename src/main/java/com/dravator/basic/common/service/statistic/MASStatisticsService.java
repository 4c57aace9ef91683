package com.dravator.basic.common.service.statistic;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;

/**
 * Page analytics (shares, comments, reading time, views) reported to the MAS analytics service.
 */
public interface MASStatisticsService extends IProvider {
    boolean isInitSuccess();

    void initStatistics(Context context, HashMap<String, String> statisticMap);

    void trackShare(HashMap<String, String> map);

    void trackComment(Context context, HashMap<String, String> map);

    void trackReadTime(long time, HashMap<String, String> map);

    void trackView(HashMap<String, String> map);
}
