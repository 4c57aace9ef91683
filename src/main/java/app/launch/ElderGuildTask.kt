/*
 * Shows the elder-edition dialog during launch when the feature flag is on and the stored
 * preference allows it, then turns the user's choice into the launch result: entering the elder
 * edition halts the launch, and declining continues it.
 */
package app.launch

import android.content.Context
import com.dravator.basic.common.utils.SpUtils
import com.dravator.basic.dao.utils.AppFeatureConfig
import com.dravator.basic.main.launch.task.LaunchResult
import launcher.LaunchTask
import launcher.TaskCoroutines
import app.ui.ElderEditionDialog

class ElderGuildTask : LaunchTask {
    override val priority: Int get() = 80
    override val isRequired: Boolean get() = true

    override fun shouldRun(context: Context): Boolean {
        // A missing preference counts as true, and nothing in this task writes it, so the dialog
        // keeps appearing until other code stores false.
        return AppFeatureConfig.isElderGuildEnabled() &&
                SpUtils.getBoolean(context, "KEY_SHOW_ELDER_GUILD_DIALOG", true)
    }

    override suspend fun run(context: Context): LaunchResult = TaskCoroutines.suspendResume { resume ->
        showElderGuildDialog(context, resume)
    }

    private fun showElderGuildDialog(context: Context, resume: (LaunchResult) -> Unit) {
        val dialog = ElderEditionDialog(context) { enterElderGuild ->
            if (enterElderGuild) {
                resume(LaunchResult.Halt)
            } else {
                resume(LaunchResult.Continue)
            }
        }
        dialog.show()
    }
}
