/*
 * Shows a variant of the elder home screen with a fixed set of six-plus column names, each tied to
 * a channel code. On entry it writes WORD_SIZE 4 in initData and leaves the aging flag untouched.
 * The enter button stores WORD_SIZE 2 and clears the aging flag, then returns to the standard home
 * route with the same flags as ElderEditionMainActivity. Back works the same way: two presses
 * within 3000 ms stop and release audio, then finish the screen.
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
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.ActivityElderEditionMainBinding
import com.dravator.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.dravator.xinhuasdk.utils.DeviceUtils
import io.ElderEditionAdapter as ElderColumnAdapter
import launch.LaunchRouter
import app.base.adapter.BaseListAdapter

/**
 * Elder edition home page.
 */
@Route(path = "/main/JYQHElderEditionMainActivity")
class JYQHElderEditionMainActivity : BaseRecyclerViewActivity<ActivityElderEditionMainBinding>() {

    /**
     * Time of the last back press, used for the double-press exit.
     */
    private var lastBackPressTime: Long = 0


    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        binding.btEnter.setOnClickListener(::onEnterClick)
        binding.ivSearchBar.setOnClickListener(::onSearchBarClick)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return GridSpacingItemDecoration(2, DeviceUtils.dpToPx(this, 14f).toInt(), false)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
    }

    override fun createAdapter(): BaseListAdapter<*, *> {
        return ElderColumnAdapter(context)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The entries of this array must equal the strings compared in onItemClick, because taps
        // are dispatched by text rather than by position.
        val columnList = resources.getStringArray(R.array.jyqh_older_column_name_list).toList()
        mAdapter.setList(columnList)
        // Written after the list is set, so this runs on every initData call.
        SpUtils.putInt(this, "WORD_SIZE", 4)
    }

    /**
     * Exits when back is pressed twice within three seconds.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val currentTime = SystemClock.uptimeMillis()
        // Example: presses at 5000 and 7999 ms are 2999 apart, so the screen exits. Presses at
        // 5000 and 8000 ms are exactly 3000 apart, so the time is stored again and the toast shows
        // again.
        if (currentTime - lastBackPressTime < 3000) {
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
        // Each matched name opens its channel by code. An item that matches no branch does
        // nothing.
        when (adapter.getItem(position)) {
            getString(R.string.qh_news) -> LaunchRouter.openChannelByCode(this, "tuijian")
            getString(R.string.qh_live) -> LaunchRouter.openChannelByCode(this, "zhibo")
            getString(R.string.qh_video) -> LaunchRouter.openChannelByCode(this, "shipin")
            getString(R.string.qh_picture) -> LaunchRouter.openChannelByCode(this, "tupian")
            getString(R.string.qh_media) -> LaunchRouter.openChannelByCode(this, "dingyuehao")
            getString(R.string.qh_paipai) -> LaunchRouter.openChannelByCode(this, "wmssp")
        }
    }

    override fun reload() {

    }

    /**
     * Switches back to the standard edition.
     */
    private fun onEnterClick(view: View) {
        // Sets the font size and aging flag back to the standard edition values before navigating.
        SpUtils.putInt(context, "WORD_SIZE", 2)
        SpUtils.putBoolean(context, "KEY_AGING_VERSION", false)
        // CLEAR_TOP with SINGLE_TOP reuses an existing main route instance in the task and removes
        // the activities above it.
        ARouter.getInstance()
            .build("/main/main")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .navigation(context)
        finish()
    }

    private fun onSearchBarClick(view: View) {
        // Unlike ElderEditionMainActivity, this passes no is_home_news extra to search.
        ARouter.getInstance().build("/main/searchActivity")
            .withString("toolType", "news")
            .navigation()
    }
}
