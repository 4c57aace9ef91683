/*
 * Sends a first-time user once to the first-select page and continues the launch when that page
 * returns a result. shouldShowFirstSelect gates the step. launchFirstSelectPage records the page
 * as shown, then runs the request through a headless LoginHostFragment that reports back and then
 * removes itself.
 */
package app.launch

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.dravator.basic.common.utils.AppInfoUtils
import com.dravator.basic.common.utils.SpUtils
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.utils.AppFeatureConfig
import com.dravator.basic.main.launch.task.LaunchResult
import app.result.LoginHostFragment
import app.result.RequestCodeHolder
import app.share.Router
import launcher.LaunchTask
import launcher.TaskCoroutines

class FirstSelectTask : LaunchTask {
    override val priority: Int get() = 109
    override val isRequired: Boolean get() = false

    override fun shouldRun(context: Context): Boolean {
        return shouldShowFirstSelect(context)
    }

    override suspend fun run(context: Context): LaunchResult = TaskCoroutines.suspendResume { resume ->
        launchFirstSelectPage(context, resume)
    }

    fun shouldShowFirstSelect(context: Context): Boolean {
        // Only the presence of the preference key with the app key appended matters, not its
        // value, so once launchFirstSelectPage writes it this check stays false on later launches.
        return AppFeatureConfig.isFirstSelectEnabled() &&
                !SpUtils.contains(context, "SHOW_FIRST_SELECT_PAGE" + AppInfoUtils.getAppKey(context)) &&
                !AppThemeInstance.getInstance().isSiteLocked(context)
    }

    private fun launchFirstSelectPage(context: Context, resume: (LaunchResult) -> Unit) {
        // Written before the page opens, so the page is not offered again even if this launch
        // never gets a result back.
        SpUtils.putBoolean(context, "SHOW_FIRST_SELECT_PAGE" + AppInfoUtils.getAppKey(context), true)
        SpUtils.putInt(context, "selectFragmentType", AppFeatureConfig.getSelectFragmentType())
        
        val routeMeta = Router.getRouteMeta("/main/SelectFirstActivity", null)
        val firstSelectIntent = Intent(context, routeMeta.destination)
        
        val activity = context as FragmentActivity
        val supportFragmentManager = activity.supportFragmentManager
        val startFragment = LoginHostFragment()
        
        firstSelectIntent.putExtra("GHOST_REQUEST_FLAG", true)
        // The shared counter is bumped before use, so this request gets the next code rather than
        // the last one handed out.
        ++RequestCodeHolder.requestCode
        // The returned values are ignored, so any return from the page continues the launch, and
        // the host fragment is removed afterwards.
        startFragment.startForResult(RequestCodeHolder.requestCode, firstSelectIntent, null) { _, _ ->
            resume(LaunchResult.Continue)
            supportFragmentManager.beginTransaction().remove(startFragment).commit()
        }
        
        supportFragmentManager.beginTransaction()
            .add(startFragment, LoginHostFragment::class.java.simpleName)
            .commit()
    }
}
