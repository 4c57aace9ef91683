package com.dravator.basic.main.guide

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.others.WebBean
import com.dravator.basic.main.R
import com.dravator.basic.main.fragment.UrlFragment

/**
 * A web page under a title bar whose button closes it. The extras are the page's arguments: callers
 * put the page as "web_bean"; a link names it by "web_url" and "title". The title is the page's,
 * or with "getHtmlTitle" the one the web page gives.
 */
@Route(path = "/main/url")
class UrlActivity : BaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_service

    override fun initContent() {
        findViewById<View>(R.id.right_btn).setOnClickListener { finish() }
        val arguments = intent.extras ?: Bundle()
        if (!arguments.containsKey("web_bean")) {
            arguments.getString("web_url")?.let { arguments.putParcelable("web_bean", WebBean(0, arguments.getString("title"), it)) }
        }
        title = arguments.getParcelable<WebBean>("web_bean")?.title
        if (supportFragmentManager.findFragmentById(R.id.fl_content) == null) {
            loadFragment(R.id.fl_content, UrlFragment().apply { this.arguments = arguments })
        }
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        findViewById<TextView>(R.id.title_tv)?.text = title
    }
}
