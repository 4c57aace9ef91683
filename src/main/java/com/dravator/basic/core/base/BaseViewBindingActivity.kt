package com.dravator.basic.core.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.launch.TitleBarUtils
import loadstate.LoadStateHelper
import java.lang.reflect.ParameterizedType

/**
 * Activity base of pages whose layout is a view binding: VB is inflated (its static inflate) and set as
 * content. onCreate runs initBundle (false finishes the page), then initView, initViews, initWidget
 * and initData.
 */
abstract class BaseViewBindingActivity<VB : ViewBinding> : BaseActivityKt() {
    lateinit var binding: VB
    private var loadHelper: LoadStateHelper? = null

    val context: Context
        get() = this

    /** The fragment this page put in a container last; after recreation, the one shown. */
    var currentFragment: Fragment? = null
        get() = field ?: supportFragmentManager.fragments.lastOrNull { it.id != 0 && !it.isHidden }

    open fun isFullScreen(): Boolean = false

    /** True when the layout holds its own title bar under a transparent status bar. */
    open fun isTitleBarEnabled(): Boolean = false

    open fun initBundle(savedInstanceState: Bundle?): Boolean = true

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initViews() {}

    open fun initWidget(savedInstanceState: Bundle?) {}

    open fun initData(savedInstanceState: Bundle?) {}

    /** Loads the page's data again (the retry of its load states). */
    open fun reload() {}

    open fun createLoadHelper(): LoadStateHelper =
        LoadStateHelper.builder().target(this).onRetry { reload() }.build()

    fun getLoadHelper(): LoadStateHelper = loadHelper ?: createLoadHelper().also { loadHelper = it }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!initBundle(savedInstanceState)) {
            finish()
            return
        }
        if (isFullScreen()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else if (isTitleBarEnabled()) {
            TitleBarUtils.init(this)
        }
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        initView(savedInstanceState)
        initViews()
        initWidget(savedInstanceState)
        initData(savedInstanceState)
    }

    /** Puts the fragment in the container in place of the one there. */
    fun loadFragment(containerId: Int, fragment: Fragment) {
        currentFragment = fragment
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }

    /** Shows the fragment in the container and hides the others there, which stay added. */
    fun showFragment(containerId: Int, fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments
            .filter { it.id == containerId && it !== fragment }
            .forEach { transaction.hide(it) }
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(containerId, fragment)
        transaction.commit()
        currentFragment = fragment
    }

    fun addFragment(containerId: Int, fragment: Fragment, tag: String) {
        currentFragment = fragment
        supportFragmentManager.beginTransaction().add(containerId, fragment, tag).commit()
    }
}
