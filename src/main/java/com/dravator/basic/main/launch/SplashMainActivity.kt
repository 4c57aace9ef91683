/*
 * Runs the app's launch sequence and then hosts the bottom-tab home screen, all in one activity.
 * The base launch flow calls the overrides here in turn. startLaunch first checks for an emulator
 * and the package signature, then the privacy view and guide appear in the splash container, and
 * proceedAfterPrivacy fetches site info and preloads data. Two flags, configReady and advertReady,
 * are set by separate callbacks, and showAdvertIfReady continues only once both are set and the
 * launch state is AD_SHOWING. At that point it either routes the intent's launch data or shows the
 * cached splash ad, and then builds the tabs from footList, which feeds both the pager adapter and
 * the bottom navigator. After launch finishes, a fixed chain of launch tasks runs, and EventBus
 * subscribers keep user, statistics and night-mode state in step.
 */
package com.dravator.basic.main.launch

import adapter.MainNavigatorAdapter
import adapter.VuPagerAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import area.QuXianSelector
import audio.AudioPlayManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.SizeUtils
import com.github.jdsjlzx.view.CustomRefreshHeader
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.socialize.UMShareAPI
import com.dravator.basic.common.http.logic.ALogicService
import com.dravator.basic.common.service.MkService
import com.dravator.basic.common.utils.AppInfoUtils
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.EmulatorUtils
import com.dravator.basic.common.utils.GrayModeHelper
import com.dravator.basic.common.utils.LogUtils
import com.dravator.basic.common.utils.SpUtils
import com.dravator.basic.common.utils.StackCardsGuard
import com.dravator.basic.common.utils.ToastUtils
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.common.widget.NoScrollViewPager
import com.dravator.basic.common.widget.SmartRefreshHeaderView
import com.dravator.basic.core.widget.media.ListAudioPlayer
import com.dravator.basic.core.widget.web.microapp.MicroAppManager
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.manager.InviteManager
import com.dravator.basic.dao.model.RefreshMainFootEvent
import com.dravator.basic.dao.model.events.AppBackFromSystemSettingEvent
import com.dravator.basic.dao.model.events.FollowListChangeEvent
import com.dravator.basic.dao.model.events.LoginSuccessEvent
import com.dravator.basic.dao.model.events.MainActivityBlackModeSetEvent
import com.dravator.basic.dao.model.events.MediaCheckEvent
import com.dravator.basic.dao.model.events.QuXianEvent
import com.dravator.basic.dao.model.events.VideoShareEvent
import com.dravator.basic.dao.model.notification.PushBean
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.model.params.user.UserInfoParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.dao.model.response.config.FootListBean
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult
import com.dravator.basic.dao.model.response.user.UserInfoBean
import com.dravator.basic.dao.presenter.main.MainActivityPresenter
import com.dravator.basic.dao.utils.AdvertManager
import com.dravator.basic.dao.utils.ChannelTracker
import com.dravator.basic.dao.utils.ConfigPreloader
import com.dravator.basic.dao.utils.ImageLoader
import com.dravator.basic.dao.utils.SiteInfoHandler
import com.dravator.basic.dao.utils.SiteRuleUtils
import com.dravator.basic.dao.utils.SiteVariantFlags
import com.dravator.basic.dao.utils.SubscribeCountHelper
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.fragment.MainBeiHaiFragment
import com.dravator.basic.main.fragment.MainFragment
import com.dravator.basic.main.fragment.MainHuiZhouFragment
import com.dravator.basic.main.fragment.MainQinLaiFragment
import com.dravator.basic.main.fragment.QinLaiNavigationFragment
import com.dravator.basic.main.fragment.ReadNewsFragment
import com.dravator.basic.main.fragment.SecondFloorFragment
import com.dravator.basic.main.launch.task.LaunchFlowExecutor
import com.dravator.basic.main.utils.StackCardsMainUtil
import drawer.DrawerListenerBuilder
import drawer.drawerListener
import exit.ExitHelper
import helper.ChannelRouter
import app.share.ImmersiveUtils
import helper.KeyboardHeightObserver
import app.launch.SplashAdLoader
import home.FootAdapter
import home.PushRouter
import home.StatisticParamProvider
import home.UriRouter
import json.GsonUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.launch.AppTemplateTask
import app.launch.ShareManager
import app.ui.BasicFunctionDialog
import launchtask.ConfigRefreshTask
import app.launch.ElderGuildTask
import app.launch.FirstSelectTask
import app.launch.NotificationPermissionTask
import app.launch.PermissionDialogTask
import app.launch.PopNewsTask
import app.launch.StorageCheckTask
import app.launch.StreetGuildBindingTask
import app.launch.UpdateAppTask
import app.launch.UserTagTask
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import navigation.ActivityNavigationCallback
import sdk.SdkInitializer
import security.DigestUtils
import store.UserPropertyStore
import tips.TipDialog
import user.PushAliasManager
import user.UserDataInitializer
import app.user.UserManager
import watch.ScreenWatcher
import kotlin.system.exitProcess

/**
 * 启动页与首页合一的 Activity。
 *
 * 负责：隐私弹窗、引导页、广告展示、底部导航、Intent 路由、签名与模拟器检查、用户统计。
 */
@Route(path = "/main/main")
class SplashMainActivity : BaseLaunchActivity<MainActivityPresenter>(), MainActivityWrapper.View {

    // ==================== 启动状态标志 ====================

    /** onConfigReady 回调后置 true */
    private var configReady = false

    /** 站点配置请求结束且首页数据预加载完成后置 true */
    private var advertReady = false

    // ==================== 核心数据 ====================

    /** 底部导航 Adapter */
    private var navigatorAdapter: MainNavigatorAdapter? = null

    /** 底部导航选中与黑夜模式状态 */
    private var footAdapter: FootAdapter? = null

    /** 底部导航列表 */
    private val footList = mutableListOf<FootListBean>()

    /** ViewPager Adapter */
    var mVuPagerAdapter: VuPagerAdapter? = null

    /**
     * Set by initHomeTabs from AppThemeInstance. setupFootBar, isTabStyleFour and the
     * ConfigRefreshTask callback all read it, so they must run after initHomeTabs has assigned it.
     */
    private lateinit var appTheme: AppTheme

    /**
     * Time of the last back press that only showed the exit toast. It starts at 0, so the first
     * press always shows the toast.
     */
    private var lastBackPressTime: Long = 0L

    /**
     * Assigned by setPresenter through a cast. Used for the open-app call, user data, config and
     * user-info requests.
     */
    private lateinit var presenter: MainActivityPresenter

    /**
     * Looked up in bindContentView; every access goes through safe calls.
     */
    private var drawerLayout: DrawerLayout? = null

    /**
     * Pager with one page per footList entry. Its currentItem is used as an index into footList in
     * onResume and dispatchBackPressed.
     */
    lateinit var viewPagerMain: NoScrollViewPager

    /**
     * Bottom navigation bar. setupFootBar binds it to viewPagerMain, and the keyboard observer or
     * setMagicIndicatorMainVisibility show or hide it.
     */
    private lateinit var magicIndicatorMain: MagicIndicator

    // 隐私弹窗视图
    private var privacyView: PrivacyView? = null

    private var tabGradientDivider: View? = null

    /**
     * Raised centre-button views and their shadows. setupFootBar picks which become visible, and
     * applyMainTabsVisibility hides or restores all four together with the bar.
     */
    private lateinit var viewAcrShadowEerDuosi: View
    private lateinit var viewAcrEerDuosi: ImageView
    private lateinit var viewAcrShadow: View
    private lateinit var viewAcr: ImageView

    /**
     * Created by showAdvert. onAdvertEnd removes it when the normal home page is used.
     */
    private var adFragment: SplashAdvertFragment? = null

    // ==================== 入口 ====================

    override fun initWidget() {
        // The base setup runs first, then bindContentView fills the lateinit view fields that
        // later launch callbacks read.
        super.initWidget()
        LogUtils.d("onCreate显示首页内容")
        bindContentView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun isGrayMode(): Boolean {
        // Gray mode applies when either the base class or the GrayModeHelper flag asks for it.
        return super.isGrayMode() || GrayModeHelper.getInstance().isGrayEnabled()
    }

    // ==================== 标志变化回调 ====================

    override fun onConfigReady() {
        super.onConfigReady()
        // configReady is one of the two flags isAdvertReady needs. Calling showAdvertIfReady right
        // after setting it covers the case where preloading already finished first.
        configReady = true
        showAdvertIfReady()
    }

    override fun isAdvertReady(): Boolean {
        // All three must hold. Example: if preloading sets advertReady before onConfigReady runs,
        // the preload call returns early and the later onConfigReady call goes through.
        return configReady && advertReady &&
            currentLaunchState() == BaseLaunchActivity.LaunchState.AD_SHOWING
    }

    // ==================== 广告 ====================

    /** 展示本地缓存的开屏广告，无广告时直接结束广告阶段 */
    fun showAdvert() {
        LogUtils.d("showAdvertReal显示广告")
        val broadcastAd = AdvertManager.getInstance().getLocalAdvert(this)
        // A missing ad or an empty list ends the ad phase at once, without adding any view.
        if (broadcastAd == null || broadcastAd.first.isNullOrEmpty()) {
            onAdvertFinished()
            return
        }
        // A fresh container with a generated id hosts the fragment. The transaction is committed
        // before the container is attached; this works because a fragment commit only schedules
        // the change for later on the main thread.
        val adContainer = FragmentContainerView(this)
        adContainer.id = View.generateViewId()
        val list = broadcastAd.first
        val isOsAd = broadcastAd.second
        adFragment = SplashAdvertFragment.newInstance(list, isOsAd)
        // When the fragment reports it is done, onAdvertEnd(true) closes the ad phase.
        adFragment!!.setOnAdvertListener(object : SplashAdvertFragment.OnAdvertListener {
            override fun onFinish() {
                onAdvertEnd(true)
            }
        })
        val transaction = supportFragmentManager.beginTransaction()
        // commitAllowingStateLoss lets the ad appear even if the activity state has already been
        // saved.
        transaction.replace(adContainer.id, adFragment!!).commitAllowingStateLoss()
        addToSplashContainer(adContainer)
    }

    fun showAdvertIfReady() {
        // Called both from onConfigReady and from the preload callback; whichever arrives second
        // passes this check.
        val ready = isAdvertReady()
        LogUtils.d("showAdvert显示广告，是否可以显示：$ready")
        if (!ready) return
        val hasLaunchData = hasLaunchData(intent)
        // An intent carrying push data, a URI or shortcut data skips the splash ad. After 500 ms
        // it is routed, the tabs are built and the ad phase is ended directly.
        if (hasLaunchData) {
            lifecycleScope.launch {
                delay(500L)
                // The handlers run before initHomeTabs. The shortcut handler posts its tab switch
                // to viewPagerMain, so that switch runs after the adapter set just below.
                handleUriIntent(intent)
                handlePushIntent(intent)
                handleShortcutIntent(intent)
                initHomeTabs()
                onAdvertFinished()
            }
            return
        }
        // Without launch data, the ad is shown and the tabs are built behind it.
        showAdvert()
        initHomeTabs()
    }

    override fun onAdvertEnd(hasAdvert: Boolean) {
        // When an aging, Mk or QinLai home replaces the normal home, control moves to that page.
        // On this path super.onAdvertEnd is not called and the ad fragment is not removed here.
        if (hasSeparateHomePage()) {
            if (isAgingVersion()) {
                navigateToElderEdition()
            } else if (isMkHome()) {
                navigateToMkService()
            } else if (isQinLaiNavigation()) {
                showQinLaiNavigation()
            }
            return
        }
        // Normal home: the base class ends the ad phase, then the ad fragment is removed if one
        // was created.
        super.onAdvertEnd(hasAdvert)
        adFragment?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    // ==================== 虚方法覆盖 ====================

    override fun onLaunchFinish() {
        super.onLaunchFinish()
        LogUtils.d("onLaunchFinish启动流程完成")
        // Keeps pages alive around the current tab. A limit of 2 or more is left as it is;
        // anything lower becomes 5.
        if (viewPagerMain.offscreenPageLimit < 2) {
            viewPagerMain.offscreenPageLimit = 5
        }
        // The statistics report, the clipboard invite check and the next ad request are deferred
        // 200 ms after launch finishes.
        viewPagerMain.postDelayed({
            reportLaunchStatistics()
            checkClipboardInvite()
            AdvertManager.getInstance().requestAdvert()
        }, 200L)
        lifecycleScope.launch {
            // Tasks are added in a fixed order and executed inside lifecycleScope, so the
            // coroutine is cancelled along with the activity.
            LaunchFlowExecutor(this@SplashMainActivity)
                .addTask(AppTemplateTask())
                .addTask(StreetGuildBindingTask())
                .addTask(PopNewsTask())
                .addTask(UpdateAppTask())
                .addTask(ConfigRefreshTask {
                    // 主题配置有更新时重新拉取
                    if (appTheme.hasUpdate) {
                        // hasUpdate is cleared after the request so the same update is not fetched
                        // twice.
                        presenter.requestAppConfig()
                        appTheme.hasUpdate = false
                    }
                })
                .addTask(NotificationPermissionTask())
                .addTask(ElderGuildTask())
                .addTask(PermissionDialogTask())
                .addTask(FirstSelectTask())
                .addTask(UserTagTask())
                .addTask(StorageCheckTask())
                .execute()
        }
    }

    override fun startLaunch() {
        // 模拟器检测
        if (SiteVariantFlags.isEmulatorBlocked() && EmulatorUtils.isEmulator(this)) {
            TipDialog(
                this,
                "禁止在模拟器上使用",
                getString(R.string.sure),
                object : TipDialog.OnDialogListener {
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                        finish()
                        exitProcess(0)
                    }
                }).showDialog()
            return
        }
        // 签名校验
        if (!checkSignature()) {
            ToastUtils.showText(
                getString(
                    R.string.package_sign_error,
                    getString(R.string.app_name)
                )
            )
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
                exitProcess(0)
            }, 3000L)
            return
        }
        // The base launch flow runs only when both checks pass.
        super.startLaunch()
    }

    override fun onPrivacyAgreed() {
        super.onPrivacyAgreed()
        // After the base handling, the presenter records the app opening and the micro-app manager
        // is initialised.
        presenter.setOpenApp()
        MicroAppManager.init(this)
    }

    override fun proceedLaunch() {
        // Basic mode replaces the normal launch and opens the basic activity after a 1000 ms
        // delay.
        if (SiteRuleUtils.isBasicMode(context)) {
            navigateToBasic(true)
            return
        }
        super.proceedLaunch()
    }

    override fun proceedAfterPrivacy() {
        super.proceedAfterPrivacy()
        // 隐私弹窗展示后请求站点信息
        LogUtils.d("proceedAfterPrivacy隐私弹窗显示后，请求站点配置信息")
        // The callback first stores the site info. It then pushes the theme colour into static
        // fields of the empty layout and refresh header widgets, sets and applies gray mode to
        // this window, and finally preloads data.
        SplashAdLoader.fetchSiteInfo(this) { siteInfoResult: RequestSiteInfoResult ->
            LogUtils.d("AppSplashUtil.requestConfig，请求站点配置信息结束")
            SiteInfoHandler.save(this, siteInfoResult)
            val themeColor = AppThemeInstance.getInstance().getThemeColor()
            // EmptyLayout receives the colour as an RGB string; the refresh headers receive the
            // int value.
            EmptyLayout.themeColor = ColorUtils.int2RgbString(themeColor)
            CustomRefreshHeader.k = themeColor
            SmartRefreshHeaderView.themeColor = themeColor
            // The flags are set first and then applied to this window, so the current screen
            // reflects them.
            GrayModeHelper.getInstance().setGlobalGray(AppThemeInstance.getInstance().isGlobalGray())
            GrayModeHelper.getInstance().setHomeGray(AppThemeInstance.getInstance().isHomeGray())
            GrayModeHelper.getInstance().applyGlobalGray(window)
            GrayModeHelper.getInstance().applyHomeGray(window)
            // advertReady is set only after preloading finishes. showAdvertIfReady then proceeds
            // if configReady is also set.
            preloadData {
                advertReady = true
                showAdvertIfReady()
            }
        }
        // The third-party SDK setup sits outside the site-info callback, so it does not wait for
        // that response.
        SdkInitializer.initThirdSdk(this)
        LogUtils.d("proceedAfterPrivacy隐私弹窗显示后，初始化三方sdk")
    }

    override fun needShowGuide(): Boolean {
        // The guide shows only on first launch and only when the theme enables it.
        return SdkInitializer.isFirstLaunch(this) && AppThemeInstance.getInstance().isGuideEnabled()
    }

    override fun needShowPrivacy(): Boolean {
        // The privacy view keeps appearing on each launch until the user has agreed.
        return !SdkInitializer.isPrivacyAgreed(this)
    }

    override fun showGuide() {
        LogUtils.d("showGuide显示引导页")
        val guideView = GuideView(this)
        guideView.setOnFinish { onGuideFinished() }
        addToSplashContainer(guideView)
    }

    override fun showPrivacy() {
        LogUtils.d("showPrivacy显示隐私弹窗")
        // Calls made while a privacy view exists are ignored, so only one is in the container at a
        // time.
        if (privacyView != null) return
        SdkInitializer.onPrivacyShow(this)
        // 构造隐私弹窗并插入 splashContainer
        privacyView = PrivacyView(this)
        privacyView!!.setOnPrivacyListener(object :
            PrivacyView.OnPrivacyListener {
            override fun onAgree() {
                // Both buttons wait for the dismiss animation, run the matching callback, then
                // remove the view and clear the field. Clearing it lets showPrivacy build a new
                // view later.
                privacyView?.dismiss {
                    onPrivacyAgreed()
                    privacyView?.let {
                        removeFromSplashContainer(it)
                        privacyView = null
                    }
                }
            }

            override fun onDisagree() {
                privacyView?.dismiss {
                    onPrivacyDisagree()
                    privacyView?.let {
                        removeFromSplashContainer(it)
                        privacyView = null
                    }
                }
            }
        })
        addToSplashContainer(privacyView!!)
        // 等待布局完成后再展示
        privacyView!!.post { privacyView!!.startShow() }
    }

    override fun onPrivacyDisagree() {
        // Declining shows the basic-function dialog when the site enables it; otherwise the
        // activity closes.
        if (SiteRuleUtils.isBasicModeDialogEnabled()) {
            showBasicFunctionDialog()
        } else {
            finish()
        }
    }

    override fun isBackPressed(): Boolean = false

    override fun setPresenter(presenter: MainActivityWrapper.Presenter) {
        // The cast throws if a presenter of another type is passed.
        this.presenter = presenter as MainActivityPresenter
    }

    // ==================== 内部方法 ====================

    fun hasLaunchData(intent: Intent): Boolean {
        // Checks the same three sources the launch handlers read: the data extra, the intent's
        // data URI and the shortcut channel extra. Any non-empty one counts. The handlers clear
        // them after use, so an intent that has already been routed returns false here.
        val dataExtra = intent.getStringExtra("data")
        if (dataExtra != null && dataExtra.length > 0) return true
        val dataString = intent.dataString
        if (dataString != null && dataString.length > 0) return true
        val shortcutChannelData = intent.getStringExtra("SHORTCUT_EXTRA_PARAM_CHANNEL_DATA")
        if (shortcutChannelData != null && shortcutChannelData.length > 0) return true
        return false
    }

    fun preloadData(onReady: () -> Unit) {
        LogUtils.d("handleMainBefore显示首页内容前")
        // With forced relogin on, a logged-in user whose token is no longer valid has the user
        // info cleared before anything else loads.
        if (SiteRuleUtils.isForceRelogin() && UserManager.getInstance().isLogin() &&
            !UserManager.getInstance().isTokenValid()
        ) {
            UserManager.getInstance().setUserInfo(null)
        }
        val broadcastAd = AdvertManager.getInstance().getLocalAdvert(this)
        // The local ad list goes to checkCache; a null list is replaced by an empty ArrayList.
        AdvertManager.getInstance().checkCache(this, broadcastAd.first ?: ArrayList())
        presenter.userLocalData(false)
        UserDataInitializer.init(this)
        ConfigPreloader.init(this)
        ConfigPreloader.preload()
        // onReady runs on the main thread 200 ms after the synchronous preload calls above.
        lifecycleScope.launch {
            delay(200L)
            onReady()
        }
    }

    fun initHomeTabs() {
        // appTheme is assigned before the separate-home check, so it is set on every path,
        // including the early return.
        appTheme = AppThemeInstance.getInstance().getAppTheme()
        if (hasSeparateHomePage()) return
        // Tab 初始化
        footList.clear()
        val list = SiteRuleUtils.handleHomePageFootListCustomLogic(this, appTheme.footList)
        footList.addAll(list)
        // Adapter 初始化
        setupFootBar()
        mVuPagerAdapter = VuPagerAdapter(supportFragmentManager, footList)
        viewPagerMain.adapter = mVuPagerAdapter

        // Keeps the foot adapter's selected position in step with pager swipes.
        viewPagerMain.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                footAdapter?.setSelectedPosition(position)
            }
        })
        initMainTabs()
    }

    /**
     * 首页 Tab 初始化完成后调用
     */
    fun initMainTabs() {
        LogUtils.d("handleMainBefore显示首页内容后")
        // Stacked cards load asynchronously. They are shown over the root view only if the guard
        // does not block them when the data arrives.
        if (SiteRuleUtils.isStackCardsEnabled()) {
            StackCardsMainUtil.loadData { newsItemBeans ->
                if (!StackCardsGuard.isBlocked()) {
                    StackCardsMainUtil.show(context, rootView as ViewGroup, newsItemBeans)
                }
            }
        }
        // The bar is either hidden outright or wired to the keyboard observer.
        if (SiteRuleUtils.isHideMagicIndicator()) {
            setMagicIndicatorMainVisibility(View.GONE)
        } else {
            setupMagicIndicator()
        }
    }

    fun bindContentView() {
        // All view lookups happen here; the lateinit fields throw if read before this runs.
        drawerLayout = findViewById(R.id.drawer_layout)
        viewPagerMain = findViewById(R.id.view_pager_main)
        tabGradientDivider = findViewById(R.id.tab_gradient_divider)
        viewAcrShadowEerDuosi = findViewById(R.id.view_acr_shadow_eerduosi)
        viewAcrEerDuosi = findViewById(R.id.view_acr_eerduosi)
        magicIndicatorMain = findViewById(R.id.magic_indicator_main)
        viewAcrShadow = findViewById(R.id.view_acr_shadow)
        viewAcr = findViewById(R.id.view_acr)
        // EErDuoSi sites draw the bar on an asset background.
        if (SiteVariantFlags.isEErDuoSi()) {
            ImageLoader.loadAssetBackground(magicIndicatorMain, "icon_foot_nav.png")
        }
    }

    /**
     * 关闭左侧抽屉，抽屉关闭后回调 block；抽屉未打开时返回 false。
     */
    fun closeDrawer(block: ((View) -> Unit)? = null): Boolean {
        // When the drawer is missing or not open, this returns false without registering anything,
        // so block does not run.
        if (drawerLayout?.isDrawerOpen(GravityCompat.START) != true) return false
        var closedListener: DrawerListenerBuilder? = null
        // The listener removes itself on the first close, so block runs once per call.
        closedListener = drawerLayout?.drawerListener {
            onDrawerClosed { view ->
                if (closedListener != null) {
                    drawerLayout?.removeDrawerListener(closedListener!!)
                }
                block?.invoke(view)
            }
        }
        drawerLayout?.closeDrawer(GravityCompat.START)
        // Unlocks the drawer, undoing the LOCK_MODE_LOCKED_OPEN set by showQinLaiNavigation.
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        return true
    }

    /**
     * 处理 Intent 中的导航信息。
     */
    fun handleNavigationIntent(intent: Intent?) {
        intent ?: return
        // Does nothing without extras or before the pager adapter exists.
        val extras = intent.extras ?: return
        val viewPager = viewPagerMain
        val adapter = mVuPagerAdapter ?: return
        // Reads the activity's current intent. onNewIntent calls setIntent first, so this is the
        // same intent. The cancellation flag resets the pager and indicator to the first tab.
        if (getIntent().getBooleanExtra("cancellation", false)) {
            viewPager.setCurrentItem(0)
            magicIndicatorMain.onPageSelected(0)
        }
        if (!extras.containsKey("first_navigation_position")) return
        val firstPos = extras.getInt("first_navigation_position", -1)
        // Only valid indices switch the tab. With 5 tabs, 0 to 4 are used, while -1 or 5 stop
        // here.
        if (firstPos !in 0 until adapter.count) return
        viewPager.setCurrentItem(firstPos, false)
        ImmersiveUtils.setStatusBarDarkText(this)
        closeDrawer()
        // 返回到二楼
        if (SiteVariantFlags.hasSecondFloor()) backToSecondFloor()
        // 二级导航
        val secondPos = extras.getInt("second_navigation", -1)
        // Second and third levels apply only when present and non-negative; fragments of other
        // types ignore them.
        if (secondPos < 0) return
        val frag = adapter.getFragment(firstPos) ?: return
        when (frag) {
            is MainHuiZhouFragment -> frag.setCurrentPosition(secondPos)
            is MainBeiHaiFragment -> frag.setCurrentPosition(secondPos)
            is MainQinLaiFragment -> frag.setCurrentPosition(secondPos)
            is MainFragment -> {
                // Only MainFragment takes a third-level index, and it is tied to the second-level
                // position.
                frag.setCurrentPosition(secondPos)
                if (!extras.containsKey("third_navigation")) return
                val third = extras.getInt("third_navigation", -1)
                if (third < 0) return
                frag.setThirdChannelCurrentPosition(secondPos, third)
            }
        }
    }

    /**
     * 处理推送 Intent。
     */
    fun handlePushIntent(intent: Intent) {
        val data = intent.getStringExtra("data") ?: return
        if (data.isEmpty()) return
        // The parsed push is routed, then the extra is overwritten with an empty string so
        // hasLaunchData and later calls treat it as consumed.
        val pushBean = GsonUtils.fromJson(data, PushBean::class.java)
        PushRouter.handle(this, pushBean)
        intent.putExtra("data", "")
    }

    /**
     * 处理 URI Intent。
     */
    fun handleUriIntent(intent: Intent) {
        val uri = intent.dataString ?: return
        if (uri.isEmpty()) return
        UriRouter.handle(this, uri)
        // Clearing the data URI marks it consumed for hasLaunchData and for later calls.
        intent.data = null
    }

    /**
     * 处理桌面快捷方式跳转
     */
    fun handleShortcutIntent(intent: Intent) {
        // Missing, empty or unparsable shortcut data returns here and leaves both extras in place.
        val channelBean = parseJsonExtra(
            intent,
            "SHORTCUT_EXTRA_PARAM_CHANNEL_DATA",
            ChannelBean::class.java
        ) ?: return

        val isQuXian = intent.getBooleanExtra(
            "SHORTCUT_EXTRA_PARAM_IS_QUXIAN_SELECT",
            false
        )
        // A QuXian shortcut saves the selection. Then, on the pager's message queue, it switches
        // to page 1 if the adapter has any pages and posts QuXianEvent. Posting lets the adapter
        // be set first while tabs are still being built.
        if (isQuXian) {
            QuXianSelector.save(this, channelBean)
            viewPagerMain.post {
                if (viewPagerMain.adapter != null) {
                    val count = viewPagerMain.adapter?.count
                    if (count!! > 0) {
                        viewPagerMain.currentItem = 1
                    }
                }
                EventBus.getDefault().post(QuXianEvent(channelBean))
            }
        } else {
            // Other shortcuts open the channel directly.
            ChannelRouter.open(this, channelBean)
        }

        // Both extras are removed so the same shortcut is not handled twice.
        intent.removeExtra("SHORTCUT_EXTRA_PARAM_IS_QUXIAN_SELECT")
        intent.removeExtra("SHORTCUT_EXTRA_PARAM_CHANNEL_DATA")
    }

    /**
     * 检查剪贴板中的邀请码。
     */
    fun checkClipboardInvite() {
        // Only invite sites check the clipboard, 1000 ms after the call.
        if (SiteVariantFlags.isInviteSite() || SiteVariantFlags.isInviteOnlySite()) {
            lifecycleScope.launch {
                delay(1000L)
                val content = ClipboardUtils.getText().toString()
                if (TextUtils.isEmpty(content)) return@launch
                // The text must contain the xymm- marker, and no invite code may be stored yet.
                // The whole clipboard text is then saved as the code, so later checks stop at the
                // stored-code test.
                if (!content.contains("xymm-")) return@launch
                val inviteManager = InviteManager(context)
                if (!TextUtils.isEmpty(inviteManager.getInviteCode())) return@launch
                // Opens the invite web page through the /main/url route, telling it not to use the
                // page's HTML title.
                ARouter.getInstance().build("/main/url")
                    .withParcelable(
                        "web_bean",
                        WebBean(
                            18,
                            "邀请好友",
                            "https://invite.example/h5/InvitePage/index.html#/"
                        )
                    )
                    .withBoolean("getHtmlTitle", false)
                    .navigation()
                inviteManager.saveInviteCode(content)
            }
        }
    }

    // ==================== 底部导航栏 ====================

    /**
     * 根据主题配置调整凸起按钮样式，并绑定底部 MagicIndicator。
     */
    private fun setupFootBar() {
        // The raised button is used only when footAcr is 1 and the even-tab style four does not
        // apply. The foot style then picks the layout: style 4 gives a resized icon, style 2 gives
        // the EErDuoSi variants with a 45 dp bar and a 44 dp button, and any other style gives the
        // default button and shadow.
        if (appTheme.footAcr == 1 && !isTabStyleFour()) {
            if (isLargeAcrStyle()) {
                val params = viewAcr.layoutParams as RelativeLayout.LayoutParams
                // The large icon is 47 x 35 dp with a 7 dp bottom margin; otherwise the icon is 37
                // x 37 dp with a 6 dp margin.
                if (SiteVariantFlags.isLargeAcrIcon()) {
                    params.width = SizeUtils.dp2px(47.0f)
                    params.height = SizeUtils.dp2px(35.0f)
                    params.bottomMargin = SizeUtils.dp2px(7.0f)
                } else {
                    params.width = SizeUtils.dp2px(37.0f)
                    params.height = SizeUtils.dp2px(37.0f)
                    params.bottomMargin = SizeUtils.dp2px(6.0f)
                }
                viewAcr.layoutParams = params
                viewAcr.setBackgroundResource(R.color.trans)
                viewAcr.visibility = View.VISIBLE
            } else if (isTabStyleTwo()) {
                if (SiteVariantFlags.isEErDuoSi()) {
                    viewAcrShadowEerDuosi.visibility = View.VISIBLE
                } else {
                    viewAcrEerDuosi.visibility = View.VISIBLE
                    val drawable: Drawable? = viewAcrEerDuosi.background
                    if (drawable != null) {
                        // Same zero colour filter that handleBlackMode sets when night mode is
                        // off.
                        drawable.setColorFilter(0, PorterDuff.Mode.SRC_ATOP)
                    }
                }
                val indicatorParams = magicIndicatorMain.layoutParams as RelativeLayout.LayoutParams
                indicatorParams.height = SizeUtils.dp2px(45.0f)
                magicIndicatorMain.layoutParams = indicatorParams
                val acrParams = viewAcr.layoutParams as RelativeLayout.LayoutParams
                acrParams.width = SizeUtils.dp2px(44.0f)
                acrParams.height = SizeUtils.dp2px(44.0f)
                // The bottom margin is 0 when the site asks for no margin, else 8 dp.
                acrParams.bottomMargin = if (SiteVariantFlags.isAcrNoMargin()) 0 else SizeUtils.dp2px(8.0f)
                viewAcr.layoutParams = acrParams
                viewAcr.setBackgroundResource(R.color.trans)
                viewAcr.visibility = View.VISIBLE
            } else {
                viewAcr.visibility = View.VISIBLE
                viewAcrShadow.visibility = View.VISIBLE
            }
        } else {
            // Without the raised button, the button and its shadow are hidden.
            viewAcr.visibility = View.GONE
            viewAcrShadow.visibility = View.GONE
        }
        // The navigator adapter receives viewAcr and footAdapter, then the indicator is bound to
        // page changes of viewPagerMain.
        val navigator = CommonNavigator(this)
        navigator.isAdjustMode = true
        footAdapter = FootAdapter(this, footList)
        navigatorAdapter = MainNavigatorAdapter(appTheme, viewAcr, footAdapter)
        navigator.adapter = navigatorAdapter
        magicIndicatorMain.navigator = navigator
        ViewPagerHelper.bind(magicIndicatorMain, viewPagerMain)
    }

    /**
     * 监听窗口状态，多窗口模式下始终显示底部导航。
     */
    fun setupMagicIndicator() {
        // In multi-window mode the state is forced to 0, so the bar stays visible. The lambda
        // returns false in that mode and true otherwise.
        KeyboardHeightObserver.observe(window) { state ->
            val inMultiWindowMode = isInMultiWindowMode
            var value = state
            if (inMultiWindowMode) {
                value = 0
            }
            applyMainTabsVisibility(value!!)
            !inMultiWindowMode
        }
    }

    /** state 为 0 时显示底部导航，否则隐藏 */
    fun applyMainTabsVisibility(state: Int) {
        // State 0 shows the bar and restores only the views tagged 100 by hideViewTemporarily. Any
        // other state hides the bar and tags the views that were visible.
        if (state == 0) {
            magicIndicatorMain.visibility = View.VISIBLE
            restoreViewVisibility(viewAcr)
            restoreViewVisibility(viewAcrEerDuosi)
            restoreViewVisibility(viewAcrShadow)
            restoreViewVisibility(viewAcrShadowEerDuosi)
        } else {
            magicIndicatorMain.visibility = View.GONE
            hideViewTemporarily(viewAcr)
            hideViewTemporarily(viewAcrEerDuosi)
            hideViewTemporarily(viewAcrShadow)
            hideViewTemporarily(viewAcrShadowEerDuosi)
        }
    }

    fun setMagicIndicatorMainVisibility(visibility: Int) {
        magicIndicatorMain.visibility = visibility
        // Showing restores viewAcr only if it carries the tag 100 from an earlier hide.
        if (visibility == View.VISIBLE && viewAcr.tag != null && viewAcr.tag as Int == 100) {
            viewAcr.visibility = View.VISIBLE
            return
        }
        // Hiding tags viewAcr only when it was visible, so a button that setupFootBar hid stays
        // hidden.
        if (visibility == View.GONE && viewAcr.visibility == View.VISIBLE) {
            viewAcr.visibility = View.GONE
            viewAcr.tag = 100
        }
    }

    fun isTabStyleFour(): Boolean {
        val size = footList.size
        // Even tab counts qualify. With footAcr 1 and the acr flag on, 4 tabs give true and 5 give
        // false.
        return appTheme.footAcr == 1 && AppThemeInstance.getInstance().isAcrEnabled(this) &&
            (size and 1) == 0
    }

    fun isTabStyleTwo() = SiteRuleUtils.getFootStyle() == 2

    fun isLargeAcrStyle() = SiteRuleUtils.getFootStyle() == 4

    /**
     * 暂时隐藏视图并标记，以便后续恢复。
     */
    fun hideViewTemporarily(view: View?) {
        // Only visible views are hidden and tagged, so views that were already hidden are not
        // shown by restoreViewVisibility.
        if (view?.visibility == View.VISIBLE) {
            view.visibility = View.GONE
            view.tag = 100 // 标记为暂时隐藏
        }
    }

    /**
     * 恢复之前被 hideViewTemporarily 隐藏的视图的可见性。
     */
    fun restoreViewVisibility(view: View?) {
        if (view?.tag != null && view.tag as Int == 100) {
            view.visibility = View.VISIBLE
        }
    }

    // ==================== 生命周期 ====================

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent runs before the handlers so getIntent() returns this intent inside them.
        setIntent(intent)
        // 统一处理所有 Intent
        handleUriIntent(intent)
        handlePushIntent(intent)
        handleNavigationIntent(intent)
        handleShortcutIntent(intent)
        checkClipboardInvite()
        // 跳过广告时清空导航并重新走启动流程
        if (intent.getBooleanExtra("KEY_SKIP_ADVERT", false)) {
            // Tabs are emptied and both adapters refreshed before the launch restarts; the
            // restarted flow rebuilds them through initHomeTabs.
            footList.clear()
            navigatorAdapter?.notifyDataSetChanged()
            mVuPagerAdapter?.notifyDataSetChanged()
            startLaunch()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to the share SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart() {
        super.onStart()
        if (SiteVariantFlags.isInviteSite()) {
            // Registration here is paired with unregister in onStop, both only for invite sites.
            ScreenWatcher.getInstance().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (SiteVariantFlags.isInviteSite()) {
            ScreenWatcher.getInstance().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        SdkInitializer.onResume()
        // 启动堆叠卡片滑动检测
        StackCardsMainUtil.onResume()
        // 记录当前所在的底部栏目
        val index = viewPagerMain.currentItem
        // The empty check guards the footList lookup before tabs exist. Otherwise the tracker is
        // reset and the current tab's name is entered.
        if (footList.isEmpty()) return
        val bean = footList[index]
        val name = bean.name
        ChannelTracker.getInstance().reset()
        ChannelTracker.getInstance().enter(name, true)
    }

    override fun onPause() {
        super.onPause()
        // 停止堆叠卡片滑动检测，释放资源
        StackCardsMainUtil.onPause()
    }

    override fun onDestroy() {
        // The exit statistic is recorded before super.onDestroy.
        AppStatisticUtils.getInstance().onAppExit()
        super.onDestroy()
        // 停止音频播放
        stopAudio()
        // Stops the logic service through the application context.
        AppInfoUtils.getContext().stopService(Intent(this, ALogicService::class.java))
        AppThemeInstance.getInstance().setAppRunning(false)
        // Theme state is reset unless the aging version flag is set.
        if (!SpUtils.getBoolean(context, "KEY_AGING_VERSION", false)) {
            AppThemeInstance.getInstance().reset()
        }
        // Sticky events are dropped so a new instance does not receive them.
        EventBus.getDefault().removeAllStickyEvents()
        // The privacy view is dismissed with an empty callback and the field is cleared.
        privacyView?.let { privacyView ->
            privacyView.dismiss {}
            this.privacyView = null
        }
        // Resetting the static flag lets isQinLaiNavigation be true again on the next launch.
        QinLaiNavigationFragment.isHomePageOpened = false
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Back is ignored until launch has finished. After that, each handler in turn may consume
        // it: drawer, audio, the current tab's page, then the second floor.
        if (currentLaunchState() != BaseLaunchActivity.LaunchState.FINISHED) return
        if (closeDrawer()) return
        if (AudioPlayManager.handleBackPressed(this)) return
        if (dispatchBackPressed()) return
        if (SiteVariantFlags.hasSecondFloor() && backToSecondFloor()) return

        // Two presses within 2000 ms exit. For example, a first press at 10000 ms shows the toast;
        // a press at 11500 ms (1500 apart) exits, but one at 12500 ms (2500 apart) shows the toast
        // again.
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastBackPressTime > 2000L) {
            ToastUtils.showRes(R.string.main_string_exit)
            lastBackPressTime = currentTimeMillis
            return
        }
        stopAudio()
        AppThemeInstance.getInstance().setAppRunning(false)
        // If ExitHelper does not handle the exit, the task moves to the background instead.
        if (!ExitHelper.handleExit(this)) moveTaskToBack(true)
    }

    /** 停止并释放音频播放 */
    fun stopAudio() {
        // Releases the list player, if any, then the manager itself.
        val player: ListAudioPlayer? = AudioPlayManager.getInstance().getListAudioPlayer()
        player?.release()
        AudioPlayManager.release()
    }

    /** Shows the bottom tab of the tool type (compared case-insensitively); none when no tab has it. */
    fun selectTool(toolType: String) {
        val index = footList.indexOfFirst { it.toolType.equals(toolType, true) }
        if (index >= 0) viewPagerMain.currentItem = index
    }

    /**
     * 把返回键交给当前底部栏目的页面处理
     */
    fun dispatchBackPressed(): Boolean {
        val viewPager = viewPagerMain
        // Returns false when tabs are missing, the index has no foot entry, or the fragment has
        // not been created.
        val pagerAdapter = mVuPagerAdapter ?: return false
        val currentItem = viewPager.currentItem
        val footBean = footList.getOrNull(currentItem)
        val toolType = footBean?.toolType ?: return false
        val currentFragment = pagerAdapter.getFragment(currentItem) ?: return false

        // Epaper tabs pass back to the reading page inside MainFragment. Outlink and news tabs
        // call MainFragment.onBackPressed. Any other tool type does not consume back.
        return if (toolType.equals(AppTheme.ToolType.epaper.toString(), true)) {
            ePaperBackPressed(currentFragment)
        } else if (toolType.equals(AppTheme.ToolType.outlink.toString(), true)) {
            currentFragment is MainFragment && currentFragment.onBackPressed()
        } else if (toolType.equals(AppTheme.ToolType.news.toString(), true)) {
            currentFragment is MainFragment && currentFragment.onBackPressed()
        } else false
    }

    /**
     * 电子报栏目的返回按钮处理。
     */
    fun ePaperBackPressed(fragment: Fragment): Boolean {
        if (fragment !is MainFragment) return false
        val fragmentList = fragment.fragmentList
        // Takes the first ReadNewsFragment in the list; if there is none, back is not consumed.
        val readNewsFragment = fragmentList.firstOrNull { it is ReadNewsFragment } as? ReadNewsFragment
            ?: return false
        return readNewsFragment.onBackPressed()
    }

    fun backToSecondFloor(): Boolean {
        // Only the first tab is checked. While its refresh layout is in either two-level state,
        // the layout is collapsed and back is consumed.
        if (viewPagerMain.currentItem == 0) {
            val currentFragment = mVuPagerAdapter?.getFragment(viewPagerMain.currentItem) as? MainFragment
            if (currentFragment is SecondFloorFragment) {
                if (currentFragment.getRefreshLayoutState() == RefreshState.TwoLevel
                    || currentFragment.getRefreshLayoutState() == RefreshState.TwoLevelReleased
                ) {
                    currentFragment.finishTwoLevel()
                    return true
                }
            }
        }
        return false
    }

    // ==================== 用户数据 ====================

    fun reportLaunchStatistics() {
        // Statistics start with empty params. Logged-in users also get the notification event,
        // user id, binding, daily login event and crash-report id, and the param provider is set
        // last.
        AppStatisticUtils.getInstance().initParams(HashMap())
        AppStatisticUtils.getInstance().onAppStart()
        if (UserManager.getInstance().isLogin()) {
            openNotificationStatistic(null)
            setUserStatisticId()
            AppStatisticUtils.getInstance().bindUser(context)
            userPerDayLoginStatistic()
            CrashReport.setUserId(UserManager.getInstance().getUserId())
        }
        AppStatisticUtils.getInstance().setParamProvider(StatisticParamProvider())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openNotificationStatistic(event: AppBackFromSystemSettingEvent?) {
        // Also called directly with null at launch and on login. It only checks whether
        // notifications are enabled.
        if (NotificationUtils.areNotificationsEnabled()) {
            AppStatisticUtils.getInstance().onEvent("open_app_push", null)
        }
    }

    /**
     * 设置用户 ID 用于统计上报
     */
    fun setUserStatisticId() {
        if (UserManager.getInstance().isLogin()) {
            // The user id is stored as a string.
            UserPropertyStore.getInstance()
                .put("user_id", "" + UserManager.getInstance().getUserId())
        }
    }

    fun userPerDayLoginStatistic() {
        if (UserManager.getInstance().isLogin()) {
            AppStatisticUtils.getInstance()
                .onEvent("user_login", null)
        }
    }

    override fun handleUserInfo(bean: UserInfoBean?) {
        // Stores the info and posts RELOAD_USER_UI. refreshUserInfo reacts only to
        // RELOAD_USER_INFO, so this post does not trigger another request.
        UserManager.getInstance().setUserInfo(bean)
        EventBus.getDefault().post(MediaCheckEvent(MediaCheckEvent.RELOAD_USER_UI))
    }

    override fun handleUserFollowList() {
        EventBus.getDefault().post(FollowListChangeEvent())
    }

    override fun handleError(show: Boolean, message: String?, code: Int, url: String?) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserInfo(event: MediaCheckEvent) {
        if (UserManager.getInstance().isLogin()) {
            // Only logged-in users with the RELOAD_USER_INFO type trigger a presenter request; its
            // result comes back through handleUserInfo.
            if (event.getType() == MediaCheckEvent.RELOAD_USER_INFO) {
                val params = UserInfoParams()
                params.userId = UserManager.getInstance().getUserId()
                presenter.userInfo(params)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChangedEvent(event: LoginSuccessEvent) {
        // Handles login changes in both directions. When logged in, the push alias, statistics
        // user and user id are bound; otherwise they are unbound and user_id is removed.
        presenter.userLocalData(true)
        CrashReport.setUserId(UserManager.getInstance().getUserId())
        if (UserManager.getInstance().isLogin()) {
            openNotificationStatistic(null)
            userPerDayLoginStatistic()
            PushAliasManager.getInstance().bind()
            AppStatisticUtils.getInstance().bindUser(context)
            setUserStatisticId()
        } else {
            PushAliasManager.getInstance().unbind()
            AppStatisticUtils.getInstance().unbindUser()
            UserPropertyStore.getInstance().remove("user_id")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeUpdateCountEvent(event: SubscribeCountHelper.UpdateCountEvent) {
        // Ignored until setupFootBar creates the adapter.
        navigatorAdapter?.setSubscribeCount(event.getCount())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFootAdapter(event: RefreshMainFootEvent) {
        navigatorAdapter?.notifyDataSetChanged()
    }

    // ==================== 特殊首页分支 ====================

    /**
     * 是否由老年版、MK 服务或青莱导航页代替普通首页。
     */
    fun hasSeparateHomePage(): Boolean = isAgingVersion() || isMkHome() || isQinLaiNavigation()

    /** 老年版分支 */
    fun isAgingVersion(): Boolean =
        SpUtils.getBoolean(this, "KEY_AGING_VERSION", false)

    /** MK 服务分支 */
    fun isMkHome(): Boolean {
        // Requires both the Mk site flag and the service reporting that it is enabled.
        return SiteVariantFlags.isMkSite() &&
            ARouter.getInstance().navigation(MkService::class.java).isMkEnabled()
    }

    /** 青莱导航分支 */
    fun isQinLaiNavigation(): Boolean =
        SiteVariantFlags.isQinLaiSite() && !QinLaiNavigationFragment.isHomePageOpened

    /**
     * 安装包签名校验，期望值为空时直接通过
     */
    private fun checkSignature(): Boolean {
        if (!TextUtils.isEmpty("")) {
            try {
                val signatures = packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES
                ).signatures
                val signature = signatures!![0]
                return DigestUtils.digest(signature!!.toCharsString()) == ""
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                // A missing package returns false, which makes startLaunch show the signature
                // error and end the process.
                return false
            }
        }
        return true
    }

    /**
     * 导航到 MK 服务首页
     */
    fun navigateToMkService() {
        ARouter.getInstance().navigation(MkService::class.java).openMkMain(this)
        // The activity finishes once the Mk main page is opened.
        finish()
    }

    /**
     * 导航到基础版
     */
    fun navigateToBasic(delay: Boolean = false) {
        lifecycleScope.launch {
            // Basic-mode SDK setup runs first. The route then opens after 1000 ms when delay is
            // true, or right away otherwise.
            SdkInitializer.initBasicMode(this@SplashMainActivity)
            // Fully qualified because the Boolean parameter named delay hides the coroutine
            // function.
            kotlinx.coroutines.delay(if (delay) 1000L else 0L)
            ARouter.getInstance()
                .build("/main/BasicFunctionsActivity")
                .withTransition(0, R.anim.fade_out)
                .navigation(this@SplashMainActivity, ActivityNavigationCallback(this@SplashMainActivity))
        }
    }

    /**
     * 导航到老年版
     */
    fun navigateToElderEdition() {
        // JYQH sites open their own elder main activity, and the transition fades this one out.
        ARouter.getInstance().build(
            if (SiteVariantFlags.isJyqhSite())
                "/main/JYQHElderEditionMainActivity"
            else
                "/main/ElderEditionMainActivity"
        )
            .withTransition(0, R.anim.fade_out)
            .navigation(this, ActivityNavigationCallback(this))
    }

    /**
     * 显示青莱导航页面，关闭后进入首页
     */
    fun showQinLaiNavigation() {
        // When the page closes, closeDrawer runs the block only after the drawer has finished
        // closing; the block ends the ad phase and builds the tabs.
        val navigationFragment = QinLaiNavigationFragment {
            closeDrawer {
                onAdvertFinished()
                initHomeTabs()
            }
        }
        addFragment(R.id.flFastHome, navigationFragment)
        // The splash container is removed, and the drawer opens without animation and is locked
        // open so it cannot be swiped shut.
        removeFromSplashContainer(getSplashContainer())
        drawerLayout?.openDrawer(GravityCompat.START, false)
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN)
    }

    /**
     * 显示基本功能模式弹窗，用户可选择正常使用或进入基础版
     */
    fun showBasicFunctionDialog() {
        LogUtils.d("showBasicFunctionDialog显示基础功能模式弹窗")
        BasicFunctionDialog(this)
            .setCallback(object : BasicFunctionDialog.ButtonCallback {
                override fun onConfirm() {
                    // Confirm takes the same agreed path as the privacy view; cancel opens basic
                    // mode without the delay.
                    onPrivacyAgreed()
                }

                override fun onCancel() {
                    navigateToBasic()
                }
            })
            .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VideoShareEvent) {
        // Only type 101 events that carry a bean are shared.
        if (event.bean != null && event.type == 101) {
            val shareInfo = ShareInfo.getShareInfo(event.bean.getArticleBean())
            ShareManager.getInstance().share(activity, shareInfo, false)
        }
    }

    /**
     * 切换首页黑夜模式，同步底部导航与状态栏样式。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleBlackMode(event: MainActivityBlackModeSetEvent) {
        // Requires setupFootBar to have created navigatorAdapter.
        navigatorAdapter!!.setBlackMode(event.isMainActivityBlackMode)
        // Selecting the current page again is posted to the indicator's queue so it redraws in the
        // new mode.
        magicIndicatorMain.post { magicIndicatorMain.onPageSelected(viewPagerMain.currentItem) }
        footAdapter?.setBlackMode(event.isMainActivityBlackMode)
        if (event.isMainActivityBlackMode) {
            magicIndicatorMain.setBackgroundResource(R.color.color_22)
            // Style two colours the tab holder at index 2 instead of viewAcr.
            if (isTabStyleTwo()) {
                navigatorAdapter!!.getTabHolder(2).itemView
                    .setBackgroundResource(R.color.color_22)
            } else {
                viewAcr.setBackgroundResource(R.drawable.shape_foot_acr_bg_black)
            }
            // The EErDuoSi button's background is tinted only while it is visible.
            if (viewAcrEerDuosi.visibility == View.VISIBLE) {
                val drawable: Drawable? = viewAcrEerDuosi.getBackground()
                if (drawable != null) {
                    drawable.setColorFilter(
                        ContextCompat.getColor(this, R.color.color_22),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
            // The status and navigation bars follow the same mode.
            ImmersiveUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_22))
            ImmersiveUtils.setNavigationBarDark(this)
            ImmersiveUtils.setStatusBarLightText(this)
        } else {
            // Light mode mirrors the branch above, with the light colours and a zero colour
            // filter.
            magicIndicatorMain.setBackgroundResource(R.color.login_register_bg)
            if (isTabStyleTwo()) {
                navigatorAdapter!!.getTabHolder(2).itemView
                    .setBackgroundResource(R.color.login_register_bg)
            } else {
                viewAcr.setBackgroundResource(R.drawable.shape_foot_acr_bg)
            }
            if (viewAcrEerDuosi.visibility == View.VISIBLE) {
                val drawable: Drawable? = viewAcrEerDuosi.getBackground()
                if (drawable != null) {
                    drawable.setColorFilter(0, PorterDuff.Mode.SRC_ATOP)
                }
            }
            ImmersiveUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_ef))
            ImmersiveUtils.setNavigationBarLight(this)
            ImmersiveUtils.setStatusBarDarkText(this)
        }
    }

    /**
     * 解析 Intent 中的 Json Extra
     */
    fun <T> parseJsonExtra(
        intent: Intent,
        key: String,
        clazz: Class<T>
    ): T? {
        val gson = Gson()
        val jsonString = intent.getStringExtra(key)
        // Returns null for a missing or empty extra.
        return if (jsonString.isNullOrEmpty()) {
            null // Intent 中没有该 key 的数据
        } else {
            try {
                gson.fromJson(jsonString, clazz)
            } catch (e: JsonSyntaxException) {
                // Syntax errors are logged and give null instead of throwing; other exception
                // types are not caught here.
                Log.e("parseJsonExtra", "解析 $key 失败: ${e.message}")
                null
            }
        }
    }

}
