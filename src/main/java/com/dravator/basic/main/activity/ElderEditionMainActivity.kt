/*
 * Shows the elder edition home screen as a two-column grid of column names and opens a channel, a
 * channel built on the spot, or a web page when a name is tapped. Which names appear and where
 * each one leads both depend on the app variant reported by AppVariantUtils. A tap is matched by
 * the item's text against string resources, so each resource array entry must equal the string its
 * branch compares with. Opening this screen stores a WORD_SIZE of 4 and turns the aging flag on.
 * The enter button stores 2 and off, then returns to the standard home route. Back must be pressed
 * twice to exit, and exiting stops and releases audio first.
 */
package com.dravator.basic.main.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import audio.AudioPlayManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.utils.SpUtils
import com.dravator.basic.common.utils.ToastUtils
import com.dravator.basic.core.base.BaseRecyclerViewActivity
import com.dravator.basic.core.widget.media.ListAudioPlayer
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.utils.AppVariantUtils
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.ActivityElderEditionMainBinding
import com.dravator.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.dravator.xinhuasdk.utils.DeviceUtils
import io.ElderEditionAdapter
import launch.LaunchRouter
import app.base.adapter.BaseListAdapter

@Route(path = "/main/ElderEditionMainActivity")
class ElderEditionMainActivity : BaseRecyclerViewActivity<ActivityElderEditionMainBinding>() {

    /**
     * Time of the last back press, used for the double-press exit.
     */
    private var lastBackPressTime: Long = 0


    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // Uses the same two preference keys that onEnterClick resets, so any change to these
        // values must be matched there.
        SpUtils.putInt(this, "WORD_SIZE", 4)
        SpUtils.putBoolean(context, "KEY_AGING_VERSION", true)
        binding.btEnter.setOnClickListener(::onEnterClick)
        binding.ivSearchBar.setOnClickListener(::onSearchBarClick)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // Converts 14 dp to pixels for the current display. The span count of 2 must match the
        // GridLayoutManager in createLayoutManager, or the spacing is worked out for the wrong
        // number of columns.
        return GridSpacingItemDecoration(2, DeviceUtils.dpToPx(this, 14f).toInt(), false)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
    }

    override fun createAdapter(): BaseListAdapter<*, *> {
        return ElderEditionAdapter(context)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Starts from the default array and replaces it for the news portal variant or the city
        // and life service variants. The entries go straight to the adapter as plain strings.
        var columnList = resources.getStringArray(R.array.older_column_name_list).toList()
        if (AppVariantUtils.isNewsPortalApp()) {
            columnList = resources.getStringArray(R.array.zssm_older_column_name_list).toList()
        } else if (AppVariantUtils.isCityServiceApp() || AppVariantUtils.isLifeServiceApp()) {
            columnList = resources.getStringArray(R.array.shsj_older_column_name_list).toList()
        }
        mAdapter.setList(columnList)
    }

    /**
     * Exits when back is pressed twice within three seconds.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // uptimeMillis is a monotonic clock, so changing the wall clock cannot shorten or stretch
        // the three-second window.
        val currentTime = SystemClock.uptimeMillis()
        // Example: a press at 10000 ms stores 10000 and shows the toast. A second press at 12500
        // gives 2500, which is under 3000, so the screen exits. A second press at 13000 gives
        // exactly 3000, which is not under the limit, so the time is stored again and the toast
        // shows again.
        if (currentTime - lastBackPressTime < 3000) {
            // Stops the current player before releasing the manager, so playback does not outlive
            // the screen.
            val audioPlayer: ListAudioPlayer? = AudioPlayManager.getInstance().getCurrentPlayer()
            if (audioPlayer != null) {
                audioPlayer.stop()
            }
            AudioPlayManager.release()
            finish()
        } else {
            lastBackPressTime = currentTime
            ToastUtils.show(R.string.main_string_exit)
        }
    }

    override fun onItemClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        if (AppVariantUtils.isNewsPortalApp()) {
            // getItem returns the string at this position, and the when compares it with each
            // resource string by equality. An item that matches no branch does nothing.
            when(adapter.getItem(position)) {
                getString(R.string.watch_the_news) -> LaunchRouter.openChannelByCode(this, "XinWen")
                getString(R.string.watch_tv) -> LaunchRouter.openChannelByCode(this, "KanDianShi")
                getString(R.string.watching_yue_opera) -> LaunchRouter.openChannelByCode(this, "kanyueju")
                getString(R.string.qh_live) -> LaunchRouter.openChannelByCode(this, "ZhiBo")
                getString(R.string.health_and_wellness) -> LaunchRouter.openChannelByCode(this, "jiankangyangsheng")
                getString(R.string.integral_mall) -> LaunchRouter.openLink(this, "https://activity.news.example/statics/h5-integral-mall/#/home?appId=YOUR_APP_ID")
            }
        } else if (AppVariantUtils.isCityServiceApp() || AppVariantUtils.isLifeServiceApp()) {
            when(adapter.getItem(position)) {
                getString(R.string.watch_the_news) -> LaunchRouter.openChannelByCode(this, "tj")
                // In this variant, cloud radio is opened through openLink with a fixed string
                // rather than through a channel code.
                getString(R.string.cloud_radio) -> LaunchRouter.openLink(context, "MediaConvergenceXinhua-broadcast")
                getString(R.string.watch_tv) -> {
                    // Builds the channel locally instead of looking it up by code: channel type 1,
                    // source "rft" and rft type 3. The cloud radio branch further down uses the
                    // same fields with rft type 4.
                    val channelBean = ChannelBean()
                    channelBean.setName(getString(R.string.watch_tv))
                    channelBean.setChannelType(1)
                    channelBean.setSourceType("rft")
                    channelBean.setRftType(3)
                    LaunchRouter.openChannel(context, channelBean)
                }
                getString(R.string.integral_mall) -> LaunchRouter.openLink(this, "https://activity.news.example/statics/h5-integral-mall/#/home?appId=YOUR_APP_ID")
            }
        } else {
            when(adapter.getItem(position)) {
                getString(R.string.watch_the_news) -> LaunchRouter.openChannelByCode(this, "zhengqing")
                getString(R.string.cloud_radio) -> {
                    val channelBean = ChannelBean()
                    channelBean.setName(getString(R.string.cloud_radio))
                    channelBean.setChannelType(1)
                    channelBean.setSourceType("rft")
                    channelBean.setRftType(4)
                    LaunchRouter.openChannel(context, channelBean)
                }
                getString(R.string.cloud_payment) -> LaunchRouter.openLink(this, "https://mcn-api.newsapp.example/index.html#/pages/pay_system/pay_index")
                getString(R.string.watch_tv) -> {
                    val channelBean = ChannelBean()
                    channelBean.setName(getString(R.string.watch_tv))
                    channelBean.setChannelType(1)
                    channelBean.setSourceType("rft")
                    channelBean.setRftType(3)
                    LaunchRouter.openChannel(context, channelBean)
                }
                getString(R.string.cloud_reservation) -> LaunchRouter.openLink(context, "https://activity.news.example/statics/cloud-venues-h5/index.html#/?lesseeCode=YOUR_LESSEE_CODE&app=application-o2o")
                getString(R.string.integral_mall) -> LaunchRouter.openLink(this, "https://activity.news.example/statics/h5-integral-mall/#/home?appId=YOUR_APP_ID")
            }
        }
    }

    /**
     * The columns come from local resource arrays, so there is no remote load to repeat here.
     */
    override fun reload() {

    }

    /**
     * Switches back to the standard edition.
     */
    private fun onEnterClick(view: View) {
        // Undoes the values written in initWidget before leaving.
        SpUtils.putInt(this, "WORD_SIZE", 2)
        SpUtils.putBoolean(this, "KEY_AGING_VERSION", false)
        // CLEAR_TOP combined with SINGLE_TOP brings an existing instance of the main route forward
        // and clears the activities above it, instead of stacking a new copy. This screen then
        // finishes.
        ARouter.getInstance()
            .build("/main/main")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .navigation(this)
        finish()
    }

    private fun onSearchBarClick(view: View) {
        // Opens search in news mode and marks it as coming from the home news screen. The JYQH
        // home screen omits that extra.
        ARouter.getInstance().build("/main/searchActivity")
            .withString("toolType", "news")
            .withBoolean("is_home_news", true)
            .navigation()
    }
}
