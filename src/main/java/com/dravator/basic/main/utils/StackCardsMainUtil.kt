package com.dravator.basic.main.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.dravator.basic.common.utils.StackCardsGuard
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.main.R

/**
 * Stacked news cards over the home page: the site configuration's cards, one on another; a tap takes the top card
 * away, and the layer goes with the last one. Taps count only while the home page is resumed.
 */
object StackCardsMainUtil {

    private var layer: FrameLayout? = null

    fun loadData(onLoaded: (List<NewsItemBean>) -> Unit) {
        onLoaded(AppThemeInstance.getInstance().getConfig().stackCards)
    }

    fun show(context: Context, rootView: ViewGroup, list: List<NewsItemBean>) {
        if (list.isEmpty()) return
        StackCardsGuard.setShown()
        val cards = FrameLayout(context)
        val offset = context.resources.getDimensionPixelSize(R.dimen.stack_card_offset)
        // The first item ends on top.
        list.asReversed().forEachIndexed { depth, item ->
            val card = LayoutInflater.from(context).inflate(R.layout.item_stack_card, cards, false) as TextView
            card.text = item.title
            card.translationY = ((list.size - 1 - depth) * offset).toFloat()
            card.setOnClickListener {
                if (!cards.isEnabled) return@setOnClickListener
                cards.removeView(card)
                if (cards.childCount == 0) {
                    rootView.removeView(cards)
                    layer = null
                }
            }
            cards.addView(card)
        }
        rootView.addView(cards, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layer = cards
    }

    fun onResume() {
        layer?.isEnabled = true
    }

    fun onPause() {
        layer?.isEnabled = false
    }
}
