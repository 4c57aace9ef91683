/*
 * Base fragment that splits onResume into a first-time hook and a repeat hook. The first-time flag
 * is reset when the view is destroyed, so a recreated view loads again. The fragment also owns a
 * main-thread coroutine scope that is cancelled in onDestroy. It has three result launchers, each
 * forwarding to a nullable callback field that callers must set before launching.
 */
package com.dravator.basic.core.base

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import com.trello.rxlifecycle3.components.support.RxFragment

abstract class LazyLoadFragment : RxFragment(), CoroutineScope by MainScope() {
    var isResumeLoaded = false


    var pmsCallBack: ((Map<String, Boolean>) -> Unit)? = null
    val pmsLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        pmsCallBack?.invoke(it)
    }


    var startActivityBack: ((ActivityResult) -> Unit)? = null
    val startActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        startActivityBack?.invoke(it)
    }

    var takePictureBack: ((ActivityResult) -> Unit)? = null
    val takePictureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        takePictureBack?.invoke(it)

    }

    open fun onPauseLoaded() {}

    open fun onLazyLoadResume() {}

    open fun onResumeLoaded() {}

    override fun onPause() {
        super.onPause()
        onPauseLoaded()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isResumeLoaded = false
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    override fun onResume() {
        super.onResume()

        // Example: the first onResume calls onLazyLoadResume, and a later pause and resume calls
        // onResumeLoaded. After onDestroyView, the next onResume calls onLazyLoadResume again.
        if (!isResumeLoaded) {
            onLazyLoadResume()
            isResumeLoaded = true
        } else {
            onResumeLoaded()
        }
    }
}
