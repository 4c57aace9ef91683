/*
 * Pairs a list row's view with its ViewBinding so adapter code can reach the bound child views.
 */
package com.dravator.basic.core.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.viewbinding.ViewBinding

class VBViewHolder<VB : ViewBinding>(val vb: VB, view: View) : BaseViewHolder(view) {
}
