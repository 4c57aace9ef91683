/*
 * Builds the bottom tab views of the home navigator and keeps them in step. Each title view made
 * by getTitleView is stored as a TabHolder under its index. bindTab redraws one tab from
 * FootAdapter, the raised centre button and the subscribe count. Selection changes, FootAdapter
 * state changes and new subscribe counts all go through bindTab, and a click on a tab or on the
 * raised button moves the activity's home pager to that tab.
 */
package adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.main.R
import home.FootAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * The home page's bottom tabs: an icon over a name for each tab, in the look the FootAdapter gives its state. A tab
 * click shows its page in the home pager. With a raised centre button (footAcr 1, odd tab count) the centre tab's
 * icon is shown by [viewAcr] instead.
 */
class MainNavigatorAdapter(
    private val appTheme: AppTheme,
    private val viewAcr: ImageView,
    footAdapter: FootAdapter?
) : CommonNavigatorAdapter() {

    /**
     * When no FootAdapter is passed, one is built from the theme's foot list using the raised
     * button's context.
     */
    private val footAdapter = footAdapter ?: FootAdapter(viewAcr.context, appTheme.footList)
    private val tabHolders = mutableMapOf<Int, TabHolder>()
    private var subscribeCount = 0

    init {
        // Any FootAdapter state change redraws every tab made so far. Tabs not yet made are drawn
        // when getTitleView creates them.
        this.footAdapter.onStateChanged = { tabHolders.keys.forEach { bindTab(it) } }
    }

    override fun getCount(): Int = footAdapter.count

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = CommonPagerTitleView(context)
        val content = LayoutInflater.from(context).inflate(R.layout.item_main_foot_tab, titleView, false)
        titleView.setContentView(content)
        // A later call for the same index replaces its holder, so the map keeps only the newest
        // views.
        tabHolders[index] = TabHolder(
            titleView,
            content.findViewById(R.id.iv_foot_icon),
            content.findViewById(R.id.tv_foot_name),
            content.findViewById(R.id.tv_foot_badge)
        )
        titleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onSelected(index: Int, totalCount: Int) = bindTab(index)

            override fun onDeselected(index: Int, totalCount: Int) = bindTab(index)

            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
        })
        // The cast inside selectPage needs context to be the Activity that holds view_pager_main.
        titleView.setOnClickListener { selectPage(context, index) }
        if (index == getAcrIndex()) {
            viewAcr.setOnClickListener { selectPage(context, index) }
        }
        bindTab(index)
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator? = null

    /**
     * getValue throws NoSuchElementException for a tab whose view has not been made yet.
     */
    fun getTabHolder(index: Int): TabHolder = tabHolders.getValue(index)

    /** Shows [count] new items on the subscribe tab. */
    fun setSubscribeCount(count: Int) {
        subscribeCount = count
        tabHolders.keys.forEach { bindTab(it) }
    }

    fun setBlackMode(blackMode: Boolean) {
        footAdapter.setBlackMode(blackMode)
    }

    /**
     * For example, footAcr 1 with five tabs gives 5 / 2 = 2, the middle tab. Four tabs, or any
     * other footAcr, gives -1, which matches no tab.
     */
    private fun getAcrIndex(): Int = if (appTheme.footAcr == 1 && getCount() % 2 == 1) getCount() / 2 else -1

    private fun bindTab(index: Int) {
        val holder = tabHolders[index] ?: return
        // Skips a holder left over from a longer tab list after the count has dropped.
        if (index >= getCount()) return
        footAdapter.bind(index, holder.icon, holder.name)
        if (index == getAcrIndex()) {
            // INVISIBLE keeps the icon's space in the tab while the raised button shows the same
            // icon.
            holder.icon.visibility = View.INVISIBLE
            footAdapter.bindIcon(index, viewAcr)
        }
        val isSubscribe = footAdapter.getItem(index).toolType == AppTheme.ToolType.subscribe.name
        holder.badge.visibility = if (isSubscribe && subscribeCount > 0) View.VISIBLE else View.GONE
        holder.badge.text = subscribeCount.toString()
    }

    private fun selectPage(context: Context, index: Int) {
        (context as Activity).findViewById<ViewPager>(R.id.view_pager_main).setCurrentItem(index, false)
    }

    class TabHolder(val itemView: View, val icon: ImageView, val name: TextView, val badge: TextView)
}
