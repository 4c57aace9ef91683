package launch

import android.app.Activity
import android.content.Context
import app.launch.NewsNavigator
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.ChannelBean
import helper.ChannelRouter

/**
 * Opens a channel (by itself or by its code) in the channel page, or a link in the web container.
 */
object LaunchRouter {

    @JvmStatic
    fun openChannelByCode(context: Context, code: String) {
        ARouter.getInstance().build("/main/NewsActivity").withString("channelCode", code).navigation(context)
    }

    @JvmStatic
    fun openChannel(context: Context, channel: ChannelBean) {
        ChannelRouter.open(context as Activity, channel)
    }

    @JvmStatic
    fun openLink(context: Context, url: String) {
        NewsNavigator.openUrl(context, url)
    }
}
