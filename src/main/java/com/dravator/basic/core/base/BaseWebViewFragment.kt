package com.dravator.basic.core.base

/**
 * A page that shows a web view; its host can run a script in it.
 */
abstract class BaseWebViewFragment : LazyLoadFragment() {
    abstract fun evaluateJavascript(script: String)
}
