/*
 * Launch step that checks for an app update at the theme's update URL and shows the update dialog.
 * shouldRun lets it run only when that URL is non-empty. It is required and has priority 90, and
 * it resumes launch through several callbacks.
 */
package app.launch

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import com.vector.update_app.UpdateAppManager
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.main.R
import com.dravator.basic.main.launch.task.TaskResult
import com.dravator.basic.main.utils.UpdateAppUtil
import launcher.LaunchTask
import launcher.TaskCoroutines

class UpdateAppTask : LaunchTask {

    override val priority = 90
    private val enabled = true

    /**
     * Mirrors enabled, which is fixed to true.
     */
    override val isRequired: Boolean get() = enabled

    override fun shouldRun(context: Context): Boolean {
        return !AppThemeInstance.getInstance().getUpdateUrl().isNullOrEmpty()
    }

    override suspend fun run(context: Context): TaskResult {
        // The context must be an Activity. White and light themes use a fixed color resource for
        // the dialog; other themes use their own theme color.
        return TaskCoroutines.suspendResume { resume ->
            UpdateAppManager.Builder().setActivity((context as Activity))
                .setHttpManager(UpdateAppUtil {
                    // Whatever UpdateAppUtil signals through this lambda resumes with Stop, the
                    // only Stop in this step. Dialog events and the finished check resume with
                    // Next.
                    resume(TaskResult.Stop)
                }).setUpdateUrl(AppThemeInstance.getInstance().getUpdateUrl())
                .setThemeColor(
                    if (AppThemeInstance.getInstance().isWhiteTheme() || AppThemeInstance.getInstance().isLightTheme()) ContextCompat.getColor(
                        context,
                        R.color.color_22
                    ) else AppThemeInstance.getInstance().getThemeColor()
                )
                .hideDialogOnDownloading()
                .setUpdateDialogFragmentListener {
                    resume(TaskResult.Next)
                }
                .build()
                .checkNewApp(UpdateAppCallback(resume))
        }
    }

}
