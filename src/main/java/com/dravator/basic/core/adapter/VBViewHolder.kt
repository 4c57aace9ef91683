package com.dravator.basic.core.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import y6.a_2

/**
 * Keeps the typed binding alongside the item view, so binders reach child views through vb.
 */
class VBViewHolder<VB : a_2>(val vb: VB, view: View) : BaseViewHolder(view) {
}
