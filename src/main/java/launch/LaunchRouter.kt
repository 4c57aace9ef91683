package launch

import android.content.Context
import android.content.Intent
import app.launch.NewsNavigator
import app.share.Router
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.ChannelBean

/**
 * Opens a channel (by itself or by its code) in the channel page, a link in the web container, or the login page.
 */
object LaunchRouter {

    @JvmStatic
    fun openChannelByCode(context: Context, code: String) {
        ARouter.getInstance().build("/main/InnerModule46ChannelActivity").withString("channelCode", code).navigation(context)
    }

    @JvmStatic
    fun openChannel(context: Context, channel: ChannelBean) {
        NewsNavigator.openChannel(context, channel)
    }

    @JvmStatic
    fun openLogin(context: Context) {
        context.startActivity(Intent(context, Router.loginRoute().destination))
    }

    @JvmStatic
    fun openLink(context: Context, url: String) {
        NewsNavigator.openUrl(context, url)
    }
}
