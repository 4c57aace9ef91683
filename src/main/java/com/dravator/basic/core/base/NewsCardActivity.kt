package com.dravator.basic.core.base

import android.content.Context
import android.os.Bundle
import java.lang.reflect.ParameterizedType

/**
 * Activity base of a page with a presenter P: P is made (its constructor of a context and this page, which hands
 * it back through the page's setPresenter) before the layout is set and initWidget() runs. enterTime is when the
 * page last came to the front, for its statistics.
 */
abstract class NewsCardActivity<P> : BaseActivity() {
    @JvmField
    var enterTime: Long = 0

    /** True when the page lays its header under a transparent status bar. */
    open fun useTransparentStatusBar(): Boolean = false

    override fun isTitleBarEnabled(): Boolean = useTransparentStatusBar()

    override fun onCreate(savedInstanceState: Bundle?) {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        type.constructors.first { it.parameterTypes.size == 2 && it.parameterTypes[0] == Context::class.java }
            .newInstance(this, this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        enterTime = System.currentTimeMillis()
    }
}
