/*
 * Base activity that builds a load-state helper each time content is set, and forwards the results
 * of two launchers to callback fields. Both launchers are registered when the activity is
 * constructed. Callers set startActivityBack or pmsCallBack before launching, and a null callback
 * drops the result.
 */
package com.dravator.basic.core.base

import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import loadstate.LoadStateHelper

abstract class BaseActivityKt : RxAppCompatActivity() {
    /**
     * This is set only inside setContentView, so reading it before any content is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var emptyLoad: LoadStateHelper
    var startActivityBack: ((ActivityResult) -> Unit)? = null
    var pmsCallBack: ((Map<String, Boolean>) -> Unit)? = null
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // The helper is built after super so it targets the content just set, and its retry action
        // calls onRetry.
        emptyLoad = createEmptyLoad()
    }

    open fun createEmptyLoad(): LoadStateHelper {
        return LoadStateHelper.builder().target(this).onRetry { onRetry() }.build()
    }

    open fun onRetry() {}

    override fun setContentView(view: View?) {
        super.setContentView(view)
        emptyLoad = createEmptyLoad()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        emptyLoad = createEmptyLoad()
    }

    /**
     * This is a property initializer, so it runs during construction, which the Activity Result
     * API requires to happen before the activity starts.
     */
    val startActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        startActivityBack?.invoke(it)

    }

    val pmsLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        pmsCallBack?.invoke(it)
    }
}
