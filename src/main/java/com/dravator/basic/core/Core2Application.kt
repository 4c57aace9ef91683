/*
 * Sets up app-wide lifecycle tracking at startup. onCreate registers ActivityTracker before
 * ActivityLifecycleHandler, so for each activity event the tracker's callback runs first. It then
 * adds one foreground and background listener, which passes each transition to the state monitor,
 * the statistics helper and the shared config. Memory callbacks go to the statistics helper before
 * the framework's own handling.
 */
package com.dravator.basic.core

import android.app.Activity
import appstate.AppStateInitializer
import appstate.SystemSettingTracker
import com.dravator.basic.common.base.Base2Application
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.ToastUtils
import com.dravator.basic.core.base.ActivityTracker
import com.dravator.basic.dao.model.events.AppBackFromSystemSettingEvent
import com.dravator.basic.dao.utils.AppFeatureConfig
import com.dravator.basic.dao.utils.SharedConfigManager
import com.dravator.xinhuasdk.base.AppForegroundTracker
import org.greenrobot.eventbus.EventBus
import lifecycle.ActivityLifecycleHandler
import monitor.AppStateMonitor

open class Core2Application : Base2Application() {

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(ActivityTracker)
        AppStateInitializer.init()
        registerActivityLifecycleCallbacks(ActivityLifecycleHandler())
        AppForegroundTracker.init(this)
        AppForegroundTracker.getInstance().addListener(object : AppForegroundTracker.Listener {
            override fun onBackground(activity: Activity) {
                AppStateMonitor.getInstance().onAppBackground()
                AppStatisticUtils.getInstance().onAppBackground()
                SharedConfigManager.getInstance().setAppForeground(false)
                // The hint toast appears only when the feature is on and ActivityTracker still
                // holds a live activity. Once that activity is destroyed, currentActivity reads
                // null and no toast is shown.
                if (AppFeatureConfig.isBackgroundHintEnabled() && ActivityTracker.currentActivity != null) {
                    ToastUtils.show(
                        getString(
                            com.dravator.xinhuasdk.R.string.background_status_hint,
                            getString(com.dravator.xinhuasdk.R.string.app_name)
                        )
                    )
                }
            }

            override fun onForeground(activity: Activity) {
                AppStateMonitor.getInstance().onAppForeground()
                AppStatisticUtils.getInstance().onAppForeground()
                SharedConfigManager.getInstance().onAppForeground()
                if (AppFeatureConfig.isSystemSettingReturnEnabled()) {
                    // The flag is cleared before the post, so one return from system settings
                    // posts a single AppBackFromSystemSettingEvent even when later foreground
                    // transitions follow.
                    if (SystemSettingTracker.isInSystemSetting()) {
                        SystemSettingTracker.setInSystemSetting(false)
                        EventBus.getDefault().post(AppBackFromSystemSettingEvent())
                    }
                }
            }

        })

    }

    override fun onLowMemory() {
        AppStatisticUtils.getInstance().onLowMemory()
        super.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        AppStatisticUtils.getInstance().onTrimMemory(level)
        super.onTrimMemory(level)
    }
}
