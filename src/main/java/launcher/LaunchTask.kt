package launcher

import android.content.Context
import com.dravator.basic.main.launch.task.LaunchResult

/**
 * One step of the chain that runs after launch. A required task may end the chain with
 * [LaunchResult.Halt] (or [com.dravator.basic.main.launch.task.TaskResult.Stop]); when one
 * fails, the chain ends too.
 */
interface LaunchTask {
    val priority: Int
    val isRequired: Boolean

    fun shouldRun(context: Context): Boolean = true

    suspend fun run(context: Context): LaunchResult
}
