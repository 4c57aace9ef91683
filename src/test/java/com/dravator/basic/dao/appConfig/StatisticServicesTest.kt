/*
 * Exercises the points and coin statistic services, obtained through ARouter, against the local
 * BackendRule server, and reads back what each one sent. use saves site info with the needed
 * flags, refreshes the theme instance, fixes the Android id and the logged-in user, and routes
 * RxAndroid's main scheduler to the Robolectric main looper; every test calls it first. Sends
 * reach the server from the main looper or from other threads. For that reason, the tests idle the
 * looper or poll with sent before comparing the recorded requests.
 */
package com.dravator.basic.dao.appConfig

import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import app.user.UserManager
import backend.BackendRule
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.service.statistic.IntegralStatisticService
import com.dravator.basic.common.service.statistic.XYCloudCoinStatisticService
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.dao.manager.LocalDataManager
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.google.gson.Gson
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StatisticServicesTest {
    @get:Rule
    val backend = BackendRule()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the service is looked up and initialised only on first use, after use has saved the
     * site info and the user.
     */
    private val points by lazy { ARouter.getInstance().navigation(IntegralStatisticService::class.java).apply { init(app) } }

    /**
     * site is spliced inside the JSON object, so it must begin with a comma; the empty default
     * adds nothing.
     */
    private fun use(user: String?, site: String = "") {
        LocalDataManager(app).saveSiteInfo(Gson().fromJson("{\"id\":\"ea1cf11ceacd4d6b914fa9d78e550b91\",\"siteId\":\"s1\",\"apiSign\":\"local-sign\",\"integralEnabled\":true$site}", RequestSiteInfoResult::class.java))
        AppThemeInstance.getInstance().refresh()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // A null user logs out; otherwise a bean carrying only that id becomes the current user.
        UserManager.getInstance().userInfo = user?.let { UserInfoBean().apply { id = it } }
        // answers reach the main thread as on a device
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
    }

    /**
     * Renders each award as code, contentId and points; a missing contentId prints as null, as the
     * login awards show.
     */
    private fun awards() = backend.server.recorded("integral").map { "${it["code"]} ${it["contentId"]} ${it["integral"]}" }

    /** What the backend has been sent of a kind, once it has count of them (work of other threads included). */
    private fun sent(kind: String, count: Int): List<Map<String, String>> {
        // Up to 100 rounds, 50 ms apart (about five seconds); each round first runs the main
        // looper so queued work can send, and it returns as soon as count is reached, or whatever
        // is there at the end.
        repeat(100) {
            idleMainLooper()
            if (backend.server.recorded(kind).size >= count) return backend.server.recorded(kind)
            Thread.sleep(50)
        }
        return backend.server.recorded(kind)
    }

    @Test
    fun eachAwardReachesTheBackendAndTodaysUsedUpAwardsAreNotAskedAgain() {
        use("u-points")
        // Shares of two different items each earn 2.
        points.recordShare(hashMapOf("id" to "n1"))
        points.recordShare(hashMapOf("id" to "n2"))
        points.recordLogin(app)
        idleMainLooper()
        // The second login, made after the first was answered, adds nothing: the list holds one
        // login award and one login_continuous award.
        points.recordLogin(app)
        // Only the longer comment is awarded; the short one sends nothing.
        points.recordContextEvent(app, hashMapOf("id" to "n1", "comment_content" to "太短"))
        points.recordContextEvent(app, hashMapOf("id" to "n1", "comment_content" to "这篇文章写得很好"))
        idleMainLooper()
        points.recordCommentSupport(hashMapOf("comment_id" to "c1", "comment_user_id" to "u-author"))
        idleMainLooper()
        assertEquals(listOf("share n1 2", "share n2 2", "login null 5", "login_continuous null 3", "comment n1 3", "commentSupport c1 1"), awards())
        assertEquals("u-author", backend.server.recorded("integral").last()["commentUserId"])
        // 16 is the sum of the awards: 2 + 2 + 5 + 3 + 3 + 1.
        assertEquals(16, UserManager.getInstance().userInfo.integral)
        assertEquals("增加1分", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun everyActionSendsItsCode() {
        // shortVideoTask is turned on here, and watchShortVideo appears in the expected codes.
        use("u-codes", ",\"shortVideoTask\":true")
        val page = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val n = hashMapOf<String, String?>("id" to "n9")
        points.recordFollow(n); points.recordPraise(n); points.videoPlay(n); points.recordWatchShortVideo(n)
        points.recordKeepOnLine(); points.recordInviteCode(); points.recordOpenLaunch(n); points.recordHzCollect(n)
        points.recordFqaVisit(); points.recordCqaVisit(); points.recordPopupShow()
        points.recordCommentLike(hashMapOf("comment_id" to "c2"))
        // The value of the URL's xhVisit query parameter, sign, is sent as the code.
        points.recordVisitFromUrl(app, page, hashMapOf("url" to "https://h5.news.example/a?xhVisit=sign&b=1"))
        // Two seconds of looper time let any posted sends run before the requests are read.
        idleMainLooper(2, TimeUnit.SECONDS)
        // Codes arrive in call order, and several differ from the method names: videoPlay sends
        // view_video, recordOpenLaunch sends qichuanghao, recordPopupShow sends ppup and
        // recordCommentLike sends commentSupport.
        assertEquals(listOf("follow", "praise", "view_video", "watchShortVideo", "keepOnLine", "inviteCode", "qichuanghao",
            "hzCollect", "fqa", "cqa", "ppup", "commentSupport", "sign"), backend.server.recorded("integral").map { it["code"] })
    }

    @Test
    fun delayedAwardsComeWhileThePageStaysOpenAndNoneWhenLoggedOut() {
        // Read and video-play awards are delayed; the video delay is one second.
        use("u-delay", ",\"readDelay\":true,\"videoPlayDelay\":true,\"videoPlayDelaySeconds\":1")
        val page = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        for (id in listOf("n5", "n6")) {
            AppStatisticUtils.getInstance().onPageStart(mapOf("id" to id))
            points.recordRead(app, page, hashMapOf("id" to id, "content_type" to "1"))
        }
        idleMainLooper()
        // Closing n6's page before its delay ends drops its award, while n5's page stays open and
        // is paid once the delay passes.
        AppStatisticUtils.getInstance().onPageEnd(0, mapOf("id" to "n6"))
        assertEquals(listOf<String>(), awards())
        idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(listOf("read n5 2"), awards())

        AppStatisticUtils.getInstance().onPageStart(mapOf("id" to "n7"))
        // The view_video award for n7 waits out its one-second delay, so right after the call only
        // the read award is recorded.
        points.videoPlay(hashMapOf("id" to "n7"))
        assertEquals(1, awards().size)
        // Polls until the delayed award arrives, since it may be sent from another thread.
        sent("integral", 2)
        assertEquals(listOf("read n5 2", "view_video n7 2"), awards())

        // Once the user is logged out, a share sends nothing.
        UserManager.getInstance().userInfo = null
        points.recordShare(hashMapOf("id" to "n8"))
        idleMainLooper()
        assertEquals(2, awards().size)
    }

    @Test
    fun coinEventsReachTheBackendWithTheExchangedIdentity() {
        // Turns on coin reporting with its own app id, key, secret and hosts, and delays readNews
        // by one second.
        use("u-coin", ",\"readNewsDelay\":true,\"readNewsDelaySeconds\":1,\"coinReportFilter\":true,\"coinAppId\":\"coin-app\"," +
                "\"coinAppKey\":\"coin-key\",\"coinAppSecret\":\"coin-secret\",\"coinApiHost\":\"https://coin.news.example/\"," +
                "\"coinLogHost\":\"https://coinlog.news.example/\"")
        val coins = ARouter.getInstance().navigation(XYCloudCoinStatisticService::class.java)
        // This support comes before initStatistic, and the expected events start with support n1,
        // so nothing is recorded for it.
        coins.support(hashMapOf("id" to "n0"))
        coins.initStatistic(app, hashMapOf())
        coins.support(hashMapOf("id" to "n1"))
        // Two supports of n1 give a single event.
        coins.support(hashMapOf("id" to "n1"))
        coins.dayOnlineTime()
        coins.share(hashMapOf("id" to "n3"))
        coins.login(app)
        coins.event("sign", hashMapOf("contentId" to "n4"))
        coins.videoPlay(hashMapOf("id" to "n5", "IS_DELAYED" to "true"))
        coins.comment(app, hashMapOf("id" to "n6"))
        coins.commentSupport(hashMapOf("comment_id" to "c1", "comment_user_id" to "u-author"))
        AppStatisticUtils.getInstance().onPageStart(mapOf("id" to "n2"))
        coins.readNews(app, null, hashMapOf("id" to "n2", "tally" to "t1"))
        // Waits for nine coin events; the identity exchange goes to the o2o endpoint separately.
        val events = sent("coin", 9)
        // listOfNotNull drops absent fields, so each line holds only the fields that event
        // carried, in the order event, contentId or goodsId, eventType, commentUserId, tally.
        assertEquals(listOf("support n1", "day_online_time shop", "share n3", "user_login shop", "sign n4", "view_video n5 shop",
            "comment n6", "commentSupport c1 u-author", "visit n2 t1"),
            events.map { listOfNotNull(it["event"], it["contentId"] ?: it["goodsId"], it["eventType"], it["commentUserId"], it["tally"]).joinToString(" ") })
        // single() fails unless exactly one exchange request was made, so one exchanged identity
        // serves all nine events.
        val exchange = backend.server.recorded("o2o").single()
        assertEquals("integralshop coin-key u-coin", "${exchange["application"]} ${exchange["appKey"]} ${exchange["userId"]}")
        // Every event carries the logged-in user's id and a non-empty params value.
        events.forEach { assertEquals("u-coin", it["userId"]); assert(it["params"]!!.isNotEmpty()) }
    }
}
