/*
 * Shows the full content behind a style card. initContent injects the routed card, shows its title
 * with HTML stripped, and loads a fragment chosen by card type into the body frame. While the
 * activity is alive it is registered on EventBus. Any VideoShareEvent posted in that time opens a
 * share for the event's article.
 */
package com.dravator.basic.main.activity

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.events.VideoShareEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.main.R
import app.launch.ShareManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 样式卡片更多界面
 */
@Route(path = "/main/styleCardMoreActivity")
class StyleCardMoreActivity : BaseActivity() {

    @JvmField
    @Autowired
    var styleCardBean: StyleCardBean? = null
    lateinit var backButton: ImageButton
    lateinit var titleView: TextView

    private fun bindViews(contentView: View) {
        backButton = contentView.findViewById(R.id.left_btn)
        titleView = contentView.findViewById(R.id.title_tv)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_style_card
    }

    override fun initContent() {
        bindViews(rootView)
        // styleCardBean, which the lines below read, is filled in by this injection.
        ARouter.getInstance().inject(this)
        backButton.visibility = View.VISIBLE
        backButton.setImageResource(R.drawable.ic_left_back_black)
        var title = styleCardBean!!.title
        // Html.fromHtml turns markup such as <b>News</b> into the plain text News. An empty or
        // null title is shown unchanged.
        if (!TextUtils.isEmpty(title)) {
            title = Html.fromHtml(title).toString()
        }
        titleView.text = title
        titleView.visibility = View.VISIBLE
        backButton.setOnClickListener { finish() }
        // Card types 2 and 5 open a news fragment for the card's channel, with channelType 2 for
        // type 2 and 0 for type 5. Type 3 opens the short-video fragment. Any other type adds no
        // fragment.
        if (styleCardBean!!.cardType == 2 || styleCardBean!!.cardType == 5) {
            val bundle = Bundle()
            val channel = ChannelBean()
            channel.id = styleCardBean!!.channelId
            channel.jsonPath = styleCardBean!!.jsonPath
            channel.channelType = if (styleCardBean!!.cardType == 2) 2 else 0
            bundle.putParcelable("channel", channel)
            bundle.putParcelable("styleCardBean", styleCardBean)
            val fragment = ARouter.getInstance().build("/news/fragment/NewsFragment")
                .with(bundle).navigation() as Fragment?
            showFragment(R.id.fl_body_search, fragment)
        } else if (styleCardBean!!.cardType == 3) {
            val fragment = ARouter.getInstance().build("/main/NewsShortVideoFragment")
                .withParcelable("styleCardBean", styleCardBean)
                .navigation() as Fragment?
            showFragment(R.id.fl_body_search, fragment)
        }
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VideoShareEvent?) {

        if (null != event) {
            // The share info is built from the article, then its type and id are set from the
            // article's contentType and id before it is passed to ShareManager.
            val articleBean = event.bean.articleBean
            val shareInfo = ShareInfo.getShareInfo(articleBean)
            shareInfo.type = articleBean.contentType
            shareInfo.id = articleBean.id
            ShareManager.getInstance().share(context, shareInfo, false)
        }
    }
}
