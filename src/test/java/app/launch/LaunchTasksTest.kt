/*
 * Runs the template, update, storage and permission launch tasks, each followed by a recording
 * task, against the BackendRule stub server and the site record in stubs/backend/data. start()
 * runs each chain on Dispatchers.Unconfined, so it proceeds on the test thread up to the first
 * dialog. The ran list shows whether the following task was reached, which is how each test tells
 * going on from halting. Dialog buttons are pressed through click(), which idles the main looper
 * so a resumed chain reaches the next task before the assertions.
 */
package app.launch

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Environment
import android.os.Looper
import android.view.View
import appstate.SystemSettingTracker
import backend.BackendRule
import com.dravator.basic.dao.manager.LocalDataManager
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import com.dravator.basic.dao.utils.SiteVariantFlags
import com.dravator.basic.main.launch.task.LaunchFlowExecutor
import com.dravator.basic.main.launch.task.LaunchResult
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import launcher.LaunchTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowStatFs
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LaunchTasksTest {
    /**
     * As a JUnit rule it wraps each test, serving the responses the tasks fetch.
     */
    @get:Rule
    val backend = BackendRule()
    /**
     * One "next" entry for each chain that got past the task under test.
     */
    private val ran = mutableListOf<String>()
    private lateinit var activity: Activity

    /** The task that SplashMainActivity adds after the one under test. */
    private val next = object : LaunchTask {
        override val priority = 0
        override val isRequired = false
        // Returns Continue and records itself, so its entry proves the task before it let the
        // chain go on.
        override suspend fun run(context: Context): LaunchResult = LaunchResult.Continue.also { ran.add("next") }
    }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The path is read relative to the test's working directory; the parsed record is saved
        // and the flags refreshed before any task runs.
        val site = File("stubs/backend/data/site.sitejson").readText()
        LocalDataManager(activity).saveSiteInfo(Gson().fromJson(site, RequestSiteInfoResult::class.java))
        SiteVariantFlags.refresh()
    }

    /**
     * Unconfined runs the coroutine on the calling thread until it first suspends, so start
     * returns once the task has finished or is waiting on a dialog.
     */
    private fun start(task: LaunchTask): Job = CoroutineScope(Dispatchers.Unconfined).launch {
        LaunchFlowExecutor(activity).addTask(task).addTask(next).execute()
    }

    private fun click(button: Int): AlertDialog = ShadowAlertDialog.getLatestAlertDialog().also {
        it.getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun installedVersion(name: String) {
        // Changing versionName on the shadow's package info changes the installed version the
        // update task compares against.
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).versionName = name
    }

    @Test
    fun appTemplateKeepsTheSiteMicroAppsAndDownloadsTheTemplate() {
        var downloaded = false
        // The download step is passed in, so the test records the call instead of downloading.
        start(AppTemplateTask { downloaded = true })
        assertTrue(downloaded)
        // The site's micro-app entry is written under filesDir/microapp with content taken from
        // the site data.
        assertTrue(File(activity.filesDir, "microapp/MediaConvergenceXinhua-broadcast").readText().contains("云广播"))
        assertEquals(listOf("next"), ran)
    }

    @Test
    fun updateOffersTheNewerVersionAndIgnoringGoesOn() {
        val job = start(UpdateAppTask())
        // The server offers 1.2.0 and the installed version is lower, so the dialog offers it and
        // the job waits.
        assertEquals("是否升级到1.2.0版本？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        assertFalse(job.isCompleted)
        click(BUTTON_NEGATIVE)
        assertEquals(listOf("next"), ran)

        // With 1.2.0 installed there is nothing newer, so no dialog appears and the chain goes
        // straight on.
        installedVersion("1.2.0")
        start(UpdateAppTask())
        assertEquals(listOf("next", "next"), ran)
    }

    @Test
    fun forcedUpdateStopsTheChainAndCannotBeIgnored() {
        // With 0.9 installed the update is forced. The chain ends without reaching next while the
        // dialog stays up, and its negative button is hidden.
        installedVersion("0.9")
        assertTrue(start(UpdateAppTask()).isCompleted)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(View.GONE, dialog.getButton(BUTTON_NEGATIVE).visibility)
        assertEquals(emptyList<String>(), ran)
    }

    @Test
    fun lowStorageWarnsAndLeadsToStorageSettingsOrGoesOnWhenDismissed() {
        // The arguments are path, block count, free blocks and available blocks. 25600 of 262144
        // blocks is about 9.8% free, which the task treats as low; the 200000 used below is about
        // 76% and passes.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 262144, 25600, 25600)
        start(StorageCheckTask())
        // The positive button opens internal storage settings, marks the app as being in system
        // settings and still continues the chain.
        click(BUTTON_POSITIVE)
        assertEquals("android.settings.INTERNAL_STORAGE_SETTINGS", shadowOf(activity).nextStartedActivity.action)
        assertTrue(SystemSettingTracker.isInSystemSetting())
        assertEquals(listOf("next"), ran)

        start(StorageCheckTask())
        // Cancelling the dialog counts as dismissing it, and the chain goes on.
        ShadowAlertDialog.getLatestAlertDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("next", "next"), ran)
    }

    @Test
    fun enoughStorageGoesOnWithoutAWord() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 262144, 200000, 200000)
        start(StorageCheckTask())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(listOf("next"), ran)
    }

    @Test
    fun permissionDialogAcceptAsksTheSystemAndSkipHalts() {
        start(PermissionDialogTask())
        // Accepting asks the system for fine location, then continues.
        click(BUTTON_POSITIVE)
        assertEquals("android.permission.ACCESS_FINE_LOCATION", shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        assertEquals(listOf("next"), ran)

        start(PermissionDialogTask())
        // Skipping halts the chain, so ran gains no entry.
        click(BUTTON_NEGATIVE)
        assertEquals(listOf("next"), ran)
    }
}
