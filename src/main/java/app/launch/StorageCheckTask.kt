/*
 * Checks free storage at launch and, below 500 MB, asks whether to open the system storage
 * settings. The path with enough space and every path through the dialog resume with Continue, so
 * this step only warns and never stops the launch.
 */
package app.launch

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import appstate.SystemSettingTracker
import com.dravator.basic.common.utils.LogUtils
import com.dravator.basic.main.launch.task.LaunchResult
import storage.StorageChecker
import launcher.LaunchTask
import launcher.TaskCoroutines

class StorageCheckTask : LaunchTask {
    override val priority: Int get() = 50
    override val isRequired: Boolean get() = false

    override suspend fun run(context: Context): LaunchResult = TaskCoroutines.suspendResume { resume ->
        checkStorageSpace(context, resume)
    }

    private fun checkStorageSpace(context: Context, resume: (LaunchResult) -> Unit) {
        val availableSpaceMB = StorageChecker.getSDFreeSpace()
        LogUtils.info("StorageChecker.getSDFreeSpace-可用存储空间: $availableSpaceMB MB")
        
        // 只有小于500MB时才提示
        if (availableSpaceMB < 500L) {
            AlertDialog.Builder(context)
                .setTitle("存储空间不足")
                .setMessage("设备存储空间不足，可能导致数据无法保存。是否前往系统设置进行清理？")
                .setPositiveButton("前往设置") { _, _ ->
                    openStorageSettings(context, resume)
                }
                .setNegativeButton("取消") { _, _ ->
                    onStorageDialogCancel(resume)
                }
                .setOnCancelListener {
                    // Covers the back press or a tap outside the dialog. The buttons dismiss
                    // rather than cancel, so resume runs once on each path.
                    onStorageDialogCancel(resume)
                }
                .show()
        } else {
            // 空间充足，继续执行
            resume(LaunchResult.Continue)
        }
    }

    private fun openStorageSettings(context: Context, resume: (LaunchResult) -> Unit) {
        val intent = Intent("android.settings.INTERNAL_STORAGE_SETTINGS")
        // Starting an activity from a context that is not an Activity needs a new task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            // The tracker is marked before the start call, so it stays set even when starting the
            // settings screen throws.
            SystemSettingTracker.setInSystemSetting(true)
            context.startActivity(intent)
        } catch (e: Exception) {
            LogUtils.error("StorageChecker Failed to start storage settings activity", e)
        }
        
        // 用户选择前往设置，继续执行后续任务
        resume(LaunchResult.Continue)
    }

    private fun onStorageDialogCancel(resume: (LaunchResult) -> Unit) {
        // 用户选择取消，继续执行后续任务
        resume(LaunchResult.Continue)
    }
}
