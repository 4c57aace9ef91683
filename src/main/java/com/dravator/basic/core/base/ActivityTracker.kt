/*
 * Activity lifecycle callback that remembers the last resumed activity through a weak reference,
 * so the tracker does not itself keep a finished activity alive. Each created activity gets an
 * insets listener on its content view. Resuming and pausing a scan activity toggles a page-active
 * flag in SharedConfigManager. When the site flag enables it, resuming ESSCMainActivity checks a
 * stored one-shot authentication flag.
 */
package com.dravator.basic.core.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.dravator.basic.common.utils.SpUtils
import com.dravator.basic.dao.utils.SharedConfigManager
import com.dravator.basic.dao.utils.SiteVariantFlags
import java.lang.ref.WeakReference
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.share.Router

object ActivityTracker : Application.ActivityLifecycleCallbacks {
    private var currentActivityRef: WeakReference<Activity>? = null

    val currentActivity: Activity?
        get() = currentActivityRef?.get()

    /**
     * Pads left, right and bottom with the system bar insets but keeps the view's own top padding.
     * Returning CONSUMED stops child views from receiving these insets.
     */
    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val top = view.paddingTop
        view.setPadding(
            systemBarInsets.left,
            top,
            systemBarInsets.right,
            systemBarInsets.bottom
        )
        return WindowInsetsCompat.CONSUMED
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        SiteVariantFlags.refresh()
        ViewCompat.setOnApplyWindowInsetsListener(activity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup) { v, windowInsets ->
            applyWindowInsets(
                v,
                windowInsets,
            )
        }
    }

    /**
     * Matches the exact fully qualified class name, so subclasses of either scanner activity do
     * not count as scan pages.
     */
    fun isScanActivity(activity: Activity?): Boolean {
        if (activity == null) return false
        val name = activity.javaClass.name
        return name == "com.dravator.zxing.ScanActivity" || name == "com.huawei.hms.hmsscankit.ScanKitActivity"
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        currentActivityRef = WeakReference(activity)
        if (SiteVariantFlags.isEsscAuthCheckEnabled()) {
            if (activity.localClassName.contains("ESSCMainActivity")) {
                val isAuthenticated = SpUtils.getBoolean(
                    activity.applicationContext,
                    "XcESSCIsAuthenticated",
                    false
                )
                // An unset flag routes to the login check. A set flag is reset to false, so the
                // next resume of that activity checks again unless the flag is set anew.
                if (!isAuthenticated) {
                    Router.navigate("/me/CHECK_USER_LOGIN")
                } else {
                    SpUtils.putBoolean(activity.applicationContext, "XcESSCIsAuthenticated", false)
                }
            }
        }
        if (isScanActivity(activity)) {
            SharedConfigManager.getInstance().setPageActive("扫一扫", true)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (isScanActivity(activity)) {
            SharedConfigManager.getInstance().setPageActive("扫一扫", false)
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // 仅当销毁的是当前记录的界面时才清理，避免误清空
        if (currentActivityRef?.get() === activity) {
            // clear empties the weak reference, so currentActivity returns null until another
            // activity resumes.
            currentActivityRef?.clear()
        }
    }
}
