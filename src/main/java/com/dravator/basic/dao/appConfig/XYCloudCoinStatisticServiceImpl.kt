/*
 * Reports user actions such as support, share, visits, video plays, comments, logins, online time
 * and custom codes to XYCloudCountManager. Each public method pulls ids out of the incoming map
 * and hands them to track. track drops everything while logged out, then either sends the event
 * directly or, when a content id exists, may filter repeat ids and builds contentId, commentUserId
 * and tally params. eventToUserId adds eventType and userId, and reportEvent initializes the count
 * manager on first use. That initialization needs the Application captured by initStatistic, so
 * nothing is sent before that call.
 */
package com.dravator.basic.dao.appConfig

import android.app.Application
import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.ViewModel

import app.user.UserManager

import api.O2OLoginApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.service.statistic.XYCloudCoinStatisticService
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.dao.model.others.O2OLoginExchangeData
import com.dravator.basic.dao.model.others.O2OLoginExchangeResponse
import com.dravator.basic.dao.model.others.O2OLoginParams
import com.dravator.basic.dao.utils.AppFeatureConfig
import com.dravator.basic.dao.utils.SiteVariantFlags
import com.dravator.client.count.UniqueIdCallback
import com.dravator.client.count.UniqueIdRequest
import com.dravator.client.count.XYCloudCountManager

import io.reactivex.Observer

import java.util.HashMap

import kotlinx.coroutines.delay

import io.reactivex.disposables.Disposable

import io.reactivex.schedulers.Schedulers

/**
 * 新易云积分埋点实现
 */
@Route(path = "/dao/statistic/XYCloudCoinStatisticService")
class XYCloudCoinStatisticServiceImpl(var enabled: Boolean = false) : XYCloudCoinStatisticService {

    /**
     * Set only by initStatistic when it is given an Application; while null, initCountManager
     * returns early and every report is discarded.
     */
    private var application: Application? = null

    override fun init(context: Context?) {
        // do nothing here, the count manager is initialized lazily on the first report
    }

    /**
     * Turns reporting on whatever the context type, and statisticMap is not read; a
     * non-Application context leaves application unchanged.
     */
    override fun initStatistic(context: Context, statisticMap: HashMap<String, String>) {
        enabled = true
        if (context is Application) {
            application = context
        }
    }

    override fun isStatisticEnabled(): Boolean {
        return enabled
    }

    /**
     * A missing "id" still reaches track, which then reports without a content id through
     * eventToUserId.
     */
    override fun support(statisticMap: HashMap<String, String>?) {
        if (statisticMap == null) return
        val id = statisticMap["id"]
        track("support", id, null)
    }

    override fun share(statisticMap: HashMap<String, String>?) {
        if (statisticMap == null) return
        val id = statisticMap["id"]
        track("share", id, null)
    }

    /**
     * Without an "id" entry nothing is reported at all.
     */
    override fun readNews(context: Context, mViewModel: ViewModel?, statisticMap: HashMap<String, String>) {
        val id = statisticMap["id"] ?: return
        val tally = statisticMap["tally"]
        // "true" means the caller has already handled the waiting, so the visit is sent at once.
        if (statisticMap["IS_DELAYED"] == "true") {
            track("visit", id, tally = tally)
        } else {
            // The delayed path needs both conditions: the item is still being viewed and the read
            // delay switch is on; otherwise the visit is sent immediately.
            val canReportVisitNow = AppStatisticUtils.getInstance().isViewing(id) && AppFeatureConfig.isReadNewsDelayEnabled()
            if (canReportVisitNow) {
                GlobalScope.launch(Dispatchers.Default) {
                    // For example, 5 configured seconds wait 5000 ms; viewing is checked again
                    // afterwards, so the visit is credited only if the item is still being viewed.
                    delay(1000L * AppFeatureConfig.getReadNewsDelaySeconds())
                    if (AppStatisticUtils.getInstance().isViewing(id)) {
                        track("visit", id, tally = tally)
                    }
                }
            } else {
                track("visit", id, tally = tally)
            }
        }
    }

    override fun login(context: Context) {
        track("user_login")
    }

    /**
     * Empty codes are ignored, and filterByReportedId is false, so canReport never drops these
     * events.
     */
    override fun event(code: String, statisticMap: HashMap<String, String>?) {
        if (code.isEmpty()) return
        track(code, statisticMap?.get("contentId"), filterByReportedId = false)
    }

    /**
     * The id goes into params as goodsId, not as a content id, so track always takes the
     * eventToUserId path and the repeat-id filter never applies; a null id becomes an empty
     * goodsId.
     */
    override fun videoPlay(statisticMap: HashMap<String, String>?) {
        if (statisticMap == null) return
        val id = statisticMap["id"]
        val params = HashMap<String, String>()
        params["goodsId"] = id ?: ""
        if (statisticMap["IS_DELAYED"] == "true") {
            track("view_video", params = params)
        } else {
            // Same delay rule as readNews, but driven by the video play switch and delay seconds.
            val canReportViewVideoNow = AppStatisticUtils.getInstance().isViewing(id) && AppFeatureConfig.isVideoPlayDelayEnabled()
            if (canReportViewVideoNow) {
                GlobalScope.launch(Dispatchers.Default) {
                    delay(1000L * AppFeatureConfig.getVideoPlayDelaySeconds())
                    if (AppStatisticUtils.getInstance().isViewing(id)) {
                        track("view_video", params = params)
                    }
                }
            } else {
                track("view_video", params = params)
            }
        }
    }

    /**
     * Media plays are therefore reported under the view_video event name.
     */
    override fun mediaPlay(statisticMap: HashMap<String, String>?) {
        videoPlay(statisticMap)
    }

    override fun comment(context: Context, statisticMap: HashMap<String, String>?) {
        if (statisticMap == null) return
        track("comment", statisticMap["id"])
    }

    override fun commentPraise(statisticMap: HashMap<String, String>?) {
        commentSupport(statisticMap)
    }

    /**
     * comment_id becomes the content id, so the repeat-id filter applies per comment;
     * comment_user_id travels along as commentUserId.
     */
    override fun commentSupport(statisticMap: HashMap<String, String>?) {
        if (statisticMap == null) return
        val commentId = statisticMap["comment_id"]
        val commentUserId = statisticMap["comment_user_id"]
        track("commentSupport", commentId, commentUserId)
    }

    override fun dayOnlineTime() {
        track("day_online_time")
    }

    /**
     * Every public method funnels through here, so the login check and the repeat-id filter apply
     * to every report.
     */
    private fun track(
        eventName: String,
        contentId: String? = null,
        commentUserId: String? = null,
        tally: String? = null,
        params: HashMap<String, String>? = null,
        filterByReportedId: Boolean = true,
    ) {
        // 没有登录不上报
        if (!UserManager.getInstance().isLogin()) return
        // Without a content id, the params map (or a new empty one) is sent as is and tally and
        // commentUserId are dropped; with a content id, the params argument is ignored.
        if (contentId.isNullOrEmpty()) {
            eventToUserId(
                eventName = eventName,
                params = params ?: HashMap(),
            )
        } else {
            // An event is dropped only when all three hold: the caller asked for filtering, the
            // filter switch is on, and canReport rejects this id.
            if (filterByReportedId
                && AppFeatureConfig.isCoinReportFilterEnabled()
                && !AppStatisticUtils.getInstance().canReport(contentId)
            ) {
                return
            }
            eventWithContentId(
                eventName = eventName,
                contentId = contentId,
                commentUserId = commentUserId,
                tally = tally
            )
        }
    }

    private fun eventWithContentId(
        eventName: String,
        contentId: String? = null,
        commentUserId: String? = null,
        tally: String? = null,
    ) {
        // Renames "read" to "visit" and "praise" to "support"; every other name passes through
        // unchanged.
        var name = eventName
        when (eventName) {
            "read" -> {
                name = "visit"
            }

            "praise" -> {
                name = "support"
            }
        }
        // Only non-empty values are added, so contentId "42" with null commentUserId and tally
        // gives a map holding just contentId.
        val params = HashMap<String, String>()
        if (!TextUtils.isEmpty(contentId)) {
            params["contentId"] = contentId!!
        }
        if (!TextUtils.isEmpty(commentUserId)) {
            params["commentUserId"] = commentUserId!!
        }
        if (!TextUtils.isEmpty(tally)) {
            params["tally"] = tally!!
        }
        eventToUserId(name, params)
    }

    private fun eventToUserId(
        eventName: String,
        params: HashMap<String, String>,
    ) {
        // On CoinApi2 sites every event is tagged "shop". Elsewhere only events without contentId
        // are tagged, so day_online_time gets "shop" while a visit with contentId gets no
        // eventType.
        if (SiteVariantFlags.isCoinApi2Site()) {
            params["eventType"] = "shop"
        } else if (!params.containsKey("contentId")) {
            params["eventType"] = "shop"
        }
        // Overwrites any userId already present in the caller's params.
        params["userId"] = UserManager.getInstance().getUserId()
        reportEvent(eventName, params)
    }

    private fun reportEvent(event: String, params: HashMap<String, String>) {
        // Initialization is attempted on every report; if it cannot complete, the event is
        // discarded rather than queued.
        initCountManager()
        if (XYCloudCountManager.isInit) XYCloudCountManager.onEvent(event, params)
    }

    private fun initCountManager() {
        val app = application
        // Returns when already initialized or when initStatistic has not stored an Application.
        if (XYCloudCountManager.isInit || app == null) return
        val appKey = AppFeatureConfig.getCoinAppId()
        val channelId = AppFeatureConfig.getCoinAppKey()
        val secretKey = AppFeatureConfig.getCoinAppSecret()
        // Empty channel id or secret, or a logged-out user, leaves the manager uninitialized, so
        // reportEvent drops the event and retries initialization next time.
        if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(secretKey)) return
        if (!UserManager.getInstance().isLogin()) return
        XYCloudCountManager.init(app, appKey!!, channelId!!, secretKey!!)
        XYCloudCountManager.initApiHost(AppFeatureConfig.getCoinApiHost()!!, AppFeatureConfig.getCoinLogHost()!!)
        XYCloudCountManager.ossHost = AppFeatureConfig.getCoinOssHost()
        XYCloudCountManager.setDebug(false)
        // The first matching branch wins, so the four API3 flags take precedence over the CoinApi
        // and CoinApi2 checks; a site matching none sets no API paths here.
        when {
            SiteVariantFlags.isMainCoinApi3Site() ||
                SiteVariantFlags.isSecondCoinApi3Site() ||
                SiteVariantFlags.isThirdCoinApi3Site() ||
                SiteVariantFlags.isFourthCoinApi3Site() ->
                XYCloudCountManager.initApiPath(
                    "newCoinApi3/clapi/sdk/init",
                    "newCoinLog3/sdk/log/acceptLog",
                    "newCoinLog3/sdk/log/shop/acceptLog",
                )

            SiteVariantFlags.isCoinApiSite() ->
                XYCloudCountManager.initApiPath(
                    "newCoinApi/clapi/sdk/init",
                    "newCoinLog/sdk/log/acceptLog",
                    "newCoinLog/sdk/log/shop/acceptLog",
                )

            SiteVariantFlags.isCoinApi2Site() ->
                XYCloudCountManager.initApiPath(
                    "newCoinApi2/clapi/sdk/init",
                    "newCoinLog2/sdk/log/acceptLog",
                    "newCoinLog2/sdk/log/shop/acceptLog",
                )
        }
        // The unique id requester is registered only once initialization has got this far.
        registerUniqueIdRequest()
    }

    private fun registerUniqueIdRequest() {
        XYCloudCountManager.uniqueIdRequest = UniqueIdRequester()
    }

    private class UniqueIdRequester : UniqueIdRequest {
        /**
         * For a logged-out user this returns without ever calling uniqueIdCallback.
         */
        override fun onRequest(uniqueIdCallback: UniqueIdCallback) {
            // 没有登录不上报
            if (!UserManager.getInstance().isLogin()) return
            // Request params combine the coin app key, the fixed application name "integralshop"
            // and the configured redirect url.
            val params = O2OLoginParams().apply {
                appKey = AppFeatureConfig.getCoinAppKey()
                application = "integralshop"
                ryredirect = AppFeatureConfig.getCoinRedirectUrl()
            }
            RetrofitManager.getInstance().create(O2OLoginApi::class.java)
                .loginExchange(params.map)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(UniqueIdResponseObserver(uniqueIdCallback))
        }

        private class UniqueIdResponseObserver(private val callback: UniqueIdCallback) :
            Observer<O2OLoginExchangeResponse> {
            override fun onComplete() {
                // do nothing
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onSubscribe(d: Disposable) {
                // do nothing
            }

            /**
             * The callback fires only for a successful response with a non-null msg; failed
             * responses and errors, which only print a stack trace, leave it uncalled.
             */
            override fun onNext(response: O2OLoginExchangeResponse) {
                if (response.isSuccess) {
                    val data: O2OLoginExchangeData? = response.msg
                    if (data != null) {
                        callback.onCall(data.timeStamp, data.params)
                    }
                }
            }
        }
    }
}
