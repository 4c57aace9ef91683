/*
 * Click listener for the notification guide dialog. Confirm opens notification settings and then
 * resumes with Next, cancel just resumes with Next, and text input is ignored.
 */
package app.launch

import android.content.Context
import com.dravator.basic.main.launch.task.TaskResult
import dialog.CommonDialog
import app.share.Router

class NotificationGuideCallback(private val resume: (TaskResult) -> Unit, private val context: Context) : CommonDialog.OnDialogClickListener {
    override fun onConfirm() {
        Router.openNotificationSettings(context)
        resume(TaskResult.Next)
    }

    override fun onCancel() {
        resume(TaskResult.Next)
    }

    override fun onInput(content: String?) {

    }

}
