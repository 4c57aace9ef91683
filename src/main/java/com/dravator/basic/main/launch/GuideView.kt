/*
 * Builds the first-launch guide as a ViewPager with one text page per entry of the guide_pages
 * string array. The enter button follows the selected page, and both it and skip call the single
 * finish callback set through setOnFinish.
 */
package com.dravator.basic.main.launch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dravator.basic.main.R

/**
 * The guide pages of the first launch: swiped through; the last one's button, or "skip", ends it.
 */
class GuideView(context: Context) : FrameLayout(context) {
    private var onFinish: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_guide, this, true)
        val titles = resources.getStringArray(R.array.guide_pages)
        val pager = findViewById<ViewPager>(R.id.vp_guide)
        val enter = findViewById<TextView>(R.id.tv_guide_enter)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = titles.size
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // The page layout's root must be a TextView, or this cast throws.
                val page = LayoutInflater.from(context).inflate(R.layout.item_guide_page, container, false) as TextView
                page.text = titles[position]
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                // Pages leave the container as the pager drops them.
                container.removeView(item as View)
            }
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // With 4 titles the button shows only at position 3. ViewPager does not report the
                // first page on start, so until a swipe the button keeps its layout visibility.
                enter.visibility = if (position == titles.size - 1) View.VISIBLE else View.GONE
            }
        })
        // Before setOnFinish is called, taps do nothing.
        enter.setOnClickListener { onFinish?.invoke() }
        findViewById<View>(R.id.tv_guide_skip).setOnClickListener { onFinish?.invoke() }
    }

    fun setOnFinish(onFinish: () -> Unit) {
        this.onFinish = onFinish
    }
}
