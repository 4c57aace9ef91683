/*
 * Shows the child channels of the channel code injected by ARouter as tabs over a ViewPager, one
 * fragment per tab. initWidget wires the buttons and the avatar, and gives the pager adapter the
 * shared fragments list. initData and reload both call loadChannels, which shows the loading state
 * and requests the channel list with caching on. onChannelsLoaded refills channels and fragments
 * together, builds a fresh navigator over the channels, binds it to the pager, and passes the
 * fragments to the adapter again. Tab i and page i always come from the same channel entry.
 */
package com.dravator.basic.main.activity

import app.news.adapter.TabFragmentPagerAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.utils.ImageLoader
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.core.widget.CustomLinePageIndicator
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.params.main.ChannelListParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.ChannelListResult
import com.dravator.basic.dao.utils.AppVariantUtils
import com.dravator.basic.dao.utils.ChannelRequests
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.ActivityChannelInnermodule46Binding
import com.dravator.basic.main.widget.Main2ChannelTitleView
import constant.UrlConstants
import images.loadResource
import launch.ChannelFragmentFactory
import launch.LaunchRouter
import loadstate.LoadStateHelper
import app.user.UserManager
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import java.util.ArrayList

@Route(path = "/main/InnerModule46ChannelActivity")
class InnerModule46ChannelActivity : BaseViewBindingActivity<ActivityChannelInnermodule46Binding>() {

    /**
     * Filled by ARouter.inject in initBundle, before loadChannels reads it. It stays null if the
     * caller passed no code.
     */
    @Autowired(name = "channelCode")
    @JvmField
    var channelCode: String? = null

    /**
     * Created in initWidget and dereferenced with !! in onChannelsLoaded, so initWidget must run
     * before a result can arrive.
     */
    private var mAdapter: TabFragmentPagerAdapter? = null
    /**
     * Kept index-aligned with fragments: channels[i] titles tab i, and fragments[i] is page i.
     */
    private var channels = ArrayList<ChannelBean>()
    private var fragments = ArrayList<Fragment>()

    override fun initBundle(savedInstanceState: Bundle?): Boolean {
        // Injects before the base setup continues, so channelCode is set by the time initData
        // triggers loadChannels.
        ARouter.getInstance().inject(this) // 自动注入
        return super.initBundle(savedInstanceState)
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        binding.ivBack.setOnClickListener(::onBackClick)
        binding.ivAvatar.setOnClickListener(::onAvatarClick)

        // Load avatar
        if (UserManager.getInstance().isLogin()) {
            // For a signed-in user, loads the audited avatar with a circle placeholder and the
            // default user image as fallback. Otherwise the default image is shown directly.
            ImageLoader.loadImage(3, context, binding.ivAvatar, UserManager.getInstance().getUserInfo().headimgAudited,
                R.drawable.ic_circle_replace, R.drawable.ic_user_default)
        } else {
            binding.ivAvatar.loadResource(R.drawable.ic_user_default)
        }

        // Init adapter
        mAdapter = TabFragmentPagerAdapter(supportFragmentManager)
        mAdapter!!.setFragments(fragments)
        binding.vpContent.adapter = mAdapter
        // Keeps up to 10 pages alive on each side of the current one. Example: with 11 tabs and
        // tab 0 showing, pages 1 to 10 stay alive, so switching tabs does not rebuild any
        // fragment.
        binding.vpContent.offscreenPageLimit = 10
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        loadChannels()
    }

    override fun reload() {
        super.reload()
        loadChannels()
    }

    override fun createLoadHelper(): LoadStateHelper {
        // The load state overlays binding.empty, and its retry button leads through reload back to
        // loadChannels.
        return LoadStateHelper.builder().target(binding.empty)
            .onRetry(::onRetryClick).build()
    }

    private fun onRetryClick(view: View) {
        reload()
    }

    private fun createNavigatorAdapter(): CommonNavigatorAdapter {
        return object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return channels.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator: LinePagerIndicator = CustomLinePageIndicator(context)
                // Colors the tab underline with the app theme color.
                indicator.setColors(AppThemeInstance.getInstance().getThemeColor())
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = Main2ChannelTitleView(context)
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.black_p40))
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.black))
                titleView.setNeedBold(true)
                titleView.setTextSize(16f)
                // index comes from the navigator and stays below the size returned by getCount().
                titleView.text = channels[index].name
                titleView.setOnClickListener {
                    onTitleClick(index, it)
                }
                return titleView
            }

            private fun onTitleClick(index: Int, view: View) {
                // Passes false so the pager jumps straight to the tapped tab instead of scrolling
                // through the tabs in between.
                binding.vpContent.setCurrentItem(index, false)
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onAvatarClick(view: View) {
        if (UserManager.getInstance().isLogin()) {
            // The life service variant formats its profile URL from the user id. Other variants
            // open a fixed profile page. A user who is not signed in is sent to login instead.
            val url = if (AppVariantUtils.isLifeServiceApp()) {
                String.format(UrlConstants.MAPPS_URL_XA_LIFE_USER_DETAIL, UserManager.getInstance().getUserId())
            } else {
                "https://www.localnews.example/statics/h5-smart-information/index.html#/pages/personal/personal"
            }
            LaunchRouter.openLink(context, url)
        } else {
            LaunchRouter.openLogin(context)
        }
    }

    private fun loadChannels() {
        getLoadHelper().showLoading()

        val params = ChannelListParams()
        params.code = channelCode
        // Allows a cached channel list to be used for this request.
        params.setUseCache(true)
        // A null result is replaced with an empty ChannelListResult, so onChannelsLoaded always
        // shows the empty state rather than having to handle null.
        ChannelRequests.requestChannels(context, params) { result ->
            onChannelsLoaded(result ?: ChannelListResult())
        }
    }

    private fun onChannelsLoaded(data: ChannelListResult) {
        val dataList = data.list
        // On a null or empty list, only the empty state is shown. The channels, fragments and tabs
        // from the previous load are left as they were.
        if (!dataList.isNullOrEmpty()) {
            getLoadHelper().showContent()
            // Both lists are cleared together before the refill so their indices stay aligned.
            // Duplicate entries in the response become duplicate tabs.
            channels.clear()
            fragments.clear()

            dataList.forEach {
                channels.add(it)
                val fragment = ChannelFragmentFactory.create(context, it)
                fragments.add(fragment)
            }

            // Init indicator
            val naviAdapter = createNavigatorAdapter()
            // A new navigator is built on every load. Its adapter reads channels when it is
            // queried, so it sees the refilled list.
            val navigator = CommonNavigator(context)
            navigator.adapter = naviAdapter
            binding.magicIndicator.navigator = navigator
            ViewPagerHelper.bind(binding.magicIndicator, binding.vpContent)

            // Reset fragments
            mAdapter!!.setFragments(fragments)
        } else {
            getLoadHelper().showEmpty()
        }
    }
}
