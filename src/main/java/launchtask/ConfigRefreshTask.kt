package launchtask

import android.content.Context
import com.dravator.basic.main.launch.task.LaunchResult
import launcher.LaunchTask

/**
 * Refreshes the theme configuration after launch; the given action decides whether a new one is fetched.
 */
class ConfigRefreshTask(private val refresh: () -> Unit) : LaunchTask {
    override val priority: Int get() = 60
    override val isRequired: Boolean get() = false

    override suspend fun run(context: Context): LaunchResult {
        refresh()
        return LaunchResult.Continue
    }
}
