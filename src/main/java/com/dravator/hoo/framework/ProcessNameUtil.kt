package com.dravator.hoo.framework

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import com.dravator.basic.common.utils.AppInfoUtils

/**
 * Tells whether code runs in a given process, caching the name after the first successful lookup.
 */
class ProcessNameUtil {
    companion object ProcessNameCompanion {
        private var processName = ""
        fun isCurrentProcess(processName: String): Boolean {
            // If every lookup fails, no non-empty name matches.
            return processName == getProcessName(AppInfoUtils.getContext())
        }

        private fun getProcessName(context: Context): String? {

            // Only a non-empty name is cached; otherwise every lookup is retried on the next call.
            if (!TextUtils.isEmpty(processName)) {
                return processName
            }

            // Try to get the process name from Application.
            val processNameFromApplication: String? = processNameFromApplication
            if (!TextUtils.isEmpty(processNameFromApplication)) {
                processName = processNameFromApplication!!
                return processName
            }

            // Try to get the process name through reflection.
            val processNameReflectively = currentProcessNameReflectively
            if (!TextUtils.isEmpty(processNameReflectively)) {
                processName = processNameReflectively!!
                return processName
            }

            // Try to get the process name from the system service.
            val processNameFromActivityManager: String? = processNameFromActivityManager(context)
            if (!TextUtils.isEmpty(processNameFromActivityManager)) {
                processName = processNameFromActivityManager!!
                return processName
            }
            // None of the lookups succeeded.
            return processName
        }

        /**
         * Get the current process name by ActivityManager. This method may fail and return null if the
         * specified context's process has no running apps or it's a background process.
         *
         * @return The name of the specified context's process.
         */
        private fun processNameFromActivityManager(context: Context?): String? {
            if (context == null) {
                return null
            }
            val currentPid = Process.myPid()
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Can be null, so it is checked before iterating.
            val appProcesses: List<ActivityManager.RunningAppProcessInfo>? = activityManager.runningAppProcesses

            if (appProcesses != null) {
                for (appProcess in appProcesses) {
                    if (appProcess.pid == currentPid) {
                        return appProcess.processName
                    }
                }
            }

            return null
        }

        /**
         * Get the current process's name by reflection.
         *
         * @return The name of the current process.
         */
        private val currentProcessNameReflectively: String?
            get() {
                var processName: String? = null
                try {
                    // Passing false loads the class without running its static initializers.
                    val activityThreadClass = Class.forName("android.app.ActivityThread", false,
                        Application::class.java.classLoader)
                    val method = activityThreadClass.getDeclaredMethod("currentProcessName")

                    // Make sure that we can see this particular method.
                    method.isAccessible = true

                    // Make the static(class) call to the retrieved method.
                    val result = method.invoke(null)

                    // Verify if the result is valid or not.
                    if (result is String) {
                        processName = result
                    }
                } catch (throwable: Throwable) {
                    // Any failure yields null, so the caller falls back to ActivityManager.
                    throwable.printStackTrace()
                }
                return processName
            }

        /**
         * Get the currently running process's name by [android.app.Application].
         *
         * @return The current process's name, or null below API 28.
         */
        private val processNameFromApplication: String?
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null
    }
}
