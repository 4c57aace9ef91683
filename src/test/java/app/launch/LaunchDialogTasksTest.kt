/*
 * Drives the notification-permission, elder-guide and first-select launch tasks through
 * LaunchFlowExecutor on a Robolectric activity, in the order the splash screen adds them. Each
 * test starts the chain with launch(), which idles the main looper so the chain runs until it
 * completes or waits on a permission answer, dialog click or activity result. The test then
 * answers that prompt, idles again, and checks whether the returned Job has completed. Site flags
 * come from useSiteConfig. The flags the tasks store through SpUtils persist within a test, so a
 * second launch shows which prompts are skipped the second time.
 */
package app.launch

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import appstate.SystemSettingTracker
import com.dravator.basic.common.utils.AppInfoUtils
import com.dravator.basic.common.utils.SpUtils
import com.dravator.basic.dao.manager.LocalDataManager
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import com.dravator.basic.dao.utils.SiteVariantFlags
import com.dravator.basic.main.R
import com.dravator.basic.main.activity.SelectFirstActivity
import com.dravator.basic.main.launch.task.LaunchFlowExecutor
import com.google.gson.Gson
import dialog.CommonDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import launcher.LaunchTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class LaunchDialogTasksTest {
    /**
     * The Robolectric application, used to grant permissions, to reach the NotificationManager
     * shadow and as the context for saved site data.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A var because the elder-mode test builds a fresh activity once the first one is finishing.
     */
    private var activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * The runtime permission the notification task requests on Android 13 and later; granting it
     * through the application shadow makes the task skip itself.
     */
    private val notification = "android.permission.POST_NOTIFICATIONS"

    private fun useSiteConfig(json: String) {
        // Wraps the caller's members in an object with a fixed site id, so callers pass only flags
        // such as "elderGuild":true. The refresh follows the save so SiteVariantFlags reads the
        // new record.
        LocalDataManager(app).saveSiteInfo(Gson().fromJson("{\"id\":\"ea1cf11ceacd4d6b914fa9d78e550b91\",$json}", RequestSiteInfoResult::class.java))
        SiteVariantFlags.refresh()
    }

    /** Starts the chain as SplashMainActivity.onLaunchFinish does, in the order it adds these tasks. */
    private fun launch(): Job {
        // lifecycleScope dispatches on the main thread, so nothing runs until the looper is idled.
        // The returned Job is what the tests check: still active means a task is waiting on the
        // user.
        val job = activity.lifecycleScope.launch {
            LaunchFlowExecutor(activity)
                .addTask(NotificationPermissionTask())
                .addTask(ElderGuildTask())
                .addTask(FirstSelectTask())
                .execute()
        }
        // Idling here runs the chain up to its first wait, so the caller sees the requested
        // permission or shown dialog straight away.
        idle()
        return job
    }

    /**
     * Runs the queued main-looper work, which lets the coroutine carry on after a click or a
     * delivered result.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(dialog: android.app.Dialog, id: Int) {
        // Idling after the click lets the resumed chain run before the caller asserts.
        dialog.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun notificationPermissionIsAskedOnAndroid13AndTheChainGoesOnWhateverTheAnswer() {
        val job = launch()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(notification), request.requestedPermissions.toList())
        // Answering with the request's own code resumes the task; even a denial lets the chain
        // finish, and no dialog follows.
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(notification), intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertTrue(job.isCompleted)
        assertNull(ShadowDialog.getLatestDialog())

        // once granted, the task does not run at all
        shadowOf(app).grantPermissions(notification)
        shadowOf(activity).clearNextStartedActivities()
        assertTrue(launch().isCompleted)
        // The same request object as before shows the second launch asked for nothing new.
        assertSame(request, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun belowAndroid13TheGuideOpensNotificationSettingsOnce() {
        // Notifications are switched off so the older-SDK path has a reason to show its guide.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // SDK 32 is below 33, where POST_NOTIFICATIONS became a runtime permission, so the task
        // shows a settings guide instead of requesting it. The finally restores 35 even if launch
        // throws. Only launch() is covered, because the chain reaches the dialog inside it.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        val job = try {
            launch()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
        val guide = ShadowDialog.getLatestDialog() as CommonDialog
        assertFalse(job.isCompleted)
        // The positive button both opens the app's notification settings and resumes the chain.
        click(guide, R.id.tv_positive)
        assertTrue(job.isCompleted)
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        // SystemSettingTracker records that the user was sent into system settings.
        assertTrue(SystemSettingTracker.isInSystemSetting())

        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        val again = try {
            launch()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
        // At the same forced level the chain completes at once, and assertSame shows no second
        // guide was created.
        assertTrue(again.isCompleted)
        assertSame(guide, ShadowDialog.getLatestDialog())
    }

    @Test
    fun enteringElderModeHaltsTheChainAndTheGuideShowsOnce() {
        // Granting the permission up front keeps the first task quiet, so the elder guide is the
        // first prompt.
        shadowOf(app).grantPermissions(notification)
        useSiteConfig("\"elderGuild\":true,\"firstSelect\":true")
        val job = launch()
        val guide = ShadowDialog.getLatestDialog()
        // Clicking the guide's image enters elder mode: the job completes and the guide is
        // dismissed.
        click(guide, R.id.iv_img)
        assertTrue(job.isCompleted)
        assertFalse(guide.isShowing)
        // the first-select page did not run
        assertFalse(SpUtils.contains(activity, "selectFragmentType"))
        // The stored flag defaults to true when absent, so reading false means the task wrote it
        // when the guide showed.
        assertFalse(SpUtils.getBoolean(activity, "KEY_SHOW_ELDER_GUILD_DIALOG", true))
        // the elder page opened in place of the launch page, which closes
        assertTrue(activity.isFinishing)

        // A new activity is needed because the first one is finishing. On this run the guide flag
        // keeps the guide away, and the first-select task now runs and stores selectFragmentType.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        launch()
        assertSame(guide, ShadowDialog.getLatestDialog())
        assertTrue(SpUtils.contains(activity, "selectFragmentType"))
    }

    @Test
    fun closingTheElderGuideGoesOnToTheFirstSelectPageShownOncePerAppKey() {
        shadowOf(app).grantPermissions(notification)
        // The site's selectFragmentType of 0 is what the page later shows as the current choice.
        useSiteConfig("\"elderGuild\":true,\"firstSelect\":true,\"selectFragmentType\":0")
        val job = launch()
        // ivClose dismisses the guide without entering elder mode, so the chain reaches the
        // first-select task, which starts SelectFirstActivity for a result.
        click(ShadowDialog.getLatestDialog(), R.id.ivClose)
        val page = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectFirstActivity::class.java.name, page.intent.component!!.className)
        // The shown-once key is the prefix plus the app key, so each app key has its own flag.
        assertTrue(SpUtils.contains(activity, "SHOW_FIRST_SELECT_PAGE" + AppInfoUtils.getAppKey(activity)))
        assertEquals("YOUR_APP_KEY", AppInfoUtils.getAppKey(activity))

        // the page shows the site's type as chosen; picking the other one stores it
        val select = Robolectric.buildActivity(SelectFirstActivity::class.java, page.intent).setup().get()
        val rows = select.findViewById<RecyclerView>(R.id.rv_select)
        assertEquals(2, rows.adapter!!.itemCount)
        // With 1 as the fallback, reading 0 shows the site's type is already stored as the current
        // choice.
        assertEquals(0, SpUtils.getInt(select, "selectFragmentType", 1))
        // Clicking row 1 stores type 1 at once, before confirm is pressed.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(1, SpUtils.getInt(select, "selectFragmentType", 0))
        select.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(select.isFinishing)
        // Confirming finishes the page, but the chain keeps waiting until the launching activity
        // gets the result.
        assertFalse(job.isCompleted)

        // Delivering RESULT_OK for the page's intent to the launch activity resumes the task.
        shadowOf(activity).receiveResult(page.intent, Activity.RESULT_OK, null)
        idle()
        assertTrue(job.isCompleted)

        // With the app-key flag set, a third launch starts no page and completes straight away.
        assertTrue(launch().isCompleted)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }
}
