package com.dravator.basic.common.service.statistic;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.HashMap;

/**
 * Points for the user's actions (reading, videos, comments, shares, praise, logins, tasks): each
 * action is sent to the server, which gives its points. Maps carry "id" (the content) and the
 * action's other values.
 */
public interface IntegralStatisticService extends IProvider {
    void enableStatistics(Context context, HashMap<String, String> statisticMap);

    boolean isStatisticEnabled();

    void recordContentRead(String id, String contentType);

    void recordFollow(HashMap<String, String> statisticMap);

    void videoPlay(HashMap<String, String> map);

    /**
     * A comment ("comment_content").
     */
    void recordContextEvent(Context context, HashMap<String, String> map);

    void recordLogin(Context context);

    void recordPraise(HashMap<String, String> map);

    void recordShare(HashMap<String, String> map);

    void recordKeepOnLine();

    void recordWatchShortVideo(HashMap<String, String> map);

    void recordInviteCode();

    void recordOpenLaunch(HashMap<String, String> statisticMap);

    void recordHzCollect(HashMap<String, String> statisticMap);

    void recordFqaVisit();

    void recordCqaVisit();

    void recordPopupShow();

    /**
     * Support of a comment ("comment_id", "comment_user_id").
     */
    void recordCommentSupport(HashMap<String, String> map);

    void recordCommentLike(HashMap<String, String> map);

    void recordArticleRead(HashMap<String, String> statisticMap);

    /**
     * Reading a content ("id", "content_type", "url"); the award may wait until the page has been
     * open long enough, and is dropped with the lifecycle owner.
     */
    void recordRead(Context context, LifecycleOwner lifecycleOwner, HashMap<String, String> statisticMap);

    /**
     * A visit to a link carrying "xhVisit=code".
     */
    void recordVisitFromUrl(Context context, LifecycleOwner lifecycleOwner, HashMap<String, String> statisticMap);

    /**
     * The action "code" after its task's wait.
     */
    void recordEventWithTask(Context context, LifecycleOwner lifecycleOwner, HashMap<String, String> statisticMap);

    /**
     * The award of an action whose wait is over.
     */
    void recordDelayedEvent(HashMap<String, String> statisticMap);
}
