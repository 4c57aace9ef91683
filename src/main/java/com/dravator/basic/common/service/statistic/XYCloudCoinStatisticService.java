package com.dravator.basic.common.service.statistic;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;

/**
 * Coins for the user's actions, reported to the coin service's SDK. Maps carry "id" (the content)
 * and the action's other values.
 */
public interface XYCloudCoinStatisticService extends IProvider {
    /**
     * Turns reporting on; the SDK starts with the first report.
     */
    void initStatistic(Context context, HashMap<String, String> statisticMap);

    boolean isStatisticEnabled();

    void support(HashMap<String, String> statisticMap);

    void share(HashMap<String, String> statisticMap);

    void readNews(Context context, ViewModel mViewModel, HashMap<String, String> statisticMap);

    void login(Context context);

    /**
     * An action by its code ("contentId" when on a content).
     */
    void event(String code, HashMap<String, String> statisticMap);

    void videoPlay(HashMap<String, String> statisticMap);

    void mediaPlay(HashMap<String, String> statisticMap);

    void comment(Context context, HashMap<String, String> statisticMap);

    void commentPraise(HashMap<String, String> statisticMap);

    /**
     * Support of a comment ("comment_id", "comment_user_id").
     */
    void commentSupport(HashMap<String, String> statisticMap);

    void dayOnlineTime();
}
