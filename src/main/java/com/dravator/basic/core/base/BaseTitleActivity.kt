package com.dravator.basic.core.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dravator.basic.core.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.reflect.ParameterizedType

/**
 * Activity base of pages laid out by a view binding (the type argument, inflated by its generated inflate). With
 * isTitleEnabled() the page gets the common title bar (back and title) above its layout; onCreate then runs
 * initView() and initData(). A page with @Subscribe methods is on the event bus while it lives.
 */
abstract class BaseTitleActivity<VB : ViewBinding> : BaseActivityKt() {
    lateinit var binding: VB
    lateinit var titleBarView: View

    open fun isTitleEnabled(): Boolean = false

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData(savedInstanceState: Bundle?) {}

    /** The context that shares start from. */
    val shareContext: Activity
        get() = this

    /** The context whose lifecycle ends this page's requests. */
    val lifecycleContext: Context
        get() = this

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        if (isTitleEnabled()) {
            val page = LinearLayout(this)
            page.orientation = LinearLayout.VERTICAL
            titleBarView = layoutInflater.inflate(R.layout.layout_base_title_bar, page, false)
            titleBarView.findViewById<View>(R.id.iv_title_back).setOnClickListener { finish() }
            titleBarView.findViewById<TextView>(R.id.tv_title_name).text = title
            page.addView(titleBarView)
            page.addView(binding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            setContentView(page)
        } else {
            setContentView(binding.root)
        }
        if (javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }) {
            EventBus.getDefault().register(this)
        }
        initView(savedInstanceState)
        initData(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
