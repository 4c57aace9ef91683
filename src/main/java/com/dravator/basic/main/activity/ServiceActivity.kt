/*
 * Shows a service list under a title bar. initContent binds the views, injects the routed newsItem
 * and sets the title. It then picks a fragment route from the theme and build edition and attaches
 * that fragment to the content frame. The isAnimation extra is stored in animateClose, which
 * finish reads to play a closing animation; the flag stays false until initContent reads it.
 */
package com.dravator.basic.main.activity

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.utils.StatusBarUtils
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.utils.AppVariantUtils
import com.dravator.basic.main.R
import app.launch.TitleBarUtils

/**
 * 服务显示页面
 */
@Route(path = "/main/activity/ServiceActivity")
class ServiceActivity : BaseActivity() {

    lateinit var titleTv: TextView
    lateinit var contentFrame: FrameLayout
    lateinit var rightButton: ImageButton

    @JvmField
    @Autowired
    var newsItem: NewsItemBean? = null
    var contentFragment: Fragment? = null
    var animateClose // 进入该界面时是否有动画，如果有，则关闭时需要相应的动画
            = false

    private fun bindViews(contentView: View) {
        titleTv = contentView.findViewById(R.id.title_tv)
        contentFrame = contentView.findViewById(R.id.fl_content)
        rightButton = contentView.findViewById(R.id.right_btn)
    }

    private fun closeActivity(view: View) {
        finish()
    }

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_service
    }

    override fun initContent() {
        bindViews(rootView)
        val llTitleContainer = findViewById<View>(R.id.ll_title_container)
        TitleBarUtils.adaptTitleBar(this, llTitleContainer)
        // The title check below needs this call to run first, because this call fills in newsItem.
        ARouter.getInstance().inject(this)
        animateClose = intent.getBooleanExtra("isAnimation", false)
        // The card title is used when there is one. With no item, no card or an empty title, the
        // hot-services string is shown instead. Either text is later passed to the fragment as
        // serviceTitle.
        if (null != newsItem && null != newsItem!!.styleCardBean && !TextUtils.isEmpty(
                newsItem!!.styleCardBean.title
            )
        ) {
            titleTv.text = newsItem!!.styleCardBean.title
        } else {
            titleTv.text = resources.getString(R.string.hot_services)
        }

        rightButton.setOnClickListener { v -> closeActivity(v) }
        StatusBarUtils.setStatusBar(this)

        // A fragment already attached to the frame is reused, so a second copy is not built.
        contentFragment =
            supportFragmentManager.findFragmentById(R.id.fl_content)
        run {
            // When the app theme is enabled, the default list route is kept. Otherwise the first
            // matching edition wins: for example, an HJ edition gets /main/HJServiceListFragment
            // even if a later check would also match.
            var routePath = "/main/serviceListFragment"
            val themeEnabled = AppThemeInstance.getInstance().isAppThemeEnabled(context)
            if (!themeEnabled) {
                if (AppVariantUtils.isHJServiceEdition()) {
                    routePath = "/main/HJServiceListFragment"
                } else if (AppVariantUtils.isSjServiceEdition()) {
                    routePath = "/main/SjServiceFragment"
                } else if (AppVariantUtils.isGovernmentServiceEdition()) {
                    routePath = "/main/GovernmentServiceFragment"
                } else if (AppVariantUtils.isDGServiceEdition()) {
                    // The DG edition also hides the title container, not just the route.
                    llTitleContainer.visibility = View.GONE
                    routePath = "/main/DGServiceFragment"
                }
            }
            contentFragment = contentFragment ?: ARouter.getInstance()
                .build(routePath)
                .withString("tabName", "activity")
                .withBoolean("isDetaild", true)
                .withString("serviceTitle", titleTv.text.toString())
                .navigation() as Fragment?
        }
        // Only an unattached fragment is added, so an existing one is not committed twice.
        if (!contentFragment!!.isAdded) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fl_content, contentFragment!!)
                .commit()
        }
    }

    override fun finish() {
        super.finish()

        // Called after super.finish so the close animation replaces the default exit transition.
        if (animateClose) {
            overridePendingTransition(0, R.anim.activity_close)
        }
    }

}
