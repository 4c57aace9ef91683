/*
 * Builds the channel page of one bottom tab from a FootListBean passed as JSON in the arguments.
 * onCreate decodes the bean and fills the matching titles and fragmentList lists: one page for an
 * e-paper or outlink tab, one page per channel otherwise. onViewCreated then wires those lists to
 * a ViewPager and a MagicIndicator strip and shows the theme's title bar. currentPosition keeps
 * the chosen page across view recreation, and viewPager is set only while a view exists. A call to
 * setCurrentPosition before the view exists therefore just stores the index for later.
 */
package com.dravator.basic.main.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.LazyLoadFragment
import com.dravator.basic.core.widget.TestFragment
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.dao.model.response.config.FootListBean
import com.dravator.basic.main.NavImageHelper
import com.dravator.basic.main.R
import com.google.gson.Gson
import launch.ChannelFragmentFactory
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * The page of a news, e-paper or link tab: a strip of the tab's channels over a pager with a page for each. A
 * channel page is the list page that the channel's route names, the plain news list when it names none (or one that
 * is not built); the e-paper tab shows the e-paper page, a link tab a page naming its link.
 */
@Route(path = "/main/MainFragment")
open class MainFragment : LazyLoadFragment() {

    /**
     * addPage keeps this list in step with titles, so index i is both a page and its tab title.
     * The pager adapter overwrites entries with the fragments it actually shows, so after a
     * restore the list holds the restored instances.
     */
    val fragmentList = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()
    private var viewPager: ViewPager? = null
    /**
     * Outlives the view, so a recreated pager reopens on the same channel. Only setCurrentPosition
     * changes it; swipes and tab taps do not.
     */
    private var currentPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bean must have been stored by newArguments. requireArguments throws when there are
        // no arguments, and a missing string makes fromJson return null, so reading foot.toolType
        // then fails.
        val foot = Gson().fromJson(requireArguments().getString(KEY_FOOT_BEAN), FootListBean::class.java)
        // The match is on enum constant names. Any other value, including null, builds one page
        // per channel.
        when (foot.toolType) {
            AppTheme.ToolType.epaper.name -> addPage(foot.name, ReadNewsFragment.newInstance(foot.name, foot.url))
            AppTheme.ToolType.outlink.name -> addPage(foot.name, TestFragment.newInstance(foot.name, foot.url))
            else -> foot.channelList.forEach { addPage(it.name, ChannelFragmentFactory.create(context, it)) }
        }
    }

    private fun addPage(title: String, fragment: Fragment) {
        titles.add(title)
        fragmentList.add(fragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager: ViewPager = view.findViewById(R.id.view_pager_channel)
        val indicator: MagicIndicator = view.findViewById(R.id.magic_indicator_channel)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page is resumed; off-screen
        // pages stay started.
        pager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragmentList.size

            override fun getItem(position: Int): Fragment = fragmentList[position]

            // After a restore the FragmentManager may return an existing fragment without calling
            // getItem. Storing it here keeps fragmentList pointing at the instance on screen,
            // which setThirdChannelCurrentPosition and onBackPressed rely on.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position) as Fragment
                fragmentList[position] = fragment
                return fragment
            }
        }
        // A single page needs no channel strip.
        indicator.visibility = if (fragmentList.size > 1) View.VISIBLE else View.GONE
        val navigator = CommonNavigator(requireContext())
        navigator.adapter = ChannelTabAdapter(pager)
        indicator.navigator = navigator
        ViewPagerHelper.bind(indicator, pager)
        // Reapplies the stored index to the new pager, e.g. page 2 after setCurrentPosition(2) was
        // called before the view existed.
        pager.currentItem = currentPosition
        viewPager = pager
        showTitleBar(view)
    }

    /** The theme's title bar over the channels: its background or hpb banner and its left, middle and right images. */
    private fun showTitleBar(view: View) {
        val theme = AppThemeInstance.getInstance().getAppTheme()
        val images = listOf(R.id.iv_nav_top_1 to theme.navLeft, R.id.iv_nav_top_middle to theme.navMiddle,
            R.id.iv_nav_top_right_1 to theme.navRight).filter { !it.second.isNullOrEmpty() }
        // The bar stays hidden when the theme names no nav image and neither hpb check holds.
        if (images.isEmpty() && !NavImageHelper.hasHpbBanner(theme) && !NavImageHelper.isHpbVisible()) return
        val titleBar: ViewGroup = view.findViewById(R.id.rl_title_bar)
        titleBar.visibility = View.VISIBLE
        val foot = Gson().fromJson(requireArguments().getString(KEY_FOOT_BEAN), FootListBean::class.java)
        // The background is chosen by this tab's index in the theme's footList, matched by name.
        // When no name matches, indexOfFirst gives -1, which coerceAtLeast raises to 0.
        NavImageHelper.setThemeBackground(titleBar, theme, theme.footList.indexOfFirst { it.name == foot.name }.coerceAtLeast(0))
        NavImageHelper.resetCounters()
        // Only the left and right images are counted, e.g. 2 when all three are named. The
        // counters are reset just before, so the count starts fresh for this view.
        NavImageHelper.setExpectedCount(images.count { it.first != R.id.iv_nav_top_middle })
        val themed = AppThemeInstance.getInstance().isAppThemeEnabled(requireContext())
        images.forEach { (id, name) ->
            val imageView: ImageView = view.findViewById(id)
            imageView.visibility = View.VISIBLE
            // themed is read once above and decides, for every image, whether the theme loader or
            // the plain nav loader is used.
            if (themed) NavImageHelper.loadThemeImage(imageView, name, true, false)
            else NavImageHelper.loadNavImage(imageView, name, true, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the pager reference means later setCurrentPosition calls only store the index
        // instead of touching a destroyed view.
        viewPager = null
    }

    /** Shows channel [position]. */
    open fun setCurrentPosition(position: Int) {
        // Out-of-range indices are ignored, e.g. 5 with three pages changes neither the stored
        // page nor the shown page.
        if (position !in fragmentList.indices) return
        currentPosition = position
        viewPager?.currentItem = position
    }

    /** Shows channel [secondPosition] and, when it has channels of its own, its channel [thirdPosition]. */
    fun setThirdChannelCurrentPosition(secondPosition: Int, thirdPosition: Int) {
        // The third index is applied only when the page at secondPosition is itself a
        // MainFragment; otherwise it is dropped.
        setCurrentPosition(secondPosition)
        (fragmentList.getOrNull(secondPosition) as? MainFragment)?.setCurrentPosition(thirdPosition)
    }

    /** The shown page may take the back press (the e-paper goes back a page); false when it does not. */
    fun onBackPressed(): Boolean {
        // Falls back to the stored index when no view exists. getOrNull gives null for an empty
        // list or an index out of range, and null is not a ReadNewsFragment, so the result is then
        // false.
        val current = fragmentList.getOrNull(viewPager?.currentItem ?: currentPosition)
        return current is ReadNewsFragment && current.onBackPressed()
    }

    /**
     * Reads titles each time it is called, so the tab count and text always follow the lists
     * filled in onCreate.
     */
    private inner class ChannelTabAdapter(private val pager: ViewPager) : CommonNavigatorAdapter() {
        override fun getCount(): Int = titles.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = CommonPagerTitleView(context)
            val text = LayoutInflater.from(context).inflate(R.layout.item_main_channel_tab, titleView, false) as TextView
            text.text = titles[index]
            titleView.setContentView(text)
            titleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                override fun onSelected(index: Int, totalCount: Int) {
                    // The theme color is read on each selection rather than once when the tab is
                    // built.
                    text.setTextColor(AppThemeInstance.getInstance().getThemeColor())
                }

                override fun onDeselected(index: Int, totalCount: Int) {
                    text.setTextColor(ContextCompat.getColor(context, R.color.foot_text_normal))
                }

                override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

                override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
            })
            // A tap only moves the pager; ViewPagerHelper then passes the page change back to the
            // strip, which fires the selection callbacks above.
            titleView.setOnClickListener { pager.currentItem = index }
            return titleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.setColors(AppThemeInstance.getInstance().getThemeColor())
            return indicator
        }
    }

    companion object {
        private const val KEY_FOOT_BEAN = "foot_bean"

        /** Arguments of the page of bottom tab [foot]. */
        fun newArguments(foot: FootListBean): Bundle {
            val arguments = Bundle()
            // The bean is stored as JSON, and onCreate and showTitleBar each decode their own copy
            // of it.
            arguments.putString(KEY_FOOT_BEAN, Gson().toJson(foot))
            return arguments
        }
    }
}
