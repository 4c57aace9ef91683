/*
 * Turns user actions such as reading, video playback, comments, shares, likes and logins into
 * point-award requests, and forwards content views to StatisticReporter. Most record methods map
 * an action to a fixed code and end in submitIntegral, which requires a logged-in user, skips
 * codes already stored locally with matching leading time characters, and posts the award. Read
 * and task-driven events may go through recordEventWithTask and delayAddIntegralBySecond first,
 * which wait a configured number of seconds and then call recordDelayedEvent. The waiting jobs are
 * tied either to the caller's lifecycle scope or to a per-content, per-code map. init must run
 * before any award is submitted, because it creates the local record store.
 */
package com.dravator.basic.dao.appConfig

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import api.NewsBankApi
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.service.statistic.IntegralStatisticService
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.ToastUtils
import com.dravator.basic.dao.manager.LocalDataManager
import com.dravator.basic.dao.model.params.news.AddIntegralParam
import com.dravator.basic.dao.model.response.news.AddIntegralResponse
import com.dravator.basic.dao.utils.IntegralTaskUtils
import com.dravator.basic.dao.utils.AppFeatureConfig
import com.dravator.basic.dao.utils.TimeUtils
import core.EventRecorder
import core.KeepOnLineManager
import core.StatisticReporter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.user.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

@Route(path = "/dao/statistic/IntegralStatisticsService")
class IntegralStatisticServiceImpl(var enabled: Boolean = false) : IntegralStatisticService {
    /**
     * Set only by init; any submitIntegral call before init throws
     * UninitializedPropertyAccessException when it reads the record store.
     */
    lateinit var localDataManager: LocalDataManager
    /**
     * Caches one lifecycle coroutine scope per owner, so delayed awards launched from a page are
     * cancelled when that page's lifecycle is destroyed.
     */
    private val lifecycleScopes: ConcurrentHashMap<LifecycleOwner, CoroutineScope> =
        ConcurrentHashMap<LifecycleOwner, CoroutineScope>()
    /**
     * Holds global-scope delayed jobs keyed by id followed by code, for example "42" and "read"
     * give "42read", so a newer wait for the same pair cancels the older one.
     */
    private val delayedJobs: HashMap<String, Job> = HashMap<String, Job>()
    override fun enableStatistics(context: Context, statisticMap: HashMap<String, String?>) {
        enabled = true
    }

    override fun recordContentRead(id: String, contentType: String) {
        StatisticReporter.report(id, contentType)
    }

    override fun init(app: Context?) {
        localDataManager = LocalDataManager(app)
    }

    /**
     * 关注
     */
    override fun recordFollow(statisticMap: HashMap<String, String?>) {
        submitIntegral("follow", statisticMap["id"])
    }

    /**
     * 浏览视频
     */
    override fun videoPlay(map: HashMap<String, String?>?) {
        map?:return
        val id = map["id"]
        // The delayed path runs only when the id is allowed and the video delay switch is on. The
        // check is repeated after the wait, so playback that stops being allowed in the meantime
        // earns nothing. Otherwise the award is sent at once.
        if (AppStatisticUtils.getInstance().isAllowed(id) && AppFeatureConfig.isVideoPlayDelayEnabled()) {
            GlobalScope.launch(Dispatchers.Default) {
                delay(AppFeatureConfig.getVideoPlayDelaySeconds() * 1000L)
                if (AppStatisticUtils.getInstance().isAllowed(id)) {
                    submitIntegral("view_video", id)
                }
            }
        } else {
            submitIntegral("view_video", id)
        }
    }
    /**
     * 评论
     */
    override fun recordContextEvent(context: Context, map: HashMap<String, String?>?) {
        map ?: return
        val id = map["id"]
        // With a positive limitValue, the comment text must be at least that many characters long.
        // For example, a limit of 10 rejects a 9-character comment, and a missing comment_content
        // sends nothing. Without a task or limit, every comment is submitted.
        IntegralTaskUtils.getTaskData(context,"comment"){task->
            if (task!=null&& task.limitValue>0){
                val content = map["comment_content"]
                content?.let {
                    if (it.length >= task.limitValue) {
                        submitIntegral("comment", id)
                    }
                }
            }else{
                submitIntegral("comment", id)
            }
            // The callback's return value is always null; only its side effects matter.
            null
        }
    }

    override fun recordLogin(context: Context) {
        // A single login submits two separate codes, each subject to its own stored-record check
        // in submitIntegral.
        submitIntegral("login")
        submitIntegral("login_continuous")
    }

    override fun recordPraise(map: HashMap<String, String?>?) {
        map ?: return
        submitIntegral("praise", map["id"])
    }

    override fun recordShare(map: HashMap<String, String?>?) {
        map ?: return
        submitIntegral("share", map["id"])
    }

    override fun recordKeepOnLine() {
        // With the switch on, KeepOnLineManager runs the task itself. Otherwise a keepOnLine award
        // is submitted, and a response with power 0 still starts the manager from onNext.
        if (AppFeatureConfig.isKeepOnLineManagerEnabled()) {
            KeepOnLineManager.getInstance().start()
        }else{
            submitIntegral("keepOnLine")
        }
    }

    override fun recordWatchShortVideo(map: HashMap<String, String?>?) {
        if (AppFeatureConfig.isShortVideoTaskEnabled()) {
            map ?: return
            val id = map["id"]
            submitIntegral("watchShortVideo",id)
        }else{
            // With the short-video switch off, the event falls back to the ordinary video rules,
            // including the optional delay.
            videoPlay(map)
        }
    }

    /**
     * 邀请码
     */
    override fun recordInviteCode() {
        submitIntegral("inviteCode")
    }

    override fun recordOpenLaunch(statisticMap: HashMap<String, String?>) {
        submitIntegral("qichuanghao", statisticMap["id"])
    }

    override fun recordHzCollect(statisticMap: HashMap<String, String?>) {
        submitIntegral("hzCollect", statisticMap["id"])
    }

    override fun recordFqaVisit() {
        submitIntegral("fqa")
    }

    override fun recordCqaVisit() {
        submitIntegral("cqa")
    }

    override fun recordPopupShow() {
        //弹出任务或活动弹出层
        submitIntegral("ppup")
    }

    override fun recordCommentSupport(map: HashMap<String, String?>?) {
        map ?: return
        val id = map["comment_id"]
        val userId = map["comment_user_id"]
        // Unlike most codes, this one also sends the comment author's id, so the server can see
        // whose comment received the support.
        submitIntegral("commentSupport", id, userId)
    }

    override fun recordCommentLike(map: HashMap<String, String?>?) {
        recordCommentSupport(map)
    }


    @SuppressLint("CheckResult")
    override fun recordArticleRead(statisticMap: HashMap<String, String?>) {
        val id = statisticMap["id"]
        val articleType = statisticMap["content_type"]
        StatisticReporter.report(id,articleType)
    }

    /**
     * 用户阅读文章
     */
    @SuppressLint("CheckResult")
    override fun recordRead(
        context: Context,
        lifecycleOwner: LifecycleOwner?,
        statisticMap: HashMap<String, String?>
    ) {
        val id = statisticMap["id"]
        val articleType = statisticMap["content_type"]
        val readUrl = statisticMap["url"]
        // An IS_DELAYED entry of "true" means the wait has already happened, so the award is sent
        // directly. A missing entry compares as false.
        if (statisticMap["IS_DELAYED"].equals("true")) {
            submitIntegral("read", id)
        } else if (AppStatisticUtils.getInstance().isAllowed(id) && AppFeatureConfig.isReadDelayEnabled()) {
            // Writes the code into the caller's map so the delayed path later submits "read"
            // through recordDelayedEvent.
            statisticMap["code"]="read"
            recordEventWithTask(context, lifecycleOwner, statisticMap)
        } else {
            submitIntegral("read", id)
        }
        // Live pages report the liveId under the fixed type "53" instead of the article id.
        // readUrl is non-null here because isLiveSource returned true.
        if (isLiveSource(articleType, readUrl) && AppFeatureConfig.isLiveStatisticEnabled()){
            // Removing '#' lets a query placed after a fragment marker, such as "#/p?liveId=7", be
            // parsed as a real query, giving "7".
            val liveId = Uri.parse(readUrl!!.replace("#","")).getQueryParameter("liveId")
            StatisticReporter.report(liveId,"53")
        }else{
            StatisticReporter.report(id,articleType)
        }
    }

    private fun isLiveSource(type: String?, url: String?): Boolean {
        if (type.isNullOrEmpty() || url.isNullOrEmpty()){
            return false
        }
        return url.contains("xhmm-live-h5") || url.contains("MediaConvergenceXinhua-LIVE")
    }

    /**
     * 使用外链方式，单独方法埋分
     * URL格式：xhVisit=活动code
     */
    @SuppressLint("CheckResult")
    override fun recordVisitFromUrl(
        context: Context,
        lifecycleOwner: LifecycleOwner?,
        statisticMap: HashMap<String, String?>
    ) {
        val url = statisticMap["url"]
        if (url.isNullOrBlank()) return

        // Takes everything after xhVisit= up to the next '&'. For example, "a?xhVisit=sign&b=1"
        // yields the code "sign". A URL without the parameter records nothing.
        val regex = Regex("xhVisit=([^&]*)")
        val matchResult = regex.find(url)
        val code = matchResult?.groupValues?.getOrNull(1)

        code?.let {
            recordEventWithTask(context, lifecycleOwner, hashMapOf("code" to it))
        }
    }

    @SuppressLint("CheckResult")
    override fun recordEventWithTask(
        context: Context,
        lifecycleOwner: LifecycleOwner?,
        statisticMap: HashMap<String, String?>
    ) {
        val delaySeconds = AppFeatureConfig.getTaskDelaySeconds()
        // A positive global delay takes precedence over each task's own limitValue and skips the
        // task lookup.
        if (delaySeconds>0){
            delayAddIntegralBySecond(context, lifecycleOwner, delaySeconds, statisticMap)
        }else{
            val id = statisticMap["id"]
            val action = statisticMap["code"]
            IntegralTaskUtils.getTaskData(context,id,action){task->
                task?:return@getTaskData null
                // The task's limitValue serves as a wait in seconds. When it is zero or negative,
                // the award is sent immediately, provided a code exists.
                if (task.limitValue>0){
                    delayAddIntegralBySecond(context, lifecycleOwner, task.limitValue, statisticMap)
                }else if (action != null) {
                    submitIntegral(action, id)
                }
                null
            }
        }
    }

    override fun isStatisticEnabled(): Boolean {
        return enabled
    }

    fun delayAddIntegralBySecond(
        context: Context,
        lifecycleOwner: LifecycleOwner?,
        limitValue: Int,
        statisticMap: HashMap<String, String?>
    ) {
        val id = statisticMap["id"]
        val action = statisticMap["code"]
        // 有生命周期时随页面取消，否则同一内容与任务只保留最新的延时任务
        if (lifecycleOwner != null) {
            // The lifecycle branch does not deduplicate. Each call starts its own wait, which is
            // cancelled only with the page.
            getLifecycleScope(lifecycleOwner).launch {
                delay(limitValue * 1000L)
                // A null id skips the allow check, so codes not tied to any content, like those
                // from recordVisitFromUrl, always fire after the wait.
                if (id == null || AppStatisticUtils.getInstance().isAllowed(id)) {
                    recordDelayedEvent(statisticMap)
                }
            }
        } else {
            // Cancelling the previous job raises CancellationException inside it, which its catch
            // block absorbs silently.
            delayedJobs[id + action]?.cancel()
            delayedJobs[id + action] = GlobalScope.launch(Dispatchers.Default) {
                try {
                    delay(limitValue * 1000L)
                    if (AppStatisticUtils.getInstance().isAllowed(id)) {
                        recordDelayedEvent(statisticMap)
                    }
                } catch (ignored: CancellationException) {
                }
            }
        }
    }

    /**
     * Nothing is sent when the map has no code.
     */
    override fun recordDelayedEvent(statisticMap: HashMap<String, String?>) {
        val readId = statisticMap["id"]
        val action = statisticMap["code"]
        val commentUserId = statisticMap["comment_user_id"]
        action?.let {
            submitIntegral(action, readId, commentUserId)
        }
    }

    private fun getLifecycleScope(lifeCycleOwner: LifecycleOwner): CoroutineScope {
        // The lifecycle caches its own scope, so each owner maps to a single scope. The entry is
        // dropped once that scope's job completes when the lifecycle is destroyed.
        val scope = lifeCycleOwner.lifecycle.coroutineScope
        if (lifecycleScopes.putIfAbsent(lifeCycleOwner, scope) == null) {
            scope.coroutineContext[Job]?.invokeOnCompletion { lifecycleScopes.remove(lifeCycleOwner) }
        }
        return scope
    }

    @SuppressLint("CheckResult")
    private fun submitIntegral(code: String, id: String? = null, commentUserId: String? = null) {
        // Events are recorded with EventRecorder even when points are disabled. Guests produce
        // neither.
        if (!UserManager.getInstance().isLoggedIn())return
        EventRecorder.record(code, id)
        if (!UserManager.getInstance().isIntegralEnabled())return
        val lastRecord = localDataManager.getRecord(code)
        // Skips the request when a stored record for this code exists, its time shares the first
        // ten characters with the current time, and its power is not 1.
        if (lastRecord != null && !TextUtils.isEmpty(lastRecord.time)&&
            TimeUtils.getCurrentTime().substring(0,10) == lastRecord.time.substring(0,10)&&
            lastRecord.power != 1) return
        val addIntegralParam = AddIntegralParam()
        addIntegralParam.userId = UserManager.getInstance().userId
        addIntegralParam.code = code
        addIntegralParam.contentId = id
        addIntegralParam.commentUserId = commentUserId
        RetrofitManager.getInstance().create(NewsBankApi::class.java)
            .addIntegral(addIntegralParam.map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<AddIntegralResponse> {
                override fun onSubscribe(d: Disposable) {
                }

                // Runs when the award response arrives. Login is checked again because the user
                // may have logged out while the request was in flight.
                override fun onNext(mResponse: AddIntegralResponse) {
                    if (!UserManager.getInstance().isLoggedIn())return
                    // The response is stored by code, which feeds the check in submitIntegral, and
                    // additionally by content id when one exists.
                    localDataManager.save(mResponse)
                    if (!TextUtils.isEmpty(id)) {
                        localDataManager.saveRecord(id, mResponse)
                    }
                    val userInfo = UserManager.getInstance().getUserInfo()
                    // Updates the cached total locally by adding the awarded amount, without
                    // fetching user info again. A zero award changes the total and shows no toast.
                    userInfo.integral = (userInfo.integral + mResponse.integral)
                    UserManager.getInstance().saveUserInfo(userInfo)
                    if (mResponse.integral > 0) {
                        ToastUtils.show("增加" + mResponse.integral + "分", 1000L)
                    }
                    //保活任务
                    if (TextUtils.equals("keepOnLine", mResponse.code) && mResponse.power == 0) {
                        KeepOnLineManager.getInstance().start()
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

}
