/*
 * Shows the permission dialog as a launch step and maps its three callbacks to a result: the first
 * two continue the launch and the third halts it.
 */
package app.launch

import android.app.Activity
import android.content.Context
import app.share.PermissionDialog
import com.dravator.basic.main.launch.task.LaunchResult
import launcher.LaunchTask
import launcher.TaskCoroutines

class PermissionDialogTask : LaunchTask {
    override val priority: Int get() = 100
    override val isRequired: Boolean get() = true

    override suspend fun run(context: Context): LaunchResult = TaskCoroutines.suspendResume { resume ->
        showPermissionDialog(context, resume)
    }

    private fun showPermissionDialog(context: Context, resume: (LaunchResult) -> Unit) {
        // The context must be an Activity, because it is cast here and the cast throws a
        // ClassCastException otherwise.
        val dialog = PermissionDialog(
            context as Activity,
            { onDialogDismissed(resume) },
            { onDialogAccepted(resume) },
            { onDialogSkipped(resume) }
        )
        dialog.show()
    }

    private fun onDialogDismissed(resume: (LaunchResult) -> Unit) {
        resume(LaunchResult.Continue)
    }

    private fun onDialogAccepted(resume: (LaunchResult) -> Unit) {
        resume(LaunchResult.Continue)
    }

    /**
     * This is the only path in this task that stops the launch.
     */
    private fun onDialogSkipped(resume: (LaunchResult) -> Unit) {
        resume(LaunchResult.Halt)
    }
}
