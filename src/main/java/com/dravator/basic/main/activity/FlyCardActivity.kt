/*
 * Hosts a FlyCardFragment in fl_content and hands it the activity's intent extras as its
 * arguments. On resume and pause it reports to LaunchStateManager that the page is visible or
 * hidden. The report is keyed by the channel's name, or by defaultName when that name is missing
 * or empty.
 */
package com.dravator.basic.main.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseViewBindingActivity
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding
import flycard.FlyCardFragment
import launch.LaunchStateManager
import app.launch.TitleBarUtils

@Route(path = "/main/FlyCardActivity")
class FlyCardActivity : BaseViewBindingActivity<XinhuaActivityFragmentContainerBinding>() {
    val defaultName = "飞卡阅读"
    /**
     * Read from the "channel" extra in onCreate. It is null when the extra is absent, and then the
     * defaultName key is used.
     */
    private var channel: ChannelBean? = null

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initViews() {
        super.initViews()
        TitleBarUtils.init(this)
        val fragment = FlyCardFragment().apply {
            arguments = intent.extras
        }
        showFragment(R.id.fl_content, fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        channel = intent.extras?.getParcelable("channel")
    }

    override fun onPause() {
        super.onPause()
        // Uses the same key rule as onResume, so every visible-true report is paired with a false
        // report under the same name.
        if (channel?.name.isNullOrEmpty()) {
            LaunchStateManager.getInstance().setPageVisible(defaultName, false)
        } else {
            LaunchStateManager.getInstance().setPageVisible(channel!!.name, false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (channel?.name.isNullOrEmpty()) {
            LaunchStateManager.getInstance().setPageVisible(defaultName, true)
        } else {
            LaunchStateManager.getInstance().setPageVisible(channel!!.name, true)
        }
    }
}
