package com.dravator.basic.main.launch

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dravator.basic.common.utils.GrayModeHelper
import com.dravator.basic.core.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import sdk.SdkInitializer
import java.lang.reflect.ParameterizedType

/**
 * The launch flow of the launcher activity, over a splash container laid above its content:
 * privacy consent, then the site configuration, once it is applied the guide on first launch
 * (the configuration enables it), then the splash ad, then the launch is finished and the
 * content (the home shell) is left alone on screen.
 * Each step is a hook the activity overrides; [LaunchState] says where the flow is.
 * The presenter [P] is created from the activity's type argument, with (Context, the activity).
 */
abstract class BaseLaunchActivity<P> : BaseActivity() {
    enum class LaunchState { PRIVACY, GUIDE, AD_SHOWING, FINISHED }

    private var launchState = LaunchState.PRIVACY
    private lateinit var splashContainer: FrameLayout
    private var guidePending = false

    fun currentLaunchState(): LaunchState = launchState

    override fun onCreate(savedInstanceState: Bundle?) {
        createPresenter()
        super.onCreate(savedInstanceState)
        splashContainer = FrameLayout(this).apply { isClickable = true }
        findViewById<ViewGroup>(android.R.id.content).addView(splashContainer,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (isGrayMode()) {
            GrayModeHelper.getInstance().applyGlobalGray(window)
            GrayModeHelper.getInstance().applyHomeGray(window)
        }
        EventBus.getDefault().register(this)
        startLaunch()
    }

    private fun createPresenter() {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        type.constructors.first { it.parameterTypes.size == 2 && it.parameterTypes[0] == Context::class.java }
            .newInstance(this, this)
    }

    open fun isGrayMode(): Boolean = false

    /** Starts (or, after a skip-advert restart, restarts) the flow from the privacy step. */
    open fun startLaunch() {
        launchState = LaunchState.PRIVACY
        if (splashContainer.parent == null) {
            findViewById<ViewGroup>(android.R.id.content).addView(splashContainer)
        }
        proceedLaunch()
    }

    open fun proceedLaunch() {
        if (needShowPrivacy()) showPrivacy() else onPrivacyAgreed()
    }

    open fun needShowPrivacy(): Boolean = false

    open fun showPrivacy() {}

    /** Consent given: it is remembered, the launch goes on with the site configuration and the guide. */
    open fun onPrivacyAgreed() {
        SdkInitializer.setPrivacyAgreed(this)
        launchState = LaunchState.GUIDE
        guidePending = true
        proceedAfterPrivacy()
    }

    /** The site configuration (fetched, or else the stored one) is applied: it decides the guide step. */
    fun onSiteConfigApplied() = runOnUiThread {
        if (guidePending) {
            guidePending = false
            if (needShowGuide()) showGuide() else onGuideFinished()
        }
    }

    open fun onPrivacyDisagree() {
        finish()
    }

    open fun proceedAfterPrivacy() {}

    open fun needShowGuide(): Boolean = false

    open fun showGuide() {}

    /** The guide step is over (shown or not); later launches are no first launches. */
    fun onGuideFinished() {
        SdkInitializer.setFirstLaunchDone(this)
        launchState = LaunchState.AD_SHOWING
        onConfigReady()
    }

    /** The flow has reached the advert step. */
    open fun onConfigReady() {}

    open fun isAdvertReady(): Boolean = false

    fun onAdvertFinished() {
        onAdvertEnd(false)
    }

    /** The advert step is over: the splash container goes and the launch is finished. */
    open fun onAdvertEnd(hasAdvert: Boolean) {
        if (launchState == LaunchState.FINISHED) return
        launchState = LaunchState.FINISHED
        removeFromSplashContainer(splashContainer)
        onLaunchFinish()
    }

    open fun onLaunchFinish() {}

    /** Whether back works while the launch is not finished. */
    open fun isBackPressed(): Boolean = true

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (launchState == LaunchState.FINISHED || isBackPressed()) super.onBackPressed()
    }

    fun getSplashContainer(): View = splashContainer

    fun addToSplashContainer(view: View) {
        splashContainer.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Removes the view from the splash container; given the container itself, takes it off the screen. */
    fun removeFromSplashContainer(view: View) {
        if (view === splashContainer) {
            (splashContainer.parent as? ViewGroup)?.removeView(splashContainer)
        } else {
            splashContainer.removeView(view)
        }
    }

    fun addFragment(containerId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
