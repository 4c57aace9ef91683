/*
 * Sets up a one-list page on top of the binding activity. The parent's onCreate inflates and sets
 * the binding, then runs initView and initViews, then initWidget, where this class finds the list
 * and wires it up. mAdapter is only assigned in initWidget, so reading it any earlier throws,
 * because it is lateinit.
 */
package com.dravator.basic.core.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.adapter.BaseListAdapter

/**
 * Page of one list: the first RecyclerView of the binding gets the layout manager, decoration and
 * adapter that the page creates, and a tap on a row goes to onItemClick.
 */
abstract class BaseRecyclerViewActivity<VB : ViewBinding> : BaseViewBindingActivity<VB>() {
    lateinit var mAdapter: BaseListAdapter<Any?, *>

    abstract fun createAdapter(): BaseListAdapter<*, *>

    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(this)

    open fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        // The search walks the tree depth first: the root itself, then each child's subtree in
        // index order. If the layout has no RecyclerView, !! throws during onCreate.
        val recyclerView = findRecyclerView(binding.root)!!
        recyclerView.layoutManager = createLayoutManager()
        createItemDecoration()?.let { recyclerView.addItemDecoration(it) }
        // The cast is unchecked. It only widens the row type so that mAdapter can hold any page's
        // adapter.
        @Suppress("UNCHECKED_CAST")
        mAdapter = createAdapter() as BaseListAdapter<Any?, *>
        // Taps are forwarded to onItemClick, which does nothing unless a page overrides it.
        mAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        recyclerView.adapter = mAdapter
    }

    open fun onItemClick(adapter: BaseListAdapter<*, *>, view: View, position: Int) {}

    private fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findRecyclerView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
