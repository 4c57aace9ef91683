/*
 * Launch step that runs only while notifications are off, as judged by isNotificationEnabled in
 * shouldRun. It then either requests the notification permission or shows a guide dialog pointing
 * to settings. run wraps the work in TaskCoroutines.suspendResume, and each branch resumes with
 * Next in one of three ways: directly, after the permission prompt answers, or through
 * NotificationGuideCallback when a dialog button is pressed. A shared-preferences flag records
 * that the guide was shown, so later runs skip it.
 */
package app.launch

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PermissionUtils
import com.dravator.basic.common.utils.SpUtils
import com.dravator.basic.main.R
import com.dravator.basic.main.launch.task.TaskResult
import com.tbruyelle.rxpermissions2.RxPermissions
import dialog.CommonDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import launcher.LaunchTask
import launcher.TaskCoroutines

/**
 * 通知权限请求
 */
class NotificationPermissionTask : LaunchTask {
    override val priority: Int get() = 10

    override val isRequired: Boolean get() = false

    override fun shouldRun(context: Context): Boolean {
        return !isNotificationEnabled(context)
    }

    override suspend fun run(context: Context): TaskResult {
        // The context must be an Activity; any other context makes this cast throw.
        val activity = context as Activity
        return TaskCoroutines.suspendResume { resume ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && !PermissionUtils.isGranted("android.permission.POST_NOTIFICATIONS")
                && !(activity.isFinishing || activity.isDestroyed)
            ) {
                // This branch applies on Android 13+ when the permission is not granted and the
                // activity is still alive. The subscriber resumes with Next whether the user
                // grants or denies.
                RxPermissions(
                    activity
                ).request(
                    "android.permission.POST_NOTIFICATIONS"
                ).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe {
                    resume(TaskResult.Next)
                }
            } else if (!SpUtils.getBoolean(
                    activity,
                    "KEY_IS_GUIDE_OPEN_NOTIFICATION"
                )
            ) {
                // The flag is written before the dialog shows, so a later launch skips the guide
                // whichever button is pressed.
                SpUtils.putBoolean(
                    activity,
                    "KEY_IS_GUIDE_OPEN_NOTIFICATION",
                    true
                )
                // Both cancel options are off, so the task waits until one of the two buttons
                // calls resume through NotificationGuideCallback.
                CommonDialog.Builder(activity)
                    .setTitle("开启推送")
                    .setTitleSize(18)
                    .setTitlePadding(0, 40, 0, 20)
                    .setNegativeText("忽略")
                    .setNegativeTextSize(15)
                    .setNegativeColor(R.color.black)
                    .setPositiveText("立即开启")
                    .setPositiveTextSize(15)
                    .setCornerRadius(4f)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setPositiveColor(R.color.black)
                    .setMessage("第一时间了解最新资讯")
                    .setMessageSize(14)
                    .setMessagePadding(0, 10, 0, 50)
                    .setMessageColor(ContextCompat.getColor(context, R.color.gray))
                    .setListener(
                        NotificationGuideCallback(
                            resume,
                            context
                        )
                    )
                    .build().show()
            } else {
                // Reached when the runtime prompt is not used and the guide was already shown;
                // launch continues without asking.
                resume(TaskResult.Next)
            }
        }
    }

    /**
     * 用于判断推送开关是否开启
     */
    fun isNotificationEnabled(context: Context): Boolean {
        // API 33+ checks the runtime permission. API 26 to 32 asks NotificationManager and treats
        // a missing service as disabled. Older versions use NotificationManagerCompat.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> // android 13
                ContextCompat.checkSelfPermission(
                    context,
                    "android.permission.POST_NOTIFICATIONS"
                ) == PackageManager.PERMISSION_GRANTED
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                val notificationManager: NotificationManager? =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                notificationManager != null && notificationManager.areNotificationsEnabled()
            }
            else -> {
                NotificationManagerCompat.from(context)
                    .areNotificationsEnabled()
            }
        }
    }
}
