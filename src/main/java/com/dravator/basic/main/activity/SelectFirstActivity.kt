/*
 * Lists two home page styles, news only or news plus convenience services, in a RecyclerView
 * driven by SelectFragmentAdapter. The activity closes with RESULT_OK when the confirm button is
 * tapped. The layout and title bar come from the BaseActivity hooks overridden below, and the list
 * and button are wired in initContent.
 */
package com.dravator.basic.main.activity

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.others.SelectFragmentBean
import com.dravator.basic.main.R
import io.SelectFragmentAdapter

/**
 * 首次启动选择首页样式: the user picks one of the home page types; the adapter stores the chosen row under
 * "selectFragmentType", and the button returns to the launch flow.
 */
@Route(path = "/main/SelectFirstActivity")
class SelectFirstActivity : BaseActivity() {

    override fun isTitleBarEnabled(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_select_first
    }

    override fun initContent() {
        val recyclerView = findViewById<RecyclerView>(R.id.rv_select)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The rows appear in the order of this list: the news-only style first, then the standard
        // style.
        recyclerView.adapter = SelectFragmentAdapter(
            mutableListOf(
                SelectFragmentBean("资讯版", "首页只展示新闻资讯", "bg_select_fragment_news"),
                SelectFragmentBean("标准版", "首页展示新闻资讯和便民服务", "bg_select_fragment_standard")
            )
        )
        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            // Every confirm returns RESULT_OK with no data intent, even when no row was picked, so
            // the caller cannot learn the choice from the result.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
