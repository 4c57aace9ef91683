package com.dravator.basic.core.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.launch.TitleBarUtils

/**
 * Activity base of pages that give a layout id and fill it in their init hooks. Pages override
 * either getLayoutId() with initWidget() or getLayoutResId() with initContent(); onCreate sets the
 * layout as content view, keeps it as rootView, then runs initWidget() and initContent().
 */
abstract class BaseActivity : BaseActivityKt() {
    @JvmField
    val activity: Activity = this
    lateinit var rootView: View

    @JvmField
    val context: Context = this

    open fun getLayoutId(): Int = 0

    open fun getLayoutResId(): Int = getLayoutId()

    /**
     * A colour such as "#336699" for the status bar; null keeps the theme's colour.
     */
    open fun getStatusBarColor(): String? = null

    /**
     * True when the layout holds its own title bar: the content is then laid out under a
     * transparent status bar, and the page pads its title bar (TitleBarUtils.adaptTitleBar).
     */
    open fun isTitleBarEnabled(): Boolean = false

    open fun initWidget() {}

    open fun initContent() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isTitleBarEnabled()) {
            TitleBarUtils.init(this)
        } else {
            getStatusBarColor()?.let { window.statusBarColor = Color.parseColor(it) }
        }
        rootView = layoutInflater.inflate(getLayoutResId(), findViewById<ViewGroup>(android.R.id.content), false)
        setContentView(rootView)
        initWidget()
        initContent()
    }

    /**
     * Puts the fragment in the container in place of the one there. A null fragment (a route not built) changes
     * nothing.
     */
    fun loadFragment(containerId: Int, fragment: Fragment?) {
        if (fragment == null) return
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }

    /**
     * Shows the fragment in the container and hides the others there, which stay added. A null
     * fragment changes nothing.
     */
    fun showFragment(containerId: Int, fragment: Fragment?) {
        if (fragment == null) return
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments
            .filter { it.id == containerId && it !== fragment }
            .forEach { transaction.hide(it) }
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(containerId, fragment)
        }
        transaction.commit()
    }
}
