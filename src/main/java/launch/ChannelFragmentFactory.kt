package launch

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.rft.fragment.RftChannelFragment

/**
 * The page of a channel, as the home pages choose it: a radio/TV channel (source type "rft") its own page, else the
 * page its route names, else (no route, or one not built) the plain news list; the channel goes in the "channel"
 * argument.
 */
object ChannelFragmentFactory {
    private const val NEWS_LIST = "/news/fragment/NewsFragment"

    @JvmStatic
    fun create(context: Context?, channel: ChannelBean): Fragment {
        if (channel.sourceType == "rft") return RftChannelFragment.newInstance(channel)
        val route = channel.route
        if (!route.isNullOrEmpty()) {
            (ARouter.getInstance().build(route).withParcelable("channel", channel).navigation(context) as? Fragment)?.let { return it }
        }
        return ARouter.getInstance().build(NEWS_LIST).withParcelable("channel", channel).navigation(context) as Fragment
    }
}
