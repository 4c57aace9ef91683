package adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.core.widget.TestFragment
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.dao.model.response.config.FootListBean
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.dao.utils.SiteVariantFlags
import com.dravator.basic.main.fragment.MainFragment
import com.dravator.basic.main.fragment.SecondFloorFragment

/**
 * One page for each bottom tab of the home page. News and e-paper tabs open the channel home
 * (/main/MainFragment), link tabs the web page of their URL (/main/LinkChannelFragment), or the route the
 * tab names; a tab whose page this build has not got shows a placeholder.
 */
class VuPagerAdapter(fm: FragmentManager, private val footList: List<FootListBean>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = mutableMapOf<Int, Fragment>()

    override fun getCount(): Int = footList.size

    override fun getItem(position: Int): Fragment {
        val bean = footList[position]
        val arguments = MainFragment.newArguments(bean)
        val isNews = bean.toolType == AppTheme.ToolType.news.name
        if (isNews && position == 0 && bean.route.isNullOrEmpty() && SiteVariantFlags.hasSecondFloor()) {
            return SecondFloorFragment().apply { this.arguments = arguments }
        }
        val route = bean.route?.takeIf { it.isNotEmpty() } ?: when (bean.toolType) {
            AppTheme.ToolType.news.name, AppTheme.ToolType.epaper.name -> "/main/MainFragment"
            AppTheme.ToolType.outlink.name -> "/main/LinkChannelFragment"
            else -> null
        }
        // A link tab's page and its place: the first page shows the pop advert and the float news.
        arguments.putParcelable("web_bean", WebBean(0, bean.name, bean.url))
        arguments.putInt("mPosition", position)
        val page = route?.let { ARouter.getInstance().build(it).with(arguments).navigation() as Fragment? }
        return page ?: TestFragment.newInstance(bean.name, "此栏目的页面尚未接入")
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments[position] = fragment
        return fragment
    }

    /** The page of tab [position], once the pager has made it. */
    fun getFragment(position: Int): Fragment? = fragments[position]
}
