package sdk

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.service.statistic.MASStatisticsService
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.SpUtils

/**
 * The launch's consent and first-launch state, and the start of the third-party SDKs, which may
 * run only after privacy consent.
 */
object SdkInitializer {
    private const val KEY_PRIVACY_AGREED = "KEY_PRIVACY_AGREED"
    private const val KEY_LAUNCHED = "KEY_LAUNCHED"
    const val KEY_BASIC_MODE = "KEY_BASIC_MODE"

    fun isPrivacyAgreed(context: Context): Boolean = SpUtils.getBoolean(context, KEY_PRIVACY_AGREED, false)

    fun setPrivacyAgreed(context: Context) {
        SpUtils.putBoolean(context, KEY_PRIVACY_AGREED, true)
    }

    fun isFirstLaunch(context: Context): Boolean = !SpUtils.getBoolean(context, KEY_LAUNCHED, false)

    fun setFirstLaunchDone(context: Context) {
        SpUtils.putBoolean(context, KEY_LAUNCHED, true)
    }

    fun onPrivacyShow(context: Context) {
        AppStatisticUtils.getInstance().onEvent("privacy_show", null)
    }

    /** Analytics: the MAS analytics SDK. */
    fun initThirdSdk(activity: Activity) {
        ARouter.getInstance().navigation(MASStatisticsService::class.java)
            ?.initStatistics(activity.applicationContext, HashMap())
    }

    fun onResume() {
        AppStatisticUtils.getInstance().onEvent("app_resume", null)
    }

    /** Basic mode (no consent, no third-party SDKs): remembered, so later launches go straight to it. */
    fun initBasicMode(activity: Activity) {
        SpUtils.putBoolean(activity, KEY_BASIC_MODE, true)
    }
}
