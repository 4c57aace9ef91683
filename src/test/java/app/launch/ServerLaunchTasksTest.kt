/*
 * Each test launches the given tasks through LaunchFlowExecutor on a FragmentActivity's
 * lifecycleScope. It then checks what a task leaves behind: a dialog, a started page, a sticky
 * EventBus event or an SpUtils flag. Tasks that belong to another site variant are wrapped by
 * onItsSite so their shouldRun check passes, and the last test runs them unwrapped to show they
 * are skipped. Site settings come from the BackendRule server's site.sitejson, edited and saved by
 * useSiteConfig before SiteVariantFlags is refreshed.
 */
package app.launch

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import api.NewsBankApi
import app.ui.StreetGuildDialog
import backend.BackendRule
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.utils.SpUtils
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.manager.LocalDataManager
import com.dravator.basic.dao.model.events.FloatEvent
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import com.dravator.basic.dao.utils.JsonParseUtils
import com.dravator.basic.dao.utils.SiteVariantFlags
import com.dravator.basic.main.R
import com.dravator.basic.main.guide.UrlActivity
import com.dravator.basic.main.launch.task.LaunchFlowExecutor
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import launcher.LaunchTask
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The post-launch tasks that fetch from the server, run through the executor as SplashMainActivity.onLaunchFinish runs them. */
@RunWith(RobolectricTestRunner::class)
class ServerLaunchTasksTest {
    @get:Rule
    val backend = BackendRule()
    /**
     * Lazy, so the activity is built on first use inside a test, after the rule has been applied.
     */
    private val activity: FragmentActivity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    private fun launch(vararg tasks: LaunchTask): Job = activity.lifecycleScope.launch {
        val executor = LaunchFlowExecutor(activity)
        // Tasks are added in argument order, which is the order the chain runs them.
        tasks.forEach { executor.addTask(it) }
        executor.execute()
    }

    /** The task as it runs on the site variant that has it (this build is not that site). */
    private fun onItsSite(task: LaunchTask) = object : LaunchTask by task {
        // Kotlin's "by task" forwards every other member to the real task, so only the shouldRun
        // answer changes.
        override fun shouldRun(context: Context) = true
    }

    private fun useSiteConfig(hidePopup: Boolean) {
        val site = backend.server.data("site.sitejson") as JsonObject
        // The server's parsed site file is edited in place before being converted and saved.
        site.addProperty("hidePopup", hidePopup)
        LocalDataManager(activity).saveSiteInfo(Gson().fromJson(site, RequestSiteInfoResult::class.java))
        SiteVariantFlags.refresh()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun streetGuildCoverIsShownOnceAndHoldsTheChainUntilClosed() {
        val job = launch(onItsSite(StreetGuildBindingTask()))
        val dialog = ShadowDialog.getLatestDialog() as StreetGuildDialog
        assertTrue(dialog.isShowing)
        // The shown-once flag is already false while the dialog is open, so the task writes it
        // when it shows the cover.
        assertFalse(SpUtils.getBoolean(activity, "KEY_SHOW_BINDING_STREET_GUILD_DIALOG", true))
        assertFalse(job.isCompleted)
        // Closing the cover resumes the chain, which the idle below lets finish.
        dialog.findViewById<View>(R.id.ivClose).performClick()
        idle()
        assertTrue(job.isCompleted)
    }

    @Test
    fun popNewsPostsTheActivePopsAndIsSkippedWhenTheSiteHidesPopups() {
        useSiteConfig(false)
        // Sticky events stay in the default bus across tests, so they are removed before the task
        // posts.
        EventBus.getDefault().removeAllStickyEvents()
        val task = PopNewsTask()
        // runBlocking suffices because this task waits on no user action, so the chain runs to its
        // end on the test thread.
        runBlocking { LaunchFlowExecutor(activity).addTask(task).execute() }
        val event = EventBus.getDefault().getStickyEvent(FloatEvent::class.java)
        // the site's file holds an ended pop, two open ones and one not yet started
        val pops = JsonParseUtils.parsePopNews(
            RetrofitManager.getInstance().create(NewsBankApi::class.java).getPopNews(AppThemeInstance.getInstance().popNewsUrl).blockingFirst()
        )
        assertEquals(4, pops.data.size)
        val active = task.filterActivePops(pops)
        // Two of the four pops are active, in start-time order, and the posted event carries the
        // first of them.
        assertEquals(listOf(1577836800000L, 1609459200000L), active.map { it.startTime })
        assertEquals(active[0].startTime, event.bean.startTime)

        // With hidePopup set, the task posts no event at all.
        useSiteConfig(true)
        EventBus.getDefault().removeAllStickyEvents()
        runBlocking { LaunchFlowExecutor(activity).addTask(PopNewsTask()).execute() }
        assertNull(EventBus.getDefault().getStickyEvent(FloatEvent::class.java))
    }

    @Test
    fun userTagPageOpensOnceWithItsWebBeanAndTheChainGoesOnWhenItReturns() {
        val job = launch(onItsSite(UserTagTask()))
        // The flag is cleared before the looper is idled, so the task writes it before the page
        // opens.
        assertFalse(SpUtils.getBoolean(activity, "SHOW_USER_TAG", true))
        idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(UrlActivity::class.java.name, started.intent.component!!.className)
        val bean = started.intent.getParcelableExtra<WebBean>("web_bean")!!
        assertEquals("MediaConvergenceExample-qmtUserCenter#/pages/about/interest-selection?hideTopView=1", bean.url)
        assertTrue(started.intent.getBooleanExtra("getHtmlTitle", false))
        assertFalse(job.isCompleted)
        // Returning a result for the page's intent resumes the waiting task.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        idle()
        assertTrue(job.isCompleted)
    }

    @Test
    fun coverAndTagTasksAreSkippedOffTheirSites() {
        // Unwrapped, both tasks decline to run on this build. The chain completes with no dialog
        // and no page, and the tag flag keeps its default.
        val job = launch(StreetGuildBindingTask(), UserTagTask())
        idle()
        assertTrue(job.isCompleted)
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertTrue(SpUtils.getBoolean(activity, "SHOW_USER_TAG", true))
    }
}
