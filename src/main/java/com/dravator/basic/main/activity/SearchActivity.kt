/*
 * Builds the search screen in code, with a one-line search box above a results container. Results
 * are shown by placing a new SearchUrlFragment into that container. A search runs once in onCreate
 * with the keyword passed in, and again on each editor action. Each search replaces the previous
 * results fragment.
 */
package com.dravator.basic.main.activity

import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.search.SearchUrlFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.dao.model.events.SearchEvent
import com.dravator.basic.main.R

/**
 * The search page (extras "search_key", "toolType", "channelId"): a search box; a search shows the results of the
 * typed keyword in SearchUrlFragment; an empty keyword searches nothing.
 */
@Route(path = "/main/searchActivity")
class SearchActivity : AppCompatActivity() {
    lateinit var searchBox: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = LinearLayout(this)
        page.orientation = LinearLayout.VERTICAL
        searchBox = EditText(this)
        searchBox.setSingleLine()
        searchBox.setHint(R.string.search)
        searchBox.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // The listener ignores which action arrived and returns true, so any editor action runs a
        // search and is consumed.
        searchBox.setOnEditorActionListener { _, _, _ -> search(); true }
        val results = FrameLayout(this)
        // The container gets the id fl_content so that search() can target it in the fragment
        // transaction.
        results.id = R.id.fl_content
        page.addView(searchBox)
        page.addView(results, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setContentView(page)
        // A missing search_key extra leaves the box empty, and search() then returns without
        // adding a fragment.
        searchBox.setText(intent.getStringExtra("search_key"))
        search()
    }

    private fun search() {
        // Trimming makes a keyword of only spaces count as empty.
        val keyword = searchBox.text.toString().trim()
        if (keyword.isEmpty()) {
            return
        }
        val results = SearchUrlFragment.newInstance(intent.getStringExtra("channelId"), keyword,
            intent.getStringExtra("toolType") ?: "", SearchEvent())
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, results).commit()
    }
}
