/*
 * Launch step that initialises app config, preloads micro apps from the theme's micro app config,
 * then invokes the injected download callback. It returns Next once those calls finish, is not
 * required, and has priority 89.
 */
package app.launch

import android.content.Context
import com.dravator.basic.core.widget.web.microapp.MicroAppManager
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.utils.AppConfigHelper
import com.dravator.basic.main.launch.task.TaskResult
import launcher.LaunchTask
import java.io.IOException

class AppTemplateTask(val downloadAppTemplate: () -> Unit = {}) : LaunchTask {
    override val priority: Int get() = 89

    override val isRequired: Boolean get() = false

    @Throws(IOException::class)
    override suspend fun run(context: Context): TaskResult {
        AppConfigHelper.init(context)
        MicroAppManager.preload(context, AppThemeInstance.getInstance().getMicroAppConfig())

        downloadAppTemplate()

        return TaskResult.Next
    }
}
